/*
 * Cancel listener for a dialog: when the dialog is cancelled, for example by Back or a tap
 * outside, it deletes the auto-saved run tracker workout file, so declining discards the saved
 * workout.
 */
package app.ongo.ui.handlers;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.activities.OGActivity;
import life.ongo.android.app.utils.file.OGFolder;

public final class SavedWorkoutCancelListener implements DialogInterface.OnCancelListener {
	public final OGActivity activity;

	public SavedWorkoutCancelListener(OGActivity oGActivity) {
		this.activity = oGActivity;
	}

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		OGActivity oGActivity = this.activity;
		Intrinsics.checkNotNullParameter(oGActivity, "this$0");
		oGActivity.getRunTrackerAutoSaveUtil().fileSerializer.fileUtil.delete(OGFolder.RUN_TRACKER, "runTrackerSavedWorkout");
	}
}
