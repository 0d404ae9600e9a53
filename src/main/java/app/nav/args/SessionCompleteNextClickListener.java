/*
 * On click, asks the completion screen's view model to load the session summary for the
 * completed-session id in its navigation arguments, passing false as the second argument.
 * SessionSummaryNextClickListener issues the same request from the summary screen.
 */
package app.nav.args;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.session.summary.SessionCompleteV2Fragment;

public final class SessionCompleteNextClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    SessionCompleteV2Fragment sessionCompleteV2Fragment = fragment;
    Intrinsics.checkNotNullParameter(sessionCompleteV2Fragment, "this$0");
    sessionCompleteV2Fragment.getViewModel().loadSessionSummary(sessionCompleteV2Fragment.getNavArgs().getSessionCompleteId(), false);
  }

  /**
   * The fragment
   */
  public final SessionCompleteV2Fragment fragment;

  public SessionCompleteNextClickListener(SessionCompleteV2Fragment sessionCompleteV2Fragment) {
    this.fragment = sessionCompleteV2Fragment;
  }
}
