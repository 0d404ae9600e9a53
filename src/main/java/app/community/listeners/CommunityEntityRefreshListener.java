package app.community.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import life.ongo.android.app.fragments.community.CommunityEntityDetailFragment;

/** Listener for refresh events */
public final class CommunityEntityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CommunityEntityDetailFragment fragment;

    public CommunityEntityRefreshListener(CommunityEntityDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        CommunityEntityDetailFragment this$0 = this.fragment;
        int i = CommunityEntityDetailFragment.ZERO;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Details are invalidated before loadEntity is called, so the reload starts from the
        // cleared state.
        this$0.getViewModel().invalidateDetails();
        this$0.loadEntity();
    }
}
