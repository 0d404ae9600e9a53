package app.charts;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import app.format.UnitFormatter;

public final class KilometerAxisFormatter extends ValueFormatter {
    @Override
    public String getAxisLabel(float f, AxisBase axis) {
        // The axis value is the seconds since the run's first sample, so 90 becomes 01:30.
        return UnitFormatter.instance.formatDuration(f);
    }
}
