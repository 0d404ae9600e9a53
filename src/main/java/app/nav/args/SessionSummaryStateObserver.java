/*
 * Updates the session summary screen from a presenter LiveData. A null presenter shows only the
 * loading indicator, and a loaded presenter hides the indicator. The EMPTY presenter then shows
 * the offline container, while any other presenter shows the list with a fresh
 * SessionSummaryAdapter. This is the same flow as SessionCompleteStateObserver but without a done
 * button.
 */
package app.nav.args;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ongo.sessionsummary.adapter.SessionSummaryAdapter;
import app.ongo.sessionsummary.adapter.EmptySessionSummaryPresenter;
import app.ongo.client.databinding.SessionSummaryBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.adapters.session_summary.SessionSummaryPresenter;
import life.ongo.android.app.fragments.session.summary.SessionSummaryFragment;

public final class SessionSummaryStateObserver implements Observer {
  public final SessionSummaryFragment fragment;


  @Override
  public final void onChanged(Object t) {
    SessionSummaryFragment fragment = this.fragment;
    SessionSummaryPresenter state = (SessionSummaryPresenter)t;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // A null presenter means the summary is still loading.
    boolean goneIf = state == null;
    // Each binding read throws UninitializedPropertyAccessException if the fragment's view binding
    // has not been set yet.
    SessionSummaryBaseBinding binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    View sessionSummaryLoadingIndicator = binding.sessionSummaryLoadingIndicator;
    Intrinsics.checkNotNullExpressionValue(sessionSummaryLoadingIndicator, "binding.sessionSummaryLoadingIndicator");
    // The first pass sets only the loading-or-loaded layout: indicator on for null, list and
    // offline container on for any state.
    sessionSummaryLoadingIndicator.setVisibility(goneIf ? View.VISIBLE : View.GONE);
    SessionSummaryBaseBinding binding2 = fragment.binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    View sessionSummaryRecyclerView = binding2.sessionSummaryRecyclerView;
    Intrinsics.checkNotNullExpressionValue(sessionSummaryRecyclerView, "binding.sessionSummaryRecyclerView");
    sessionSummaryRecyclerView.setVisibility(goneIf ? View.GONE : View.VISIBLE);
    SessionSummaryBaseBinding binding3 = fragment.binding;
    if (binding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    View offlineContainer = binding3.sessionSummaryOfflineContainer;
    Intrinsics.checkNotNullExpressionValue(offlineContainer, "binding.sessionSummaryOfflineContainer");
    // For a non-null state the container shown here is set again below, so the refinement must
    // stay after this step. Moving it earlier would leave both the container and the list visible.
    offlineContainer.setVisibility(goneIf ? View.GONE : View.VISIBLE);
    if ((state != null)) {
      SessionSummaryBaseBinding binding4 = fragment.binding;
      if (binding4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      Intrinsics.checkNotNullExpressionValue(state, "it");

      // A presenter counts as empty only when it equals the shared EMPTY instance.
      boolean isEmpty = Intrinsics.areEqual(state, EmptySessionSummaryPresenter.EMPTY);
      View offlineContainer2 = binding4.sessionSummaryOfflineContainer;
      Intrinsics.checkNotNullExpressionValue(offlineContainer2, "binding.sessionSummaryOfflineContainer");
      // For EMPTY, the container is visible and the list gone. For other presenters the reverse
      // holds.
      offlineContainer2.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
      View recyclerView = binding4.sessionSummaryRecyclerView;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.sessionSummaryRecyclerView");
      recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
      // Every non-empty change builds a new adapter bound to this fragment, while the empty state
      // clears the adapter so stale rows cannot linger.
      binding4.sessionSummaryRecyclerView.setAdapter(!isEmpty ? new SessionSummaryAdapter(state, fragment) : null);
    }
  }

  public SessionSummaryStateObserver(SessionSummaryFragment sessionSummaryFragment) {
    this.fragment = sessionSummaryFragment;
  }
}
