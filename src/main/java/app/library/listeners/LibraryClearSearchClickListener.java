/*
 * Clears every library search and filter setting on click. The view model fields go back to empty
 * first, then the filter toolbar and the search text are reset and the keyboard is hidden.
 */
package app.library.listeners;

import android.view.View;

import app.ongo.client.databinding.LibraryBinding;

import kotlin.jvm.internal.Intrinsics;


import life.ongo.android.app.fragments.library.LibraryFragment;
import life.ongo.android.app.viewmodels.LibraryViewModel;

public final class LibraryClearSearchClickListener implements View.OnClickListener {
  public final LibraryFragment fragment;

  public LibraryClearSearchClickListener(LibraryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    LibraryFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    LibraryViewModel vm = fragment.getViewModel();
    vm.setSingle(false);
    vm.setSearchQuery(null);
    vm.setFilterTags(null);
    // The load count is set to zero, not null, alongside the nulled query, tags, level and title
    // filter.
    vm.setLoadCount(0);
    vm.setLevel(null);
    vm.setTitleFilter(null);
    LibraryBinding binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // The visible controls are reset after the view model, so both show the same empty state.
    binding.libraryFilterToolbar.reset();
    binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding.librarySearchEditText.setText("");
    life.ongo.android.app.extensions.FragmentKt.hideKeyboard(fragment);
  }
}
