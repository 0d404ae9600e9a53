/*
 * Turns distances in meters, and speeds and durations in seconds, into display strings, and
 * formats or parses ISO-8601 date-times. The distance, pace and unit-name methods switch on the
 * static unitSystem, so one assignment to it changes their output for every caller. Imperial
 * values go from meters to feet by multiplying by 3.28084, then from feet to miles by multiplying
 * by 1/5280. String.format uses the default locale, so the decimal separator follows the device
 * setting.
 */
package app.format;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;

import life.ongo.android.app.utils.UnitMeasurementSystem;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.DateTimeParseException;
import org.threeten.bp.temporal.ChronoField;

import timber.log.Timber;

public final class UnitFormatter {

    public static final UnitFormatter instance = new UnitFormatter();
    /**
     * Shared mutable state starting as Metric; each switch reads it at call time, so no instance
     * keeps its own copy.
     */
    public static UnitMeasurementSystem unitSystem = UnitMeasurementSystem.Metric;

    /**
     * Second-chance pattern for both date methods: seconds with 0 to 6 fraction digits after a
     * decimal point, then an optional zone ID and optional offsets in three forms.
     */
    public static final DateTimeFormatter fallbackFormatter = new DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd'T'HH:mm:ss")
            .appendFraction(ChronoField.MICRO_OF_SECOND, 0, 6, true)
            .appendPattern("[VV][x][xx][xxx]")
            .toFormatter();

    public UnitFormatter() {
    }

    /**
     * Prints the UTC instant with ISO_INSTANT. A DateTimeException switches to fallbackFormatter,
     * and any other exception is logged and the current time is printed instead. An exception
     * thrown inside the DateTimeException clause is not caught by the later clause and reaches the
     * caller.
     */
    public final String formatIso8601(ZonedDateTime date) {
        Intrinsics.checkNotNullParameter(date, "date");
        String str;
        try {
            str = date.format(DateTimeFormatter.ISO_INSTANT);
            Intrinsics.checkNotNullExpressionValue(str, "{\n            date.format(DateTimeFormatter.ISO_INSTANT)\n        }");
            return str;
        } catch (DateTimeException e) {
            str = date.format(fallbackFormatter);
            Intrinsics.checkNotNullExpressionValue(str, "{\n            date.format(fallbackISO8601Formatter)\n        }");
            return str;
        } catch (Exception ex) {
            Timber.e(ex);
            str = ZonedDateTime.now().format(DateTimeFormatter.ISO_INSTANT);
            Intrinsics.checkNotNullExpressionValue(str, "{\n            Timber.e(ex)\n            ZonedDateTime.now().format(DateTimeFormatter.ISO_INSTANT)\n        }");
            return str;
        }

    }

    /**
     * Dividing by 1/5280 turns miles into feet and dividing by 3.28084 turns feet into meters, so
     * 1 mile gives 5280 ft, about 1609.34 m.
     */
    public final double milesToMeters(double distance) {
        return distance / 0.0001893939393939394 / 3.28084;
    }

