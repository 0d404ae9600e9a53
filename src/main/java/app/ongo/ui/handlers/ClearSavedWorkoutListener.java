/*
 * Dialog button listener that deletes the auto-saved run tracker workout file from the RUN_TRACKER
 * folder, then dismisses the dialog.
 */
package app.ongo.ui.handlers;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.activities.OGActivity;
import life.ongo.android.app.utils.file.OGFolder;

public final class ClearSavedWorkoutListener implements DialogInterface.OnClickListener {
	public final OGActivity activity;

	public ClearSavedWorkoutListener(OGActivity oGActivity) {
		this.activity = oGActivity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		OGActivity oGActivity = this.activity;
		// Throws if the listener was built with a null activity, before any file is touched.
		Intrinsics.checkNotNullParameter(oGActivity, "this$0");
		oGActivity.getRunTrackerAutoSaveUtil().fileSerializer.fileUtil.delete(OGFolder.RUN_TRACKER, "runTrackerSavedWorkout");
		dialogInterface.dismiss();
	}
}
