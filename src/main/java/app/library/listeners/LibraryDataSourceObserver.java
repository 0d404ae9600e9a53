/*
 * Restarts paging of the filtered library list whenever the observed value changes, by
 * invalidating the current data source so the factory builds a new one.
 */
package app.library.listeners;

import androidx.lifecycle.Observer;
import androidx.paging.DataSource;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.library.LibraryFragment;

public final class LibraryDataSourceObserver implements Observer<Object> {
  public final LibraryFragment fragment;

  public LibraryDataSourceObserver(LibraryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object it) {
    LibraryFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    DataSource dataSource = fragment.getViewModel().getLibraryFilteredDataSourceFactory().getDataSource();
    // Before the first load there is no data source, and the emission is ignored.
    if (dataSource != null) {
      dataSource.invalidate();
    }
  }
}
