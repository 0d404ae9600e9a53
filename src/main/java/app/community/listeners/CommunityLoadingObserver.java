/*
 * Mirrors a Boolean loading flag onto the community screen's swipe-refresh spinner, so the spinner
 * shows while the value is true and stops when it is false.
 */
package app.community.listeners;

import androidx.lifecycle.Observer;

import app.ongo.client.databinding.CommunityBindingBase;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.community.CommunityFragment;

public final class CommunityLoadingObserver implements Observer<Boolean> {
  public final CommunityFragment fragment;

  public CommunityLoadingObserver(CommunityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Boolean it) {
    CommunityFragment it_ = this.fragment;
    int defaultIndex = CommunityFragment.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(it_, "this$0");
    CommunityBindingBase binding = it_.binding;
    // The binding is a late-initialized property: reading it before the view is bound throws
    // UninitializedPropertyAccessException instead of failing later.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding.swipeRefreshLayout.setRefreshing(it);
  }
}
