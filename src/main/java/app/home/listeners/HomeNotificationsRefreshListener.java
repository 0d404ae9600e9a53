/*
 * Handles pull-to-refresh on the notifications screen by invalidating the current notification
 * data source and then marking the list as not empty.
 */
package app.home.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.home.HomeNotificationsFragment;
import life.ongo.android.app.viewmodels.HomeViewModel;

public final class HomeNotificationsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final HomeNotificationsFragment fragment;

  public HomeNotificationsRefreshListener(HomeNotificationsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    HomeNotificationsFragment fragment = this.fragment;
    int i = HomeNotificationsFragment.unreadCountDefault;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // isNotificationsEmpty is cast to MutableLiveData below, so any other LiveData type would fail
    // with ClassCastException.
    HomeViewModel vm = fragment.getViewModel();
    DataSource dataSource = vm.getHomeNotificationDataSourceFactory().getDataSource();
    // No data source exists until paging has first created one; in that case only the empty flag
    // is reset.
    if (dataSource != null) {
      dataSource.invalidate();
    }
    ((MutableLiveData<Boolean>) vm.isNotificationsEmpty()).setValue(Boolean.FALSE);
  }
}
