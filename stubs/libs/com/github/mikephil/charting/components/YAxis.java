// Stand-in for the chart library's y axis (com.github.mikephil.charting.components.YAxis).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean drawZeroLine;

    public void setDrawZeroLine(boolean draw) { drawZeroLine = draw; }

    public boolean isDrawZeroLineEnabled() { return drawZeroLine; }
}
