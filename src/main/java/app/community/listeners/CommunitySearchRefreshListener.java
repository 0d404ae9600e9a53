/*
 * Handles swipe-to-refresh on the search screen. It invalidates the search data source so that the
 * paging library builds a new one and reloads the results.
 */
package app.community.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import life.ongo.android.app.fragments.community.CommunitySearchFragment;

/** Listener for refresh events */
public final class CommunitySearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CommunitySearchFragment fragment;

    public CommunitySearchRefreshListener(CommunitySearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        CommunitySearchFragment fragment = this.fragment;
        int i = CommunitySearchFragment.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The factory holds the current data source. If none has been created yet it returns null,
        // and the refresh does nothing.
        androidx.paging.DataSource dataSource = fragment.getViewModel().getDataSourceFactory().getDataSource();
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
