package app.library.listeners;

import android.view.View;

import life.ongo.android.app.fragments.library.LibrarySessionOverviewFragment;

import j.s.b.p_2;

/**
 * Behaves exactly like SessionOverviewReloadListener: any click reloads the fragment and the view
 * is ignored.
 */
public final class SessionOverviewRefreshListener implements View.OnClickListener {
    public final /* synthetic */ LibrarySessionOverviewFragment fragment;

    public /* synthetic */ SessionOverviewRefreshListener(LibrarySessionOverviewFragment fragment) {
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
