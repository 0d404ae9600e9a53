/*
 * Click handler that finishes treadmill input and moves on to the run summary. It writes the
 * fragment's durationSeconds and distanceMeters into the presenter taken from the fragment's nav
 * arguments. It broadcasts the same two values in a RUN_TRACKER_UPDATE_TREADMILL_ACTION intent. It
 * then navigates to RunSummaryFragment with that presenter as the argument. Because the presenter
 * is updated before the direction is built, the summary receives the entered values.
 */
package app.ongo.runtracker.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import life.ongo.android.app.extensions.NavControllerKt;

import life.ongo.android.app.fragments.run_tracker.TreadmillInputFragment;
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter;

public final class TreadmillStartClickListener implements View.OnClickListener {

	public final TreadmillInputFragment fragment;


	public TreadmillStartClickListener(TreadmillInputFragment inputFragment) {
		this.fragment = inputFragment;
	}

	@Override
	public final void onClick(View v) {
		TreadmillInputFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");

		// The presenter from the nav args is changed in place, and the same object is passed to
		// the summary below.
		RunTrackerPresenter runTrackerPresenter = fragment.getNavArgs().getPresenter();
		runTrackerPresenter.setSecondsElapsed(fragment.durationSeconds);
		runTrackerPresenter.setDistanceTraveled(fragment.distanceMeters);

		// Рассылаем обновлённые данные о беге на дорожке
		Intent intent = new Intent("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_UPDATE_TREADMILL_ACTION");
		// The extra keys treadmillDuration and treadmillDistance must match the keys that
		// receivers of this action read.
		intent.putExtra("treadmillDuration", fragment.durationSeconds);
		intent.putExtra("treadmillDistance", fragment.distanceMeters);
		Context context = fragment.getContext();
		// Without a context the broadcast is skipped, but the presenter update and the navigation
		// still go ahead.
		if (context != null) {
			context.sendBroadcast(intent);
		}

		Objects.requireNonNull(RunTrackerTreadmillInputFragmentDirections.Companion);
		Intrinsics.checkNotNullParameter(runTrackerPresenter, "runTrackerPresenter");
		// The generated direction carries runTrackerPresenter as its argument to
		// RunSummaryFragment.
		RunTrackerTreadmillInputFragmentDirections.ActionRunTrackerTreadmillInputFragmentToRunSummaryFragment call = new RunTrackerTreadmillInputFragmentDirections.ActionRunTrackerTreadmillInputFragmentToRunSummaryFragment(runTrackerPresenter);
		Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
		NavController $this$findNavController = NavHostFragment.findNavController(fragment);
		Intrinsics.checkExpressionValueIsNotNull($this$findNavController, "NavHostFragment.findNavController(this)");
		// Navigation goes through navigateSafe rather than calling navigate on the controller
		// directly.
		NavControllerKt.navigateSafe($this$findNavController, call);
	}
}
