package app.library.listeners;

import android.view.View;

import j.s.b.p_2;

import life.ongo.android.app.fragments.library.LibrarySessionOverviewFragment;

/**
 * Reloads the session overview on click. The clicked view is ignored.
 */
public final class SessionOverviewReloadListener implements View.OnClickListener {
    public final /* synthetic */ LibrarySessionOverviewFragment fragment;

    public /* synthetic */ SessionOverviewReloadListener(LibrarySessionOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LibrarySessionOverviewFragment librarySessionOverviewFragment = this.fragment;
        int i = LibrarySessionOverviewFragment.defaultCode;
        p_2.e(librarySessionOverviewFragment, "this$0");
        librarySessionOverviewFragment.reload();
    }
}
