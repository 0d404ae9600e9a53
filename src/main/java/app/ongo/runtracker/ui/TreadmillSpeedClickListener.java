/*
 * Click handler that opens a DistancePickerDialog. The dialog is preset to the first and second
 * values of the fragment's selectedPace pair. The fragment is registered as the dialog's listener
 * to receive the picked value.
 */
package app.ongo.runtracker.ui;

import android.content.Context;
import android.view.View;

import app.ui.picker.DistancePickerDialog;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.run_tracker.TreadmillInputFragment;

public final class TreadmillSpeedClickListener implements View.OnClickListener {

	public final TreadmillInputFragment fragment;


	public TreadmillSpeedClickListener(TreadmillInputFragment inputFragment) {
		this.fragment = inputFragment;
	}

	@Override
	public final void onClick(View v) {
		TreadmillInputFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");

		// Unboxing with intValue means a null element in selectedPace throws NullPointerException
		// here.
		int i = fragment.selectedPace.getFirst().intValue();
		int i2 = fragment.selectedPace.getSecond().intValue();
		// requireContext throws when the fragment is detached, so no dialog opens in that case.
		Context requireContext = fragment.requireContext();
		Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

		// Создание нового диалога
		DistancePickerDialog distancePickerDialog = new DistancePickerDialog(requireContext, Integer.valueOf(i), Integer.valueOf(i2));
		// The listener is set before show, so the fragment is hooked up before the dialog is
		// visible.
		distancePickerDialog.listener = fragment;
		distancePickerDialog.show();
	}
}
