// Stand-in for MPAndroidChart's Legend (see charts/LineChart.java).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
