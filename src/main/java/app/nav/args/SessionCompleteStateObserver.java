/*
 * Drives the completion screen's summary area from a presenter LiveData. A null presenter means
 * loading, the shared EMPTY presenter means nothing to show, and any other presenter is displayed
 * through a new SessionSummaryAdapter. Each change first applies the loading-or-loaded layout and
 * then refines it for a loaded state, so the later visibility calls override the earlier ones.
 */
package app.nav.args;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ongo.sessionsummary.adapter.SessionSummaryAdapter;
import app.ongo.sessionsummary.adapter.EmptySessionSummaryPresenter;
import app.ongo.client.databinding.SessionSummaryBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.adapters.session_summary.SessionSummaryPresenter;
import life.ongo.android.app.fragments.session.summary.SessionCompleteV2Fragment;

public final class SessionCompleteStateObserver implements Observer {
  @Override
  public final void onChanged(Object t) {
    SessionCompleteV2Fragment fragment = this.fragment;
    SessionSummaryPresenter state = (SessionSummaryPresenter)t;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // While loading, only the indicator is visible.
    boolean isLoading = state == null;

    // The binding must be set before the first change arrives; otherwise this throws
    // UninitializedPropertyAccessException.
    SessionSummaryBaseBinding binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    View view = binding.sessionSummaryLoadingIndicator;
    Intrinsics.checkNotNullExpressionValue(view, "binding.sessionSummaryLoadingIndicator");
    // With a null state, the indicator is visible and the list and offline container are gone.
    // With a state, the indicator goes and both the list and the container are shown for now, to
    // be settled below.
    view.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    SessionSummaryBaseBinding binding2 = fragment.binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding2.sessionSummaryRecyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    SessionSummaryBaseBinding binding3 = fragment.binding;
    if (binding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding3.sessionSummaryOfflineContainer.setVisibility(isLoading ? View.GONE : View.VISIBLE);

    if (state != null) {
      Intrinsics.checkNotNullExpressionValue(state, "it");
      // Emptiness is tested by equality with EMPTY, not by inspecting the presenter's content.
      boolean isEmpty = Intrinsics.areEqual(state, EmptySessionSummaryPresenter.EMPTY);

      SessionSummaryBaseBinding binding4 = fragment.binding;
      if (binding4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      // For EMPTY, the offline container shows while the list and done button hide. For any other
      // presenter, the list and done button show and the container hides.
      binding4.sessionSummaryOfflineContainer.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
      binding4.sessionSummaryRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
      // The condition reduces to isEmpty, so the done button is hidden only for the empty state.
      binding4.sessionSummaryDoneButton.setVisibility(!(isEmpty ^ true) ? View.GONE : View.VISIBLE);

      // A fresh adapter is built on every non-empty change, while the empty state clears the
      // adapter so no earlier rows remain attached.
      binding4.sessionSummaryRecyclerView.setAdapter(!isEmpty ? new SessionSummaryAdapter(state, fragment) : null);
    }
  }

  /**
   * The fragment
   */
  public final SessionCompleteV2Fragment fragment;

  public SessionCompleteStateObserver(SessionCompleteV2Fragment fragment) {
    this.fragment = fragment;
  }
}
