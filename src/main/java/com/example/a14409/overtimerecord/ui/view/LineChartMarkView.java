package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;

import com.example.a14409.overtimerecord.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** The line chart's marker: a small label that formats x values as the chart's x axis does. */
public class LineChartMarkView extends MarkerView {
    private final ValueFormatter xAxisValueFormatter;

    public LineChartMarkView(Context context, ValueFormatter xAxisValueFormatter) {
        super(context, R.layout.layout_markview);
        this.xAxisValueFormatter = xAxisValueFormatter;
    }
}
