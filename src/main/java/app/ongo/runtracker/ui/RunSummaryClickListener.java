/*
 * Click handler that closes the run summary screen by calling finishWithResult on the fragment it
 * was built with.
 */
package app.ongo.runtracker.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.run_tracker.RunSummaryFragment;

public final class RunSummaryClickListener implements View.OnClickListener {

	public final RunSummaryFragment fragment;

	public RunSummaryClickListener(RunSummaryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		RunSummaryFragment this$0 = fragment;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		// The clicked view is ignored; only the stored fragment is used.
		this$0.finishWithResult();
	}
}
