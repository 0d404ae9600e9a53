/*
 * Saves the number typed into the measurements dialog. The number is first converted according to
 * the toggle state and the unit flags, then a measurement is created or updated through the
 * session summary view model, depending on the navigation mode. The unit flags and measurement
 * type are fixed at construction, while the binding and view models are read from the fragment at
 * click time. The keyboard is hidden and the dialog dismissed however the save turns out.
 */
package app.nav.args;

import android.view.View;

import app.ongo.client.databinding.AbstractToggleFormBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


import life.ongo.android.app.fragments.session.summary.MeasurementsInputFragment;
import life.ongo.android.app.models.api.health.OGHealthData;
import life.ongo.android.app.models.api.health.OGMeasurementType;
import life.ongo.android.app.viewmodels.SessionSummaryViewModel;
import life.ongo.android.app.extensions.FragmentKt;

public final class SaveMeasurementClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    MeasurementsInputFragment fragment = this.fragment;
    boolean isDistanceUnit = this.isDistanceUnit;
    boolean isWeightUnit = this.isWeightUnit;
    OGMeasurementType measurementType = this.measurementType;
    AbstractToggleFormBinding abstractToggleFormBinding = fragment.binding;
    if (abstractToggleFormBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }

    // weight (kg or lb) <--> height (cm or inches)
    Double parsed = StringsKt.toDoubleOrNull(String.valueOf(abstractToggleFormBinding.mEditText.getText()));
    // Text that does not parse as a number, including empty text, is saved as 0.0 and not
    // rejected.
    double value = parsed == null ? 0.0 : parsed;
    AbstractToggleFormBinding abstractToggleFormBinding2 = fragment.binding;
    if (abstractToggleFormBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }

    // The branches are checked in this order. Toggle on with a distance scales inches toward
    // metres, so 70 becomes about 1.778. Toggle on with a weight scales pounds, so 150 becomes
    // about 68.04. Toggle off with a distance divides by 100, so 180 becomes 1.8. Toggle off with
    // a weight keeps the typed value. When neither flag is set the result is 0.0. If both flags
    // are set, the distance branches win.
    if (abstractToggleFormBinding2.mToggle.isChecked() && isDistanceUnit) {
      value *= 0.025399999187200026;

    } else if (abstractToggleFormBinding2.mToggle.isChecked() && isWeightUnit) {
      value *= 0.4535924;

    } else if (!abstractToggleFormBinding2.mToggle.isChecked() && isDistanceUnit) {
      value /= 100;

    } else if (abstractToggleFormBinding2.mToggle.isChecked() || !isWeightUnit) {
      value = 0.0;
    }

    // A mode other than "create" or "update", including null, saves nothing, but the dialog still
    // closes.
    String mode = fragment.getNavArgs().getMode();

    if (Intrinsics.areEqual(mode, "create")) {
      SessionSummaryViewModel viewModel = fragment.sessionSummaryViewModel;
      if (viewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("sessionSummaryViewModel");
        throw null;
      }

      Intrinsics.checkNotNullParameter(measurementType, "measurementType");
      // A null measurementType throws at this check, so nothing is created.
      viewModel.createMeasurementData(measurementType, value);

    } else if (Intrinsics.areEqual(mode, "update")) {
      // In update mode the record to change comes from the measurements view model. When that
      // model holds no record, nothing is saved and the dialog still closes.
      OGHealthData healthData = fragment.measurementsViewModel.getHealthData();
      if (healthData != null) {
        SessionSummaryViewModel viewModel2 = fragment.sessionSummaryViewModel;
        if (viewModel2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("sessionSummaryViewModel");
          throw null;
        }

        Intrinsics.checkNotNullParameter(healthData, "healthData");
        viewModel2.updateMeasurementData(healthData, value);
      }
    }

    FragmentKt.hideKeyboard(fragment);
    fragment.dismiss();
  }

  /**
   * The fragment
   */
  public final MeasurementsInputFragment fragment;
  /**
   * The isDistanceUnit
   */
  public final boolean isDistanceUnit;
  /**
   * The isWeightUnit
   */
  public final boolean isWeightUnit;
  /**
   * The measurementType
   */
  public final OGMeasurementType measurementType;

  public SaveMeasurementClickListener(MeasurementsInputFragment fragment, boolean isDistanceUnit, boolean isWeightUnit, OGMeasurementType measurementType) {
    this.fragment = fragment;
    this.isDistanceUnit = isDistanceUnit;
    this.isWeightUnit = isWeightUnit;
    this.measurementType = measurementType;
  }
}
