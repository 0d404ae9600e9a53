/*
 * Sets the strength fragment's static unit system from the switch state, with unchecked meaning
 * Metric and checked meaning Imperial, and has the fragment update its unit labels to match.
 */
package app.ui.session.strength;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.utils.UnitMeasurementSystem;

public final class UnitSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SessionStrengthFragment fragment;

    public UnitSwitchListener(SessionStrengthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SessionStrengthFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!z) {
            // Because the unit system is static, the choice is shared by every
            // SessionStrengthFragment and is also what SessionLogSubmitClickListener reads for the
            // weight unit.
            SessionStrengthFragment.unitSystem = UnitMeasurementSystem.Metric;
            fragment.updateUnitLabels(UnitMeasurementSystem.Metric);
            return;
        }
        SessionStrengthFragment.unitSystem = UnitMeasurementSystem.Imperial;
        fragment.updateUnitLabels(UnitMeasurementSystem.Imperial);
    }
}
