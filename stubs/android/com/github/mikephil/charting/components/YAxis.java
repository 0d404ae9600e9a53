// Stand-in for MPAndroidChart's YAxis (see charts/LineChart.java).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
