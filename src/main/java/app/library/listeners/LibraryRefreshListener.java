/*
 * Handles pull-to-refresh on the library screen by asking the fragment's view model to refresh;
 * nothing here stops the spinner.
 */
package app.library.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.library.LibraryFragment;

public final class LibraryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final LibraryFragment fragment;

  public LibraryRefreshListener(LibraryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    LibraryFragment fragment = this.fragment;
    // A null fragment throws NullPointerException before any refresh.
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    fragment.getViewModel().refresh();
  }
}
