package app.ongo.runtracker.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import j.s.b.p_2;

import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import life.ongo.android.app.fragments.run_tracker.TreadmillInputFragment;
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter;

/**
 * Commits the treadmill input. It writes duration and distance into the presenter, broadcasts
 * them, then navigates to the summary carrying that presenter.
 */
public final class TreadmillStartClickListener implements View.OnClickListener {

	public final TreadmillInputFragment fragment;


	public TreadmillStartClickListener(TreadmillInputFragment inputFragment) {
		this.fragment = inputFragment;
	}

	@Override
	public final void onClick(View v) {
		TreadmillInputFragment fragment = this.fragment;
		int i = TreadmillInputFragment.DEFAULT_STATE;
		p_2.e(fragment, "this$0");

		RunTrackerPresenter runTrackerPresenter = ((TreadmillInputFragmentArgs) fragment.navArgs.getValue()).presenter;
		// The same presenter object is handed to the summary action below, so these setters have
		// to run before it.
		runTrackerPresenter.setSecondsElapsed(fragment.durationSeconds);
		runTrackerPresenter.setDistanceTraveled(fragment.distanceMeters);

		// Рассылаем обновлённые данные о беге на дорожке
		Intent intent = new Intent("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_UPDATE_TREADMILL_ACTION");
		// Receivers of this broadcast read the values under these two keys, so renaming them
		// breaks them.
		intent.putExtra("treadmillDuration", fragment.durationSeconds);
		intent.putExtra("treadmillDistance", fragment.distanceMeters);
		Context context = fragment.getContext();
		if (context != null) {
			// With no context only the broadcast is skipped, while the presenter update and
			// navigation still happen.
			context.sendBroadcast(intent);
		}

		Objects.requireNonNull(TreadmillInputFragmentDirections.Companion);
		p_2.e(runTrackerPresenter, "runTrackerPresenter");
		TreadmillInputFragmentDirections.TreadmillToSummaryAction call = new TreadmillInputFragmentDirections.TreadmillToSummaryAction(runTrackerPresenter);
		p_2.f(fragment, "$this$findNavController");
		NavController $this$findNavController = NavHostFragment.findNavController(fragment);
		p_2.b($this$findNavController, "NavHostFragment.findNavController(this)");
		TypeUtilsKt.C1($this$findNavController, call);
	}
}
