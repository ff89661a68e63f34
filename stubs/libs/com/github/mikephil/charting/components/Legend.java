// Stand-in for the chart library's legend (com.github.mikephil.charting.components.Legend): only its switch; the stand-in chart draws no legend.
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
