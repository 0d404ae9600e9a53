// Stand-in for MPAndroidChart's LineDataSet (see charts/LineChart.java): the entries of one line and
// how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private float lineWidth = 2.5f;
    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private boolean drawCircles = true;
    private boolean drawValues = true;
    private boolean drawFilled;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() { return entries; }

    public String getLabel() { return label; }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public float getLineWidth() { return lineWidth; }

    /**
     * The width is kept as given and is scaled by display density only when drawn, unlike
     * MPAndroidChart, which clamps it to 0–10.
     */
    public void setLineWidth(float width) { this.lineWidth = width; }

    public int getFillColor() { return fillColor; }

    public void setFillColor(int color) { this.fillColor = color; }

    public int getFillAlpha() { return fillAlpha; }

    public void setFillAlpha(int alpha) { this.fillAlpha = alpha; }

    public void setDrawCircles(boolean enabled) { this.drawCircles = enabled; }

    public void setDrawValues(boolean enabled) { this.drawValues = enabled; }

    public void setDrawFilled(boolean enabled) { this.drawFilled = enabled; }
}
