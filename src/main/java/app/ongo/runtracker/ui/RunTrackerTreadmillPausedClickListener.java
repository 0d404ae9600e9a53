/*
 * Click handler for the treadmill screen's pause control. It sends RUN_TRACKER_TRANSITION_PAUSED
 * when the fragment has a context. It then reveals runTrackerTreadmillStopButton if that button
 * was GONE, so the stop control becomes available after a pause.
 */
package app.ongo.runtracker.ui;

import android.content.Context;
import android.view.View;

import app.ongo.client.databinding.RunTrackerTreadmillBinding;

import shared.util.ContextHelper;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.run_tracker.RunTrackerTreadmillFragment;

public final class RunTrackerTreadmillPausedClickListener implements View.OnClickListener {

	public final RunTrackerTreadmillFragment fragment;


	public RunTrackerTreadmillPausedClickListener(RunTrackerTreadmillFragment mapFragment) {
		this.fragment = mapFragment;
	}

	@Override
	public final void onClick(View v) {
		RunTrackerTreadmillFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");

		Context context = fragment.getContext();
		if (context != null) {
			ContextHelper.sendAction("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_TRANSITION_PAUSED", context);
		}

		RunTrackerTreadmillBinding binding = fragment.binding;
		// The pause action has already been sent when a null binding throws
		// UninitializedPropertyAccessException here.
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// Only GONE is switched to VISIBLE; a button that is already visible or INVISIBLE is left
		// as it is. binding is re-read from the field, hence the second null check.
		if (binding.runTrackerTreadmillStopButton.getVisibility() == View.GONE) {
			RunTrackerTreadmillBinding binding2 = fragment.binding;
			if (binding2 != null) {
				binding2.runTrackerTreadmillStopButton.setVisibility(View.VISIBLE);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
		}
	}
}
