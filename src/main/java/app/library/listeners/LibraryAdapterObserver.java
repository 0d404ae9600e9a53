/*
 * Redraws the library list whenever the observed value changes, without looking at the value.
 */
package app.library.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.library.LibraryFragment;

public final class LibraryAdapterObserver implements Observer<Object> {
  public final LibraryFragment fragment;

  public LibraryAdapterObserver(LibraryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object it) {
    LibraryFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // notifyDataSetChanged rebinds every visible row, since no specific change is known.
    fragment.getAdapter().notifyDataSetChanged();
  }
}