    /**
     * The cut-off is 100 feet, about 30.5 m, not one mile, and abbreviateUnit only drops the
     * decimals. For example, 50 m is 164.04 ft, which passes 100, so 0.0311 mi prints as 0.03 mi,
     * or 0 mi when abbreviated; 20 m is 65.6 ft and prints 66 ft.
     */
    public final String formatFeetOrMiles(double meters, boolean abbreviateUnit) {
        double dp = meters * 3.28084;
        if (dp >= 100) {
            double amt = dp * 0.0001893939393939394;

            String str = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(amt)}, 1));
            Intrinsics.checkNotNullExpressionValue(str, "java.lang.String.format(this, *args)");
            if (abbreviateUnit) {
                str = String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(amt)}, 1));
                Intrinsics.checkNotNullExpressionValue(str, "java.lang.String.format(this, *args)");
            }
            str = Intrinsics.stringPlus(str, " mi");
            return str;

        }

        String str = String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(dp)}, 1));
        Intrinsics.checkNotNullExpressionValue(str, "java.lang.String.format(this, *args)");
        str = Intrinsics.stringPlus(str, " ft");
        return str;

    }

    /**
     * A unitSystem value matching neither case throws NoWhenBranchMatchedException.
     */
    public final String formatDistance(double meters, boolean abbreviateUnit) {
        String str;
        switch (this.unitSystem) {
            case Metric:
                str = formatKilometersOrMeters(meters, abbreviateUnit);
                break;
            case Imperial:
                str = formatFeetOrMiles(meters, abbreviateUnit);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return str;
    }

    /**
     * Returns an unrounded number in kilometers or miles: 1500 m gives 1.5 under Metric and about
     * 0.932 under Imperial.
     */
    public final double convertDistance(double meters) {
        double m;
        switch (this.unitSystem) {
            case Metric:

                m = meters * 0.001;
                break;
            case Imperial:

                meters = meters * 3.28084;
                m = meters * 0.0001893939393939394;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return m;
    }

    /**
     * Switches to kilometers at 1000 m, with the same decimals rule: 1234.5 m prints 1.23 km, or 1
     * km when abbreviated. Rounding happens after the test, so 999.6 m prints 1000 m.
     */
    public final String formatKilometersOrMeters(double meters, boolean abbreviateUnit) {
        String s;
        if (meters >= 1000.0) {
            double dist = meters * 0.001;

            s = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(dist)}, 1));
            Intrinsics.checkNotNullExpressionValue(s, "java.lang.String.format(this, *args)");

            if (abbreviateUnit) {
                s = String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(dist)}, 1));
                Intrinsics.checkNotNullExpressionValue(s, "java.lang.String.format(this, *args)");
            }
            s = Intrinsics.stringPlus(s, " km");
            return s;
        }

        s = String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(meters)}, 1));
        Intrinsics.checkNotNullExpressionValue(s, "java.lang.String.format(this, *args)");
        s = Intrinsics.stringPlus(s, " m");
        return s;
    }

    public final String getDistanceUnitName() {
        String str;
        switch (this.unitSystem) {
            case Metric:

                str = "Kilometers";
                break;
            case Imperial:

                str = "Miles";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return str;
    }

    /**
     * True selects the plural word and false the singular; no short form such as km is returned.
     */
    public final String getDistanceUnitWord(boolean abbreviateUnit) {
        String str;
        switch (this.unitSystem) {
            case Metric:
                if (abbreviateUnit) {
                    str = "kilometers";
                } else {
                    str = "kilometer";
                }
                break;
            case Imperial:
                if (abbreviateUnit) {
                    str = "miles";
                } else {
                    str = "mile";
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return str;
    }

    /**
     * Inverts distance units per second into seconds per kilometer or mile, then formats that with
     * formatDuration. For example, 5000 m in 1500 s is 3.333 m/s. Metric gives 0.003333 km/s, a
     * pace of 300 s, printed as 05:00. Imperial gives about 0.00207 mi/s and 482.8 s, printed as
     * 08:02. A non-positive input returns -- before any division.
     */
    public final String formatPace(double meters, double seconds) {
        if (meters <= 0.0 || seconds <= 0.0) {
            return "--";
        }
        double mph = meters / seconds;
        double converted;
        switch (this.unitSystem) {
            case Metric:
                converted = 0.001;
                break;
            case Imperial:
                mph = mph * 3.28084;
                converted = 0.0001893939393939394;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        double pace = 1 / (mph * converted);

        return formatDuration(pace);
    }

    /**
     * Reads the system from its argument, not from the shared unitSystem.
     */
    public final String getWeightUnit(UnitMeasurementSystem measurementSystem) {
        Intrinsics.checkNotNullParameter(measurementSystem, "measurementSystem");
        String str;
        switch (measurementSystem) {
            case Metric:

                str = "kg";
                break;
            case Imperial:

                str = "lbs";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return str;
    }

    /**
     * Hours and total minutes are floored from the millisecond count. Minutes wrap modulo 60 only
     * when an hour prefix is added, and seconds are the whole seconds modulo 60. For example,
     * 3725.9 s gives 1 hour, 62 minutes wrapped to 2, and 5 seconds, so it prints 1:02:05. 754 s
     * has no hour part and prints 12:34.
     */
    public final String formatDuration(double seconds) {
        if (seconds <= 0.0) {
            return "--";
        }
        double millis = seconds / 0.001;
        double hours = Math.floor(2.777777777777778e-07 * millis);
        double minutes = Math.floor(millis * 1.6666666666666667e-05);
        String time;
        if (hours > 0.0) {
            time = String.format("%.0f:", Arrays.copyOf(new Object[]{Double.valueOf(hours)}, 1));
            Intrinsics.checkNotNullExpressionValue(time, "java.lang.String.format(this, *args)");
            time = Intrinsics.stringPlus("", time);
            minutes %= (double) 60;
        } else {
            time = "";
        }


        double secs = Math.floor(seconds) % 60;
        String durationString = String.format("%02.0f:%02.0f", Arrays.copyOf(new Object[]{Double.valueOf(minutes), Double.valueOf(secs)}, 2));
        Intrinsics.checkNotNullExpressionValue(durationString, "java.lang.String.format(this, *args)");
        durationString = Intrinsics.stringPlus(time, durationString);

        return durationString;
    }

    /**
     * Tries the default parser, which needs an offset, and on a DateTimeParseException retries
     * with fallbackFormatter. A failure of that retry reaches the caller. Other exceptions from
     * the first parse are logged, and the current time is returned.
     */
    public final ZonedDateTime parseIso8601(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        ZonedDateTime myD;
        try {
            myD = ZonedDateTime.parse(date);
            Intrinsics.checkNotNullExpressionValue(myD, "{\n            ZonedDateTime.parse(date)\n        }");
            return myD;
        } catch (DateTimeParseException parseEx) {
            myD = ZonedDateTime.parse(date, fallbackFormatter);
            Intrinsics.checkNotNullExpressionValue(myD, "{\n            ZonedDateTime.parse(date, fallbackISO8601Formatter)\n        }");
            return myD;
        } catch (Exception ex) {
            Timber.e(ex);
            myD = ZonedDateTime.now();
            Intrinsics.checkNotNullExpressionValue(myD, "{\n            Timber.e(ex)\n            ZonedDateTime.now()\n        }");
            return myD;
        }
    }
}
