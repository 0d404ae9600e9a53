/*
 * Forwards each Boolean emission, named it, to ContextHelper.setRefreshing with the library
 * screen's swipe-refresh layout.
 */
package app.library.listeners;

import androidx.lifecycle.Observer;

import app.ongo.client.databinding.LibraryBinding;

import shared.util.ContextHelper;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.library.LibraryFragment;

public final class LibraryEmptyStateObserver implements Observer<Boolean> {
  public final LibraryFragment fragment;

  public LibraryEmptyStateObserver(LibraryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Boolean it) {
    LibraryFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    LibraryBinding binding = fragment.binding;
    // Reading the binding before the view is bound throws UninitializedPropertyAccessException, so
    // registration must follow view creation.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ContextHelper.setRefreshing(it, "it", binding.librarySwipeRefresh);
  }
}
