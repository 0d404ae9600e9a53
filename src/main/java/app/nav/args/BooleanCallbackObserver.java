/*
 * Hands each Boolean activity result straight to the Kotlin function given at construction, which
 * runs synchronously and whose return value is ignored.
 */
package app.nav.args;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.session.summary.SessionCompleteV2Fragment;

public final class BooleanCallbackObserver implements ActivityResultCallback {
  public final Function1 callback;

  @Override
  public final void onActivityResult(Object obj) {
    Function1 callback = this.callback;
    // A result that is not a Boolean throws ClassCastException here; a null result reaches the
    // callback as null.
    Boolean isErrored = (Boolean)obj;
    int defaultValue = SessionCompleteV2Fragment.DEFAULT_VALUE;
    Intrinsics.checkNotNullParameter(callback, "$tmp0");
    callback.invoke(isErrored);
  }

  public BooleanCallbackObserver(Function1 callback) {
    this.callback = callback;
  }
}
