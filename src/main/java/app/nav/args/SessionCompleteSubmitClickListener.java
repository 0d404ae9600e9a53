/*
 * On submit, records an analytics event with the session title and id, then finishes the hosting
 * activity with a success result.
 */
package app.nav.args;

import android.app.Activity;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.manager.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.session.summary.SessionCompleteV2Fragment;

public final class SessionCompleteSubmitClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    SessionCompleteV2Fragment sessionCompleteV2Fragment = fragment;
    int defaultValue = SessionCompleteV2Fragment.DEFAULT_VALUE;
    Intrinsics.checkNotNullParameter(sessionCompleteV2Fragment, "this$0");
    String title = sessionCompleteV2Fragment.getNavArgs().getSessionTitle();
    String id = sessionCompleteV2Fragment.getNavArgs().getSessionId();

    // The LinkedHashMap keeps "title" ahead of "session". A null title or id is left out, not sent
    // as null, so the map may reach the tracker empty.
    Map<String, String> properties = new LinkedHashMap<>();
    if ((title != null)) {
      properties.put("title",title);
    }
    if ((id != null)) {
      properties.put("session",id);
    }

    AnalyticsTracker.INSTANCE.track("session-outro-pressed-submit", properties);
    Activity activity = sessionCompleteV2Fragment.getActivity();
    // When the fragment is detached, getActivity() returns null and only the event is tracked. The
    // result -1 equals Activity.RESULT_OK.
    if ((activity != null)) {
      activity.setResult(-1);
      activity.finish();
    }
  }

  /**
   * The fragment
   */
  public final SessionCompleteV2Fragment fragment;

  public SessionCompleteSubmitClickListener(SessionCompleteV2Fragment sessionCompleteV2Fragment) {
    this.fragment = sessionCompleteV2Fragment;
  }
}
