/*
 * Closes the measurements input dialog on click, hiding the soft keyboard first and then
 * dismissing the dialog.
 */
package app.nav.args;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import life.ongo.android.app.extensions.FragmentKt;

import life.ongo.android.app.fragments.session.summary.MeasurementsInputFragment;

public final class CloseMeasurementsClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    MeasurementsInputFragment dialog = fragment;
    int measurementsInputFragment = MeasurementsInputFragment.NO_VALUE;
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    // The keyboard is hidden before dismiss() while the dialog is still showing.
    // SaveMeasurementClickListener ends its click with the same two steps in the same order.
    FragmentKt.hideKeyboard(dialog);
    dialog.dismiss();
  }

  /**
   * The fragment
   */
  public final MeasurementsInputFragment fragment;

  public CloseMeasurementsClickListener(MeasurementsInputFragment fragment) {
    this.fragment = fragment;
  }
}
