/*
 * Handles a click on the home screen's retry control by asking the view model to refresh, the same
 * call pull-to-refresh makes.
 */
package app.home.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.home.HomeFragment;

public final class HomeRetryClickListener implements View.OnClickListener {
  public final HomeFragment fragment;

  public HomeRetryClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    HomeFragment fragment = this.fragment;
    int unreadCountDefault = HomeFragment.unreadCountDefault;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // The clicked view is not read.
    fragment.getViewModel().refresh();
  }
}
