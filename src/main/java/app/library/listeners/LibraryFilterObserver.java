/*
 * Shows the current filter string in the library's filter toolbar each time it changes.
 */
package app.library.listeners;

import androidx.lifecycle.Observer;

import app.ongo.client.databinding.LibraryBinding;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.library.LibraryFragment;

public final class LibraryFilterObserver implements Observer<String> {
  public final LibraryFragment fragment;

  public LibraryFilterObserver(LibraryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(String filter) {
    LibraryFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    LibraryBinding binding = fragment.binding;
    // An unbound view throws UninitializedPropertyAccessException here.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // The string is passed on as emitted, so a null filter reaches setFilter unchanged.
    binding.libraryFilterToolbar.setFilter(filter);
  }
}
