/*
 * Feeds each paged list of home notifications into the fragment's notifications adapter, which
 * diffs it against the current list and displays it.
 */
package app.home.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.home.HomeNotificationsFragment;

public final class HomeNotificationsObserver implements Observer<PagedList> {
  public final HomeNotificationsFragment fragment;

  public HomeNotificationsObserver(HomeNotificationsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(PagedList it) {
    HomeNotificationsFragment fragment = this.fragment;
    int i = HomeNotificationsFragment.unreadCountDefault;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    PagedListAdapter notificationsAdapter = fragment.notificationsAdapter;
    // The adapter is late-initialized, so a list that arrives before the fragment creates it
    // throws UninitializedPropertyAccessException.
    if (notificationsAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("notificationsAdapter");
      throw null;
    }
    // A null list clears the adapter's contents.
    notificationsAdapter.submitList(it);
  }
}
