package app.nav.args;

import android.view.View;

import app.ongo.client.databinding.AbstractToggleFormBinding;
import app.format.UnitFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import kotlinx.coroutines.Dispatchers;

import life.ongo.android.app.fragments.session.summary.MeasurementsInputFragment;
import life.ongo.android.app.models.api.health.OGHealthData;
import life.ongo.android.app.models.api.health.OGMeasurementType;
import life.ongo.android.app.viewmodels.SessionSummaryViewModel;
import life.ongo.android.app.viewmodels.SessionSummaryViewModel$createMeasurementData$1;
import life.ongo.android.app.viewmodels.SessionSummaryViewModel$updateMeasurementData$1;

/**
 * Saves the typed measurement after converting it by toggle state and unit flags, then closes the
 * input.
 */
public final class SaveMeasurementClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    MeasurementsInputFragment fragment = this.fragment;
    boolean shouldReverseConversion = this.shouldReverseConversion;
    boolean isImperial = this.isImperial;
    OGMeasurementType measurementType = this.measurementType;
    AbstractToggleFormBinding abstractToggleFormBinding = fragment.binding;
    if (abstractToggleFormBinding == null) {
      Intrinsics.n("binding");
      throw null;
    }

    // weight (kg or lb) <--> height (cm or inches)
    Double parsed = TypeUtilsKt.u2(String.valueOf(abstractToggleFormBinding.mEditText.getText()));
    // Input whose parse result is null, such as empty text, is stored as 0.0.
    double unit = parsed == null ? 0.0 : parsed;
    AbstractToggleFormBinding abstractToggleFormBinding2 = fragment.binding;
    if (abstractToggleFormBinding2 == null) {
      Intrinsics.n("binding");
      throw null;
    }

    // Inch-to-metre factor: 70 typed becomes about 1.778.
    if (abstractToggleFormBinding2.mToggle.isChecked() && shouldReverseConversion) {
      UnitFormatter unitFormatter = UnitFormatter.instance;
      unit *= 0.025399999187200026;

    } else if (abstractToggleFormBinding2.mToggle.isChecked() && isImperial) {
      UnitFormatter unitFormatter2 = UnitFormatter.instance;
      unit *= 0.4535924;

    } else if (!abstractToggleFormBinding2.mToggle.isChecked() && shouldReverseConversion) {
      unit /= 100;

    } else if (abstractToggleFormBinding2.mToggle.isChecked() || !isImperial) {
      unit = 0.0;
    }

    // Only "create" and "update" store anything. Any other mode skips saving and goes straight to
    // the closing calls.
    String mode = ((MeasurementsInputFragmentArgs)fragment.navArgs.getValue()).mode;

    if (Intrinsics.areEqual(mode, "create")) {
      SessionSummaryViewModel viewModel = fragment.sessionSummaryViewModel;
      if (viewModel == null) {
        Intrinsics.n("sessionSummaryViewModel");
        throw null;
      }

      Intrinsics.e(measurementType, "measurementType");
      Dispatchers dispatchers = Dispatchers.a_4;
      TypeUtilsKt.f1(TypeUtilsKt.c(Dispatchers.c), null, null, new SessionSummaryViewModel$createMeasurementData$1(viewModel, measurementType, unit, null), 3, null);

    } else if (Intrinsics.areEqual(mode, "update")) {
      // In update mode with no existing healthData, nothing is stored.
      OGHealthData healthData = fragment.getMeasurementData().healthData;
      if (healthData != null) {
        SessionSummaryViewModel viewModel2 = fragment.sessionSummaryViewModel;
        if (viewModel2 == null) {
          Intrinsics.n("sessionSummaryViewModel");
          throw null;
        }

        Intrinsics.e(healthData, "healthData");
        Dispatchers dispatchers2 = Dispatchers.a_4;
        TypeUtilsKt.f1(TypeUtilsKt.c(Dispatchers.c), null, null, new SessionSummaryViewModel$updateMeasurementData$1(viewModel2, healthData, unit, null), 3, null);
      }
    }

    // These run on every path, whether or not a value was saved.
    TypeUtilsKt.Q0(fragment);
    fragment.K(false, false);
  }

  /**
   * The fragment
   */
  public final MeasurementsInputFragment fragment;
  /**
   * The shouldReverseConversion
   */
  public final boolean shouldReverseConversion;
  /**
   * The isImperial
   */
  public final boolean isImperial;
  /**
   * The measurementType
   */
  public final OGMeasurementType measurementType;

  public SaveMeasurementClickListener(MeasurementsInputFragment fragment, boolean shouldReverseConversion, boolean isImperial, OGMeasurementType measurementType) {
    this.fragment = fragment;
    this.shouldReverseConversion = shouldReverseConversion;
    this.isImperial = isImperial;
    this.measurementType = measurementType;
  }
}
