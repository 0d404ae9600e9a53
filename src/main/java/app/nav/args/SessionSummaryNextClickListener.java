/*
 * Asks the session summary view model to load the summary for the completed-session id from the
 * fragment's lazily read navigation arguments, passing false as the second argument;
 * SessionCompleteNextClickListener sends the same request.
 */
package app.nav.args;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.session.summary.SessionSummaryFragment;

public final class SessionSummaryNextClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    SessionSummaryFragment sessionSummaryFragment = fragment;
    Intrinsics.checkNotNullParameter(sessionSummaryFragment, "this$0");
    sessionSummaryFragment.getViewModel().loadSessionSummary(sessionSummaryFragment.getNavArgsLazy().getSessionCompleteId(), false);
  }

  public final SessionSummaryFragment fragment;

  public SessionSummaryNextClickListener(SessionSummaryFragment sessionSummaryFragment) {
    this.fragment = sessionSummaryFragment;
  }
}
