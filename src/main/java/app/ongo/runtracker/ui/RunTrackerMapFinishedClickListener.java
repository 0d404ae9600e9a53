/*
 * Click handler on the map screen that reports a finished run. It sends
 * RUN_TRACKER_TRANSITION_FINISHED through ContextHelper and changes nothing in the fragment
 * itself.
 */
package app.ongo.runtracker.ui;

import android.content.Context;
import android.view.View;

import shared.util.ContextHelper;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.run_tracker.RunTrackerMapFragment;

public final class RunTrackerMapFinishedClickListener implements View.OnClickListener {

	public final RunTrackerMapFragment fragment;


	public RunTrackerMapFinishedClickListener(RunTrackerMapFragment mapFragment) {
		this.fragment = mapFragment;
	}

	@Override
	public final void onClick(View v) {
		RunTrackerMapFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Context context = fragment.getContext();
		// With no context the fragment is detached, and the click is dropped silently.
		if (context != null) {
			ContextHelper.sendAction("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_TRANSITION_FINISHED", context);
		}
	}
}
