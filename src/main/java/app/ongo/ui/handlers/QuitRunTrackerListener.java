/*
 * Dialog button that quits the run tracker. It broadcasts the app's quit-run-tracker action so any
 * registered receiver can react, dismisses the dialog, and then finishes RunTrackerActivity.
 */
package app.ongo.ui.handlers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.activities.RunTrackerActivity;

public final class QuitRunTrackerListener implements DialogInterface.OnClickListener {
	public final RunTrackerActivity activity;

	public QuitRunTrackerListener(RunTrackerActivity runTrackerActivity) {
		this.activity = runTrackerActivity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		Activity activity2 = this.activity;
		Intrinsics.checkNotNullParameter(activity2, "this$0");
		activity2.sendBroadcast(new Intent("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_QUIT_RUN_TRACKER"));
		dialogInterface.dismiss();
		// The dialog is dismissed before the activity finishes, so it is not left attached to a
		// finishing activity.
		activity2.finish();
	}
}
