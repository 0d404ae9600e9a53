package app.ongo.ui.handlers;

import android.content.DialogInterface;

import life.ongo.android.app.activities.RunTrackerActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
	/**
	 * Holds no state, so one shared instance serves every dialog.
	 */
	public static final CancelDialogListener instance = new CancelDialogListener();

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		RunTrackerActivity.Companion companion = RunTrackerActivity.Companion;
		// cancel() also fires the dialog's cancel listener, unlike dismiss().
		dialogInterface.cancel();
	}
}
