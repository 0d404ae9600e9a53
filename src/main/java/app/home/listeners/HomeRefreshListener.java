/*
 * Handles pull-to-refresh on the home screen by asking the fragment's view model to refresh.
 */
package app.home.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.home.HomeFragment;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final HomeFragment fragment;

  public HomeRefreshListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    HomeFragment fragment = this.fragment;
    int i = HomeFragment.unreadCountDefault;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // The retry button makes the same refresh call, so both paths reload the same way.
    fragment.getViewModel().refresh();
  }
}
