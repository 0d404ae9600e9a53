/*
 * Passes each Uri activity result on the session summary screen unchanged to the callback supplied
 * at construction.
 */
package app.nav.args;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.session.summary.SessionSummaryFragment;

public final class SessionSummaryUriObserverA implements ActivityResultCallback {
  @Override
  public final void onActivityResult(Object obj) {
    Function1 callback = this.callback;
    // A null Uri passes the cast and reaches the callback as null, so the callback must handle it.
    Uri uri = (Uri)obj;
    Intrinsics.checkNotNullParameter(callback, "$tmp0");
    callback.invoke(uri);
  }

  public final Function1 callback;

  public SessionSummaryUriObserverA(Function1 callback) {
    this.callback = callback;
  }
}
