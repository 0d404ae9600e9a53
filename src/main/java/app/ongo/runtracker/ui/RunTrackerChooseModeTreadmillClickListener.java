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
 * Handles picking treadmill mode. It broadcasts the mode change first, then navigates from the
 * choose-mode screen to the treadmill screen.
 */
public final class RunTrackerChooseModeTreadmillClickListener implements View.OnClickListener {

	public final RunTrackerChooseModeFragment fragment;

	public RunTrackerChooseModeTreadmillClickListener(RunTrackerChooseModeFragment chooseModeFragment) {
		this.fragment = chooseModeFragment;
	}

	@Override
	public final void onClick(View v) {
		// Отправка нового режима бежки
		RunTrackerChooseModeFragment fragment = this.fragment;
		int i = RunTrackerChooseModeFragment.unsetValue;
		p_2.e(fragment, "this$0");
		Context context = fragment.getContext();
		// Without a context the mode action is skipped, but the navigation below still runs.
		if (context != null) {
			ContextHelper.sendAction("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_SET_TREADMILL_TYPE", context);
		}

		// Редирект на фрагмент с бегущей дорожкой
		Objects.requireNonNull(RunTrackerNavHolder.Companion);
		d.u.a action = new d.u.a(R.id.action_runTrackerChooseModeFragment_to_runTrackerTreadmillFragment);
		p_2.f(fragment, "$this$findNavController");
		// Throws IllegalStateException when the fragment is not inside a NavHostFragment.
		NavController controller = NavHostFragment.findNavController(fragment);
		p_2.b(controller, "NavHostFragment.findNavController(this)");
		TypeUtilsKt.C1(controller, action);
	}
}
