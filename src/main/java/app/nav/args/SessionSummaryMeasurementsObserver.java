/*
 * Shows measurement data on the summary measurements screen as a map arrives from LiveData. An
 * empty map keeps the progress bar showing and the list hidden, and a non-empty map shows the list
 * with a newly built adapter. The fragment's binding must be set before the first change;
 * otherwise each access throws UninitializedPropertyAccessException.
 */
package app.nav.args;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.Map;

import app.ongo.client.databinding.BaseSessionSummaryMeasurementsBinding;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.adapters.session_summary.SessionSummaryMeasurementsAdapter;
import life.ongo.android.app.fragments.session.summary.SessionSummaryMeasurementsFragment;

public final class SessionSummaryMeasurementsObserver implements Observer {
  @Override
  public final void onChanged(Object t) {
    SessionSummaryMeasurementsFragment fragment = this.fragment;
    Map map = (Map)t;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    BaseSessionSummaryMeasurementsBinding baseSessionSummaryMeasurementsBinding = fragment.binding;
    if (baseSessionSummaryMeasurementsBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    View recyclerView = baseSessionSummaryMeasurementsBinding.measurementsRecyclerView;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.sessionSummaryMeasurementsFragmentRecyclerView");
    // A null map fails this check with NullPointerException before any view changes, so the source
    // has to emit an empty map and not null.
    Intrinsics.checkNotNullExpressionValue(map, "it");
    // map.isEmpty() ^ true is just !isEmpty, so the list shows only with data. The progress bar
    // below takes the opposite state, so exactly one of the two is visible.
    recyclerView.setVisibility((map.isEmpty() ^ true)? View.VISIBLE : View.GONE);
    BaseSessionSummaryMeasurementsBinding baseSessionSummaryMeasurementsBinding2 = fragment.binding;
    if (baseSessionSummaryMeasurementsBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    View progressBar = baseSessionSummaryMeasurementsBinding2.measurementsProgressBar;
    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.sessionSummaryMeasurementsProgressBar");
    progressBar.setVisibility(!(map.isEmpty())? View.GONE : View.VISIBLE);
    if (!(map.isEmpty())) {
      boolean isCompleted = true;
      // The adapter always receives true as its second argument and is replaced on each non-empty
      // change. An empty change leaves any earlier adapter attached behind the hidden list.
      SessionSummaryMeasurementsAdapter sessionSummaryMeasurementsAdapter = new SessionSummaryMeasurementsAdapter(map, isCompleted);
      BaseSessionSummaryMeasurementsBinding baseSessionSummaryMeasurementsBinding3 = fragment.binding;
      if (baseSessionSummaryMeasurementsBinding3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      baseSessionSummaryMeasurementsBinding3.measurementsRecyclerView.setAdapter(sessionSummaryMeasurementsAdapter);
    }
  }

  /**
   * The fragment
   */
  public final SessionSummaryMeasurementsFragment fragment;

  public SessionSummaryMeasurementsObserver(SessionSummaryMeasurementsFragment sessionSummaryMeasurementsFragment) {
    this.fragment = sessionSummaryMeasurementsFragment;
  }
}
