/*
 * Forwards each Boolean activity result on the session summary screen to the callback given at
 * construction, without changing it.
 */
package app.nav.args;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.session.summary.SessionSummaryFragment;

public final class SessionSummaryBooleanObserver implements ActivityResultCallback {
  @Override
  public final void onActivityResult(Object obj) {
    Function1 callback = this.callback;
    // A non-Boolean result throws ClassCastException here; null reaches the callback as null.
    Boolean isComplete = (Boolean)obj;
    Intrinsics.checkNotNullParameter(callback, "$tmp0");
    callback.invoke(isComplete);
  }

  public final Function1 callback;

  public SessionSummaryBooleanObserver(Function1 callback) {
    this.callback = callback;
  }
}
