// Stand-in for MPAndroidChart's AxisBase (see charts/LineChart.java): the axis switches and label
// formatter the run summary sets.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected ValueFormatter mAxisValueFormatter;

    public void setDrawGridLines(boolean enabled) { this.mDrawGridLines = enabled; }

    public void setDrawAxisLine(boolean enabled) { this.mDrawAxisLine = enabled; }

    public void setDrawLabels(boolean enabled) { this.mDrawLabels = enabled; }

    /**
     * Gives null until a formatter is set, unlike MPAndroidChart, which creates a default one.
     */
    public ValueFormatter getValueFormatter() { return mAxisValueFormatter; }

    public void setValueFormatter(ValueFormatter formatter) { this.mAxisValueFormatter = formatter; }
}
