/*
 * Refreshes the host activity's options menu whenever the observed unread count changes.
 */
package app.home.listeners;

import android.app.Activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.home.HomeFragment;

public final class HomeOptionsMenuObserver implements Observer<Integer> {
  public final HomeFragment fragment;

  public HomeOptionsMenuObserver(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Integer unreadCount) {
    HomeFragment fragment = this.fragment;
    int i = HomeFragment.unreadCountDefault;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // The count itself is not read; invalidating makes the activity rebuild its menu from current
    // state. A detached fragment has no activity, so nothing happens.
    Activity act = fragment.getActivity();
    if (act != null) {
      act.invalidateOptionsMenu();
    }
  }
}
