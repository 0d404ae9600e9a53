/*
 * Reacts to a pull-to-refresh gesture on the community screen by asking the fragment's view model
 * to invalidate its feed.
 */
package app.community.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.community.CommunityFragment;

/**
 * Pull-to-refresh handler for the community screen. It reloads the view model's feed.
 */
public final class CommunityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final CommunityFragment fragment;

  public CommunityRefreshListener(CommunityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    CommunityFragment ref = this.fragment;
    int defaultIndex = CommunityFragment.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(ref, "this$0");
    // Nothing here stops the spinner; SwipeRefreshLayout keeps showing it until
    // setRefreshing(false) is called, as CommunityLoadingObserver does.
    ref.getViewModel().invalidateFeed();
  }
}
