/*
 * Reloads the session overview fragment when the attached view is clicked, doing the same thing as
 * SessionOverviewReloadListener.
 */
package app.library.listeners;

import android.view.View;

import life.ongo.android.app.fragments.library.LibrarySessionOverviewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SessionOverviewRefreshListener implements View.OnClickListener {
    public final /* synthetic */ LibrarySessionOverviewFragment fragment;

    public /* synthetic */ SessionOverviewRefreshListener(LibrarySessionOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LibrarySessionOverviewFragment librarySessionOverviewFragment = this.fragment;
        Intrinsics.checkNotNullParameter(librarySessionOverviewFragment, "this$0");
        // The click only delegates to the fragment; the view that was clicked is not looked at.
        librarySessionOverviewFragment.reload();
    }
}
