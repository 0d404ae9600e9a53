/*
 * Forwards each Boolean emission to ContextHelper.setRefreshing together with the home screen's
 * swipe-refresh layout, so the layout follows the observed value.
 */
package app.home.listeners;

import androidx.lifecycle.Observer;

import app.ongo.client.databinding.HomeBaseBinding;

import shared.util.ContextHelper;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.home.HomeFragment;

public final class HomeEmptyStateObserver implements Observer<Boolean> {
  public final HomeFragment fragment;

  public HomeEmptyStateObserver(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Boolean it) {
    HomeFragment fragment = this.fragment;
    int unreadCountDefault = HomeFragment.unreadCountDefault;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    HomeBaseBinding binding = fragment.binding;
    // A binding that is not yet set throws UninitializedPropertyAccessException, so this observer
    // must only receive values after the view is bound.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ContextHelper.setRefreshing(it, "it", binding.swipeRefresh);
  }
}
