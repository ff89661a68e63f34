// Stand-in for the chart library's value formatter (com.github.mikephil.charting.formatter.ValueFormatter): a number as a label.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("0.##");

    public String getFormattedValue(float value) { return format.format(value); }
}
