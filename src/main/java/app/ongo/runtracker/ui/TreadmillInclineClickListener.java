/*
 * Click handler that opens a DurationPickerDialog. The dialog is preset to the two values in the
 * fragment's selectedDuration pair. The fragment is set as the dialog's listener, so the chosen
 * value comes back to TreadmillInputFragment rather than to this class.
 */
package app.ongo.runtracker.ui;

import android.content.Context;
import android.view.View;

import app.ui.picker.DurationPickerDialog;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.run_tracker.TreadmillInputFragment;

public final class TreadmillInclineClickListener implements View.OnClickListener {

	public final TreadmillInputFragment fragment;


	public TreadmillInclineClickListener(TreadmillInputFragment inputFragment) {
		this.fragment = inputFragment;
	}

	@Override
	public final void onClick(View v) {
		TreadmillInputFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");

		// Both elements are unboxed with intValue, so a null element in the pair throws
		// NullPointerException before any dialog is built.
		int i2 = fragment.selectedDuration.getFirst().intValue();
		int i3 = fragment.selectedDuration.getSecond().intValue();
		// requireContext throws if the fragment is not attached, unlike getContext used elsewhere.
		Context requireContext = fragment.requireContext();
		Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
		DurationPickerDialog inclineDialog = new DurationPickerDialog(requireContext, Integer.valueOf(i2), Integer.valueOf(i3));
		// The listener is assigned before show, so it is in place before the user can pick a
		// value.
		inclineDialog.listener = fragment;
		inclineDialog.show();
	}
}
