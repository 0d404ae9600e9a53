/*
 * Passes each Boolean emission, with its name, to ContextHelper.setRefreshing for the
 * notifications screen's swipe-refresh layout.
 */
package app.home.listeners;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import shared.util.ContextHelper;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.home.HomeNotificationsFragment;

public final class HomeNotificationsRefreshObserver implements Observer<Boolean> {
  public final HomeNotificationsFragment fragment;

  public HomeNotificationsRefreshObserver(HomeNotificationsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Boolean it) {
    HomeNotificationsFragment f = this.fragment;
    int i = HomeNotificationsFragment.unreadCountDefault;
    Intrinsics.checkNotNullParameter(f, "this$0");
    SwipeRefreshLayout swipeRefreshLayout = f.swipeRefreshLayout;
    // Unlike the binding-based observers, this one tolerates a missing layout: when the field is
    // null, the value is dropped rather than throwing.
    if (swipeRefreshLayout != null) {
      ContextHelper.setRefreshing(it, "it", swipeRefreshLayout);
    }
  }
}
