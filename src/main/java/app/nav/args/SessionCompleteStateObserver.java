package app.nav.args;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ongo.sessionsummary.adapter.SessionSummaryAdapter;
import app.ongo.sessionsummary.adapter.EmptySessionSummaryPresenter;
import app.ongo.client.databinding.SessionSummaryBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.adapters.session_summary.SessionSummaryPresenter;
import life.ongo.android.app.fragments.session.summary.SessionCompleteV2Fragment;

/**
 * Shows the session-complete summary state. Null means still loading, EMPTY means nothing to show,
 * anything else fills the list.
 */
public final class SessionCompleteStateObserver implements Observer {
  @Override
  public final void onChanged(Object t) {
    SessionCompleteV2Fragment fragment = this.fragment;
    SessionSummaryPresenter state = (SessionSummaryPresenter)t;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // While loading, only the indicator is visible (0 is VISIBLE, 8 is GONE).
    boolean isLoading = state == null;

    SessionSummaryBaseBinding binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    View view = binding.sessionSummaryLoadingIndicator;
    Intrinsics.checkNotNullExpressionValue(view, "binding.sessionSummaryLoadingIndicator");
    view.setVisibility(isLoading ? 0 : 8);
    SessionSummaryBaseBinding binding2 = fragment.binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding2.sessionSummaryRecyclerView.setVisibility(isLoading ? 8 : 0);
    SessionSummaryBaseBinding binding3 = fragment.binding;
    if (binding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // For a non-null state this leaves both the list and the offline container visible. The block
    // below then hides one of them.
    binding3.sessionSummaryOfflineContainer.setVisibility(isLoading ? 8 : 0);

    if (state != null) {
      Intrinsics.checkNotNullExpressionValue(state, "it");
      boolean isEmpty = Intrinsics.areEqual(state, EmptySessionSummaryPresenter.EMPTY);

      SessionSummaryBaseBinding binding4 = fragment.binding;
      if (binding4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding4.sessionSummaryOfflineContainer.setVisibility(isEmpty ? 0 : 8);
      binding4.sessionSummaryRecyclerView.setVisibility(isEmpty ? 8 : 0);
      // The done button is hidden when empty and shown otherwise. It is not touched while loading.
      binding4.sessionSummaryDoneButton.setVisibility(!(isEmpty ^ true) ? 8 : 0);

      // Clearing the adapter on EMPTY stops an earlier summary from being kept behind the hidden
      // list.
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
