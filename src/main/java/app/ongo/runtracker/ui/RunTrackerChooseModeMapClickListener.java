package app.ongo.runtracker.ui;

import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import shared.util.ContextHelper;

import j.s.b.p_2;

import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import life.ongo.android.app.fragments.run_tracker.RunTrackerChooseModeFragment;

/**
 * Handles picking running mode. It broadcasts the running-type action first, then navigates from
 * the choose-mode screen to the map screen.
 */
public final class RunTrackerChooseModeMapClickListener implements View.OnClickListener {

	public final RunTrackerChooseModeFragment fragment;

	public RunTrackerChooseModeMapClickListener(RunTrackerChooseModeFragment chooseModeFragment) {
		this.fragment = chooseModeFragment;
	}

	@Override
	public final void onClick(View v) {
		RunTrackerChooseModeFragment fragment = this.fragment;

		// Отправка нового режима бега
		int i = RunTrackerChooseModeFragment.unsetValue;
		p_2.e(fragment, "this$0");
		Context context = fragment.getContext();
		// A detached fragment has no context, so the action is dropped while navigation still
		// happens.
		if (context != null) {
			ContextHelper.sendAction("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_SET_RUNNING_TYPE", context);
		}

		// Редирект на фрагмент с картой
		Objects.requireNonNull(RunTrackerNavHolder.Companion);
		d.u.a action = new d.u.a(R.id.action_runTrackerChooseModeFragment_to_runTrackerMapFragment);
		p_2.f(fragment, "$this$findNavController");
		// Throws IllegalStateException when the fragment is not inside a NavHostFragment.
		NavController controller = NavHostFragment.findNavController(fragment);
		p_2.b(controller, "NavHostFragment.findNavController(this)");
		TypeUtilsKt.C1(controller, action);
	}
}
