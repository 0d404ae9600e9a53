/*
 * Reloads the session overview fragment when the attached view is clicked, doing the same thing as
 * SessionOverviewRefreshListener.
 */
package app.library.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.library.LibrarySessionOverviewFragment;

public final class SessionOverviewReloadListener implements View.OnClickListener {
    public final /* synthetic */ LibrarySessionOverviewFragment fragment;

    public /* synthetic */ SessionOverviewReloadListener(LibrarySessionOverviewFragment fragment) {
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
