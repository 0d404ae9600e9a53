package app.nav.args;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ongo.sessionsummary.adapter.SessionSummaryAdapter;
import app.client.android.base.adapters.summary.SessionSummaryPresenters;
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
    int defaultValue = SessionCompleteV2Fragment.DEFAULT_VALUE;
    Intrinsics.e(fragment, "this$0");
    // While loading, only the indicator is visible (0 is VISIBLE, 8 is GONE).
    boolean isLoading = state == null;

    SessionSummaryBaseBinding binding = fragment.binding;
    if (binding == null) {
      Intrinsics.n("binding");
      throw null;
    }
    View view = binding.loadingIndicator;
    Intrinsics.d(view, "binding.sessionSummaryLoadingIndicator");
    view.setVisibility(isLoading ? 0 : 8);
    SessionSummaryBaseBinding binding2 = fragment.binding;
    if (binding2 == null) {
      Intrinsics.n("binding");
      throw null;
    }
    binding2.recyclerView.setVisibility(isLoading ? 8 : 0);
    SessionSummaryBaseBinding binding3 = fragment.binding;
    if (binding3 == null) {
      Intrinsics.n("binding");
      throw null;
    }
    // For a non-null state this leaves both the list and the offline container visible. The block
    // below then hides one of them.
    binding3.offlineContainer.setVisibility(isLoading ? 8 : 0);

    if (state != null) {
      Intrinsics.d(state, "it");
      boolean isEmpty = Intrinsics.areEqual(state, SessionSummaryPresenters.EMPTY);

      SessionSummaryBaseBinding binding4 = fragment.binding;
      if (binding4 == null) {
        Intrinsics.n("binding");
        throw null;
      }
      binding4.offlineContainer.setVisibility(isEmpty ? 0 : 8);
      binding4.recyclerView.setVisibility(isEmpty ? 8 : 0);
      // The done button is hidden when empty and shown otherwise. It is not touched while loading.
      binding4.doneButton.setVisibility(!(isEmpty ^ true) ? 8 : 0);

      // Clearing the adapter on EMPTY stops an earlier summary from being kept behind the hidden
      // list.
      binding4.recyclerView.setAdapter(!isEmpty ? new SessionSummaryAdapter(state, fragment) : null);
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
