// Stand-in for the chart library's chart data (com.github.mikephil.charting.data.LineData): the line series of one chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) { this.dataSets = dataSets; }

    public int getDataSetCount() { return dataSets.size(); }

    public ILineDataSet getDataSetByIndex(int index) { return dataSets.get(index); }

    /** The stand-in chart measures its data on each drawing, so there is nothing to recompute. */
    public void notifyDataChanged() { }
}
