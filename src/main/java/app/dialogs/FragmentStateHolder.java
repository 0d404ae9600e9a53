package app.dialogs;

import android.util.SparseArray;

import d.n.b.y;

import e.e.a.g.h.i_2;

/**
 * Keeps only the references passed in; nothing is copied.
 */
public final class FragmentStateHolder implements i_2.a {
    public final SparseArray savedStates;
    public final y fragmentManager;

    public FragmentStateHolder(SparseArray savedStates, y fragmentManager) {
        this.savedStates = savedStates;
        this.fragmentManager = fragmentManager;
    }
}
