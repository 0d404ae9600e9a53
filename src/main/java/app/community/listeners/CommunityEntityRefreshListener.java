/*
 * Runs on a swipe-to-refresh gesture on the community detail screen. It marks the view model's
 * details invalid and then asks the fragment to load the entity again.
 */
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
        CommunityEntityDetailFragment fragment = this.fragment;
        int i = CommunityEntityDetailFragment.ZERO;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Invalidation comes first and loadEntity second, so the load starts after the details
        // have been marked invalid.
        fragment.getViewModel().invalidateDetails();
        fragment.loadEntity();
    }
}
