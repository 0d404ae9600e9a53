// Stand-in for MPAndroidChart's ComponentBase (see charts/LineChart.java): the enabled flag and text
// colour that every chart component has.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() { return mEnabled; }

    public void setEnabled(boolean enabled) { this.mEnabled = enabled; }

    public int getTextColor() { return mTextColor; }

    public void setTextColor(int color) { this.mTextColor = color; }
}
