// Stand-in for the chart library's line series (com.github.mikephil.charting.data.LineDataSet): points and the look of their line.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private List<Entry> values;
    private int color = 0xff8cc8ff, circleColor = 0xff8cc8ff;
    private float lineWidth = 1f, circleRadius = 4f, valueTextSize = 9f;

    /** The label names the series in a legend, which the stand-in chart doesn't draw. */
    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    @Override public List<Entry> getValues() { return values; }
    public void setValues(List<Entry> values) { this.values = values; }
    @Override public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    @Override public int getCircleColor() { return circleColor; }
    public void setCircleColor(int color) { circleColor = color; }
    @Override public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float width) { lineWidth = width; }
    @Override public float getCircleRadius() { return circleRadius; }
    public void setCircleRadius(float radius) { circleRadius = radius; }
    @Override public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float size) { valueTextSize = size; }

    /** Highlighting and filling are accepted; the stand-in chart highlights nothing and draws plain lines. */
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) { }
    public void setHighlightLineWidth(float width) { }
    public void setHighlightEnabled(boolean enabled) { }
    public void setHighLightColor(int color) { }
    public void setDrawFilled(boolean filled) { }
    public void setFillColor(int color) { }
}
