/*
 * Click handler on the map screen that asks for the user's location. It sends
 * RUN_TRACKER_REQUEST_USER_LOCATION through ContextHelper and changes no fragment state.
 */
package app.ongo.runtracker.ui;

import android.content.Context;
import android.view.View;

import shared.util.ContextHelper;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.run_tracker.RunTrackerMapFragment;

public final class RunTrackerMapLocationClickListener implements View.OnClickListener {

	public final RunTrackerMapFragment fragment;


	public RunTrackerMapLocationClickListener(RunTrackerMapFragment mapFragment) {
		this.fragment = mapFragment;
	}

	@Override
	public final void onClick(View v) {
		RunTrackerMapFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Context context = fragment.getContext();
		// A null context means the fragment is detached, and then nothing is sent.
		if (context != null) {
			ContextHelper.sendAction("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_REQUEST_USER_LOCATION", context);
		}
	}
}
