/*
 * Hands an emitted paged list to the library adapter, but only while the view model reports
 * isUnfiltered() as true.
 */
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
    LibraryFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // LibraryUnfilteredListObserver applies the opposite test, so the adapter takes its list from
    // only one of the two sources at a time.
    if (fragment.getViewModel().isUnfiltered()) {
      fragment.getAdapter().submitList(it);
    }
  }
}
