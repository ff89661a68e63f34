// Stand-in for the chart library's axis base (com.github.mikephil.charting.components.AxisBase): the axis settings the stand-in chart draws by.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

public class AxisBase {
    boolean enabled = true, drawAxisLine = true, drawGridLines = true, drawLabels = true;
    /**
     * This stub always enforces granularity as the smallest x label step, while the library
     * applies it only after setGranularity enables it.
     */
    float granularity = 1f;
    int labelCount = 6;
    DashPathEffect gridDash;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setDrawAxisLine(boolean draw) { drawAxisLine = draw; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawLabels(boolean draw) { drawLabels = draw; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public float getGranularity() { return granularity; }
    public void setLabelCount(int count) { labelCount = count; }
    public int getLabelCount() { return labelCount; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() { return gridDash; }
}
