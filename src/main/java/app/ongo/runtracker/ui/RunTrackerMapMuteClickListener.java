/*
 * Click handler for the map screen's sound toggle. Each click flips the fragment's mapReady flag
 * and swaps the icon on runTrackerPauseButton to match the new value. It then sends
 * RUN_TRACKER_REQUEST_MUTE_VOLUMN through ContextHelper.
 */
package app.ongo.runtracker.ui;

import android.content.Context;
import android.view.View;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;
import app.ongo.client.databinding.RunTrackerBinding;

import shared.util.ContextHelper;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.run_tracker.RunTrackerMapFragment;

public final class RunTrackerMapMuteClickListener implements View.OnClickListener {

	public final RunTrackerMapFragment fragment;


	public RunTrackerMapMuteClickListener(RunTrackerMapFragment mapFragment) {
		this.fragment = mapFragment;
	}

	@Override
	public final void onClick(View v) {
		// Изменить иконку и включить/выключить звук
		RunTrackerMapFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// The flag is flipped before the icon is chosen, so true shows icon_volume_off and false
		// shows icon_volume. Two clicks restore both the flag and the icon.
		fragment.mapReady = !fragment.mapReady;
		RunTrackerBinding binding = fragment.binding;
		if (binding != null) {
			binding.runTrackerPauseButton.setImageDrawable(fragment.requireContext().getDrawable(fragment.mapReady ? R.drawable.icon_volume_off : R.drawable.icon_volume));
			Context context = fragment.getContext();
			if (context != null) {
				// Sent only when a context exists; the icon has already changed either way.
				ContextHelper.sendAction("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_REQUEST_MUTE_VOLUMN", context);
				return;
			}
			return;
		}
		// Reached only when binding is null. mapReady has already been flipped when this throws
		// UninitializedPropertyAccessException.
		Intrinsics.throwUninitializedPropertyAccessException("binding");
		throw null;
	}
}
