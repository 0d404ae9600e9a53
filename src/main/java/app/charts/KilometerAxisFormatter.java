package app.charts;

import e.d.a.a.e.d_2;

import app.format.UnitFormatter;

public final class KilometerAxisFormatter extends d_2 {
    @Override // e.d.a.a.e.d_2
    public String a(float f, e.d.a.a.c.a axis) {
        // The axis value is divided by 1000 before formatting, so 5000 becomes 5.0.
        return UnitFormatter.instance.formatDuration(f / 1000.0);
    }
}
