// Stand-in for the chart library's x axis (com.github.mikephil.charting.components.XAxis).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    private final ValueFormatter formatter = new ValueFormatter();

    /** Labels are drawn below the chart, the one place that the stand-in draws them. */
    public void setPosition(XAxisPosition position) { }

    public void setAvoidFirstLastClipping(boolean enabled) { }

    public void setLabelRotationAngle(float angle) { }

    public ValueFormatter getValueFormatter() { return formatter; }
}
