/*
 * Click handler on the mode-choice screen that selects treadmill tracking. It sends
 * RUN_TRACKER_SET_TREADMILL_TYPE through ContextHelper when the fragment has a context. It then
 * navigates from the choose-mode fragment to the treadmill fragment. The order is the same as for
 * the map mode; only the action string and the destination id differ.
 */
package app.ongo.runtracker.ui;

import android.content.Context;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import shared.util.ContextHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import life.ongo.android.app.extensions.NavControllerKt;

import life.ongo.android.app.fragments.run_tracker.RunTrackerChooseModeFragment;

public final class RunTrackerChooseModeTreadmillClickListener implements View.OnClickListener {

	public final RunTrackerChooseModeFragment fragment;

	public RunTrackerChooseModeTreadmillClickListener(RunTrackerChooseModeFragment chooseModeFragment) {
		this.fragment = chooseModeFragment;
	}

	@Override
	public final void onClick(View v) {
		// Отправка нового режима бежки
		RunTrackerChooseModeFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Context context = fragment.getContext();
		// A detached fragment has no context. In that case the type action is dropped, but the
		// navigation below still happens.
		if (context != null) {
			ContextHelper.sendAction("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_SET_TREADMILL_TYPE", context);
		}

		// Редирект на фрагмент с бегущей дорожкой
		Objects.requireNonNull(RunTrackerNavHolder.Companion);
		// An action-only direction, so no arguments are handed to the treadmill fragment.
		ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_runTrackerChooseModeFragment_to_runTrackerTreadmillFragment);
		Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
		NavController controller = NavHostFragment.findNavController(fragment);
		Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
		// Navigation goes through navigateSafe rather than calling navigate on the controller
		// directly.
		NavControllerKt.navigateSafe(controller, action);
	}
}
