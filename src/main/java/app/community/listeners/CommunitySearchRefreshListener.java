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
        CommunitySearchFragment this$0 = this.fragment;
        int i = CommunitySearchFragment.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Refresh invalidates the current data source. When none has been created yet, the pull
        // invalidates nothing.
        androidx.paging.DataSource dataSource = this$0.getViewModel().getDataSourceFactory().getDataSource();
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
