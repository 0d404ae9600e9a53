package app.charts;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import app.format.UnitFormatter;

public final class KilometerAxisFormatter extends ValueFormatter {
    @Override
    public String getAxisLabel(float f, AxisBase axis) {
        // The axis value is divided by 1000 before formatting, so 5000 becomes 5.0.
        return UnitFormatter.instance.formatDuration(f / 1000.0);
    }
}
