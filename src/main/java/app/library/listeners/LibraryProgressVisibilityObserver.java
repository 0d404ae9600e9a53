/*
 * Shows or hides the library search close button from an observed Boolean.
 */
package app.library.listeners;

import androidx.lifecycle.Observer;

import app.ongo.client.databinding.LibraryBinding;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.library.LibraryFragment;

/** adapt [Boolean] to [Integer] (Visibility) */
public final class LibraryProgressVisibilityObserver implements Observer<Boolean> {
  public final LibraryFragment fragment;

  public LibraryProgressVisibilityObserver(LibraryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Boolean it) {
    LibraryFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // A null value fails here with NullPointerException instead of unboxing.
    Intrinsics.checkNotNullExpressionValue(it, "it");
    // 0 and 8 are View.VISIBLE and View.GONE: true shows the button, and false removes it from the
    // layout.
    int visibility = it.booleanValue() ? 0 : 8;
    LibraryBinding binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding.librarySearchCloseButton.setVisibility(visibility);
  }
}
