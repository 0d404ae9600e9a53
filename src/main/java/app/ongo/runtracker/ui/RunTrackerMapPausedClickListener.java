package app.ongo.runtracker.ui;

import android.content.Context;
import android.view.View;

import app.ongo.databinding.RunTrackerMapBinding;

import shared.util.ContextHelper;

import j.s.b.p_2;

import life.ongo.android.app.fragments.run_tracker.RunTrackerMapFragment;

/**
 * Map screen pause button. It broadcasts the paused transition, then shows volumeButton if it was
 * GONE.
 */
public final class RunTrackerMapPausedClickListener implements View.OnClickListener {

	public final RunTrackerMapFragment fragment;


	public RunTrackerMapPausedClickListener(RunTrackerMapFragment mapFragment) {
		this.fragment = mapFragment;
	}

	@Override
	public final void onClick(View v) {
		RunTrackerMapFragment fragment = this.fragment;
		int i = RunTrackerMapFragment.unsetValue;
		p_2.e(fragment, "this$0");

		// The broadcast is sent before the binding check, so it still goes out when binding is
		// null.
		Context context = fragment.getContext();
		if (context != null) {
			ContextHelper.sendAction("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_TRANSITION_PAUSED", context);
		}

		RunTrackerMapBinding binding = fragment.binding;
		if (binding == null) {
			p_2.n("binding");
			throw null;
		}
		// Only GONE is changed here, and INVISIBLE is left as it is.
		if (binding.volumeButton.getVisibility() == View.GONE) {
			RunTrackerMapBinding binding1 = fragment.binding;
			if (binding1 != null) {
				binding1.volumeButton.setVisibility(View.VISIBLE);
			} else {
				p_2.n("binding");
				throw null;
			}
		}
	}
}
