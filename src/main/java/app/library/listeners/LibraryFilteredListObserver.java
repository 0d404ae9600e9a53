package app.library.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.library.LibraryFragment;

public final class LibraryFilteredListObserver implements Observer<PagedList> {
  public final LibraryFragment fragment;

  public LibraryFilteredListObserver(LibraryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(PagedList it) {
    LibraryFragment this_ = this.fragment;
    Intrinsics.checkNotNullParameter(this_, "this$0");
    // Submits only while isUnfiltered() is true. LibraryUnfilteredListObserver handles the
    // opposite case, so one list at a time reaches the adapter.
    if (this_.getViewModel().isUnfiltered()) {
      this_.getAdapter().submitList(it);
    }
  }
}
