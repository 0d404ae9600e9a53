/*
 * Recolors two labels of the measurements form whenever its toggle changes state. The two colors
 * are fixed at construction. The fragment's binding is read on each change, so the listener only
 * works once that binding has been set.
 */
package app.nav.args;

import android.widget.CompoundButton;

import app.ongo.client.databinding.AbstractToggleFormBinding;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.session.summary.MeasurementsInputFragment;

public final class MeasurementsToggleListener implements CompoundButton.OnCheckedChangeListener {
  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
    int color = activeColor;
    int color2 = inactiveColor;
    MeasurementsInputFragment measurementsInputFragment = fragment;
    // The colors swap with the state. With the toggle on, the subtitle gets activeColor and the
    // detail gets inactiveColor; with it off, the subtitle gets inactiveColor and the detail gets
    // activeColor.
    int textColor = isOn ? color : color2;
    int detailColor = isOn ? color2 : color;
    AbstractToggleFormBinding abstractToggleFormBinding = measurementsInputFragment.binding;
    // The binding is a late-initialized property, so a change that arrives before it is set throws
    // UninitializedPropertyAccessException.
    if (abstractToggleFormBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    abstractToggleFormBinding.mSubtitle.setTextColor(textColor);
    AbstractToggleFormBinding abstractToggleFormBinding2 = measurementsInputFragment.binding;
    if (abstractToggleFormBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    abstractToggleFormBinding2.mDetail.setTextColor(detailColor);
  }

  /**
   * The activeColor
   */
  public final int activeColor;
  /**
   * The inactiveColor
   */
  public final int inactiveColor;
  /**
   * The fragment
   */
  public final MeasurementsInputFragment fragment;

  public MeasurementsToggleListener(int color, int color2, MeasurementsInputFragment fragment) {
    this.activeColor = color;
    this.inactiveColor = color2;
    this.fragment = fragment;
  }
}
