/*
 * Turns a length in meters or a mass in kilograms into a whole-number label in one measurement
 * system, optionally followed by a unit. Each format method converts, rounds with Math.rint and
 * prints through the shared "#" DecimalFormat, then picks the unit by a second look at the same
 * ordinal: 0 gives inches or pounds, 1 gives centimeters or kilograms, and any other ordinal
 * throws NoWhenBranchMatchedException.
 */
package app.charts;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;

import kotlin.NoWhenBranchMatchedException;

import app.format.UnitFormatter;

import life.ongo.android.app.utils.UnitMeasurementSystem;

public final class MeasurementFormatter {
    public final UnitMeasurementSystem measurementSystem;
    public final boolean includeUnit;
    public final DecimalFormat decimalFormat;

    /**
     * Bit 1 of i replaces the given system with UnitFormatter.unitSystem and bit 2 forces
     * includeUnit to true; with i = 3 both arguments are ignored, and other bits have no effect.
     */
    public MeasurementFormatter(UnitMeasurementSystem unitMeasurementSystem, boolean includeUnit, int i) {
        if ((i & 1) != 0) {
            UnitFormatter unitFormatter = UnitFormatter.instance;
            unitMeasurementSystem = UnitFormatter.unitSystem;
        }
        includeUnit = (i & 2) != 0 ? true : includeUnit;
        Intrinsics.checkNotNullParameter(unitMeasurementSystem, "measurementSystem");
        this.measurementSystem = unitMeasurementSystem;
        this.includeUnit = includeUnit;
        this.decimalFormat = new DecimalFormat("#");
    }

    public final String formatDistance(double d) {
        String str;
        String str2;
        int ordinal = this.measurementSystem.ordinal();
        if (ordinal == 0) {
            DecimalFormat decimalFormat = this.decimalFormat;
            UnitFormatter unitFormatter = UnitFormatter.instance;
            // Divides by about 0.0254 meters per inch, so 1.8 becomes rint(70.87) = 71, shown as
            // "71 in" with the unit. Math.rint sends exact halves to the even neighbour, so 2.5
            // prints as 2.
            str = decimalFormat.format(Math.rint(d / 0.025399999187200026));
        } else if (ordinal != 1) {
            throw new NoWhenBranchMatchedException();
        } else {
            str = this.decimalFormat.format(Math.rint(d * 100.0d));
        }
        int ordinal2 = this.measurementSystem.ordinal();
        if (ordinal2 != 0) {
            if (ordinal2 != 1) {
                throw new NoWhenBranchMatchedException();
            }
            str2 = "cm";
        } else {
            str2 = "in";
        }
        StringBuilder sb = new StringBuilder(str);
        if (this.includeUnit) {
            sb.append(Intrinsics.stringPlus(" ", str2));
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "str.toString()");
        return sb2;
    }

    public final String formatWeight(double d) {
        String str;
        String str2;
        int ordinal = this.measurementSystem.ordinal();
        if (ordinal == 0) {
            DecimalFormat decimalFormat = this.decimalFormat;
            UnitFormatter unitFormatter = UnitFormatter.instance;
            // Multiplies by 2.204623 pounds per kilogram, so 70 gives rint(154.32) = 154, shown as
            // "154 lbs".
            str = decimalFormat.format(Math.rint(d * 2.204623));
        } else if (ordinal != 1) {
            throw new NoWhenBranchMatchedException();
        } else {
            str = this.decimalFormat.format(Math.rint(d));
        }
        int ordinal2 = this.measurementSystem.ordinal();
        if (ordinal2 != 0) {
            if (ordinal2 != 1) {
                throw new NoWhenBranchMatchedException();
            }
            str2 = "kg";
        } else {
            str2 = "lbs";
        }
        StringBuilder sb = new StringBuilder(str);
        if (this.includeUnit) {
            sb.append(Intrinsics.stringPlus(" ", str2));
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "str.toString()");
        return sb2;
    }
}
