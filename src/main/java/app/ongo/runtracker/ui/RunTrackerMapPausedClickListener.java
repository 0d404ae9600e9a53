/*
 * Click handler for the map screen's pause control. It sends RUN_TRACKER_TRANSITION_PAUSED through
 * ContextHelper when the fragment has a context. It then makes runTrackerVolumeButton visible if
 * that button was GONE.
 */
package app.ongo.runtracker.ui;

import android.content.Context;
import android.view.View;

import app.ongo.client.databinding.RunTrackerBinding;

import shared.util.ContextHelper;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.run_tracker.RunTrackerMapFragment;

public final class RunTrackerMapPausedClickListener implements View.OnClickListener {

	public final RunTrackerMapFragment fragment;


	public RunTrackerMapPausedClickListener(RunTrackerMapFragment mapFragment) {
		this.fragment = mapFragment;
	}

	@Override
	public final void onClick(View v) {
		RunTrackerMapFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");

		Context context = fragment.getContext();
		if (context != null) {
			ContextHelper.sendAction("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_TRANSITION_PAUSED", context);
		}

		RunTrackerBinding binding = fragment.binding;
		// The broadcast happens before this check. A null binding therefore still sends the pause,
		// then throws UninitializedPropertyAccessException.
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// Only GONE is changed; an INVISIBLE button keeps its state. The binding field is read
		// again below, so it gets its own null check.
		if (binding.runTrackerVolumeButton.getVisibility() == View.GONE) {
			RunTrackerBinding binding1 = fragment.binding;
			if (binding1 != null) {
				binding1.runTrackerVolumeButton.setVisibility(View.VISIBLE);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
		}
	}
}
