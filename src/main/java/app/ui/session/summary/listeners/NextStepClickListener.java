/*
 * On click, advances the session to its next step by calling next() on the session-complete
 * listener of the checklist element's fragment.
 */
package app.ui.session.summary.listeners;

import android.view.View;

import app.session.ui.SessionFragmentBase;
import app.session.ui.SessionView;

import kotlin.jvm.internal.Intrinsics;

public final class NextStepClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    // The fragment is cast to SessionFragmentBase, so a fragment that does not extend it throws
    // ClassCastException. When no listener is set, the click does nothing.
    SessionFragmentBase session = (SessionFragmentBase)fragment;
    Intrinsics.checkNotNullParameter(session, "this$0");
    SessionView sessionView = session.getSessionCompleteListener();
    if ((sessionView != null)) {
      sessionView.next();
    }
  }

  /**
   * The fragment
   */
  public final SessionTextChecklistElementFragment fragment;

  public NextStepClickListener(SessionTextChecklistElementFragment session) {
    this.fragment = session;
  }
}
