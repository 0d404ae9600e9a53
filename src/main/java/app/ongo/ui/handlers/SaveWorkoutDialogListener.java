/*
 * Dialog button that resumes a saved run tracker workout. It hands the presenter to
 * OGRunTrackerService as the savedWorkout extra, then rebuilds the screen stack. SessionActivity
 * comes first, for the presenter's session and element ids, with its declared parents below it.
 * RunTrackerActivity goes on top with the run type, so the user lands on the tracker and Back
 * returns to the session.
 */
package app.ongo.ui.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.TaskStackBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import life.ongo.android.app.activities.OGActivity;
import life.ongo.android.app.activities.RunTrackerActivity;
import life.ongo.android.app.activities.SessionActivity;
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter;
import life.ongo.android.app.services.android.OGRunTrackerService;

public final class SaveWorkoutDialogListener implements DialogInterface.OnClickListener {
	public final OGActivity activity;
	public final RunTrackerPresenter presenter;

	public SaveWorkoutDialogListener(OGActivity oGActivity, RunTrackerPresenter runTrackerPresenter) {
		this.activity = oGActivity;
		this.presenter = runTrackerPresenter;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		Context context = this.activity;
		RunTrackerPresenter runTrackerPresenter = this.presenter;
		Intrinsics.checkNotNullParameter(context, "this$0");
		Objects.requireNonNull(OGRunTrackerService.Companion);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(runTrackerPresenter, "presenter");
		Intent intent = new Intent(context, OGRunTrackerService.class);
		// putExtra accepts the presenter only because it is Parcelable or Serializable.
		intent.putExtra("savedWorkout", runTrackerPresenter);
		// From API 26, a service started this way must be started as a foreground service.
		if (Build.VERSION.SDK_INT >= 26) {
			context.startForegroundService(intent);
		} else {
			context.startService(intent);
		}
		Intent intent2 = new Intent(context, SessionActivity.class);
		intent2.putExtra("sessionId", runTrackerPresenter.getSessionId());
		intent2.putExtra("elementId", runTrackerPresenter.getElementId());
		Intent intent3 = new Intent(context, RunTrackerActivity.class);
		intent3.putExtra("runType", runTrackerPresenter.getRunType());
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		Intrinsics.checkNotNullExpressionValue(stackBuilder, "create(this)");
		// This also adds the parents declared for SessionActivity, so Back from the session walks
		// up its hierarchy instead of leaving the app.
		stackBuilder.addNextIntentWithParentStack(intent2);
		stackBuilder.addNextIntent(intent3);
		// Launches the whole stack at once, with the last intent added (the tracker) in front.
		stackBuilder.startActivities();
		dialogInterface.dismiss();
	}
}
