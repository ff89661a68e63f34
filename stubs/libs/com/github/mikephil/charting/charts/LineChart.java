// Stand-in for the chart library's line chart (com.github.mikephil.charting.charts.LineChart): draws each data set as a line over a y grid, with x labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private LineData data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private MarkerView marker;
    private String noDataText = "No chart data available.";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG), text = new Paint(Paint.ANTI_ALIAS_FLAG),
            noData = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        text.setTextSize(10 * density);
        text.setColor(0xff555555);
        noData.setTextSize(12 * density);
        noData.setTextAlign(Paint.Align.CENTER);
    }

    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() { invalidate(); }

    /**
     * The default description text is empty here, while the library's default description shows a
     * placeholder label.
     */
    public void setDescription(Description description) { this.description = description; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { noData.setColor(color); }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    /**
     * The right axis is kept only for its settings; this stub never draws it, although the library
     * draws a right axis by default.
     */
    public YAxis getAxisRight() { return axisRight; }
    /**
     * The marker is stored and never drawn; the library shows it over a highlighted entry, which
     * this stub never has.
     */
    public void setMarker(MarkerView marker) { this.marker = marker; }

    /** Looks and gestures are accepted; the stand-in chart has a plain background and takes no gestures. */
    public void setDrawGridBackground(boolean enabled) { }
    public void setDrawBorders(boolean enabled) { }
    public void setTouchEnabled(boolean enabled) { }
    public void setDragEnabled(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setScaleXEnabled(boolean enabled) { }
    public void setScaleYEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    public void setDoubleTapToZoomEnabled(boolean enabled) { }
    public void setHighlightPerDragEnabled(boolean enabled) { }
    public void setDragDecelerationEnabled(boolean enabled) { }
    public void setDragDecelerationFrictionCoef(float coef) { }

    @Override
    protected void onDraw(Canvas canvas) {
        // Starting yMin and yMax at zero keeps zero inside the y range, so values 5 to 9 give an
        // axis from 0 to 9, unlike the library, which fits the axis to the data.
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = 0;
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noData);
            return;
        }
        if (xMax == xMin) xMax = xMin + 1;
        if (yMax == yMin) yMax = yMin + 1;
        float left = (axisLeft.isEnabled() ? 40 : 12) * density, top = 16 * density;
        float w = getWidth() - left - 16 * density, h = getHeight() - top - 24 * density;
        ValueFormatter f = xAxis.getValueFormatter();
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xffcccccc);
        for (int i = 0; i <= 4 && axisLeft.isEnabled(); i++) {
            float v = yMin + (yMax - yMin) * i / 4, y = top + h - h * i / 4;
            line(canvas, axisLeft, left, y, left + w, y);
            text.setTextAlign(Paint.Align.RIGHT);
            // Y labels use the x axis formatter here; in the library each axis formats its own
            // labels.
            canvas.drawText(f.getFormattedValue(v), left - 4 * density, y + text.getTextSize() / 3, text);
        }
        if (axisLeft.isDrawZeroLineEnabled()) canvas.drawLine(left, top + h * yMax / (yMax - yMin), left + w, top + h * yMax / (yMax - yMin), paint);
        if (xAxis.isEnabled()) {
            float step = Math.max(xAxis.getGranularity(), (xMax - xMin) / Math.max(1, xAxis.getLabelCount() - 1));
            text.setTextAlign(Paint.Align.CENTER);
            for (float v = xMin; v <= xMax + step / 1000; v += step) {
                float x = left + w * (v - xMin) / (xMax - xMin);
                line(canvas, xAxis, x, top, x, top + h);
                if (xAxis.isDrawLabelsEnabled()) canvas.drawText(f.getFormattedValue(v), x, top + h + 16 * density, text);
            }
            if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(left, top + h, left + w, top + h, paint);
        }
        text.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            Path path = new Path();
            for (Entry e : set.getValues()) {
                float x = left + w * (e.getX() - xMin) / (xMax - xMin), y = top + h - h * (e.getY() - yMin) / (yMax - yMin);
                if (path.isEmpty()) path.moveTo(x, y); else path.lineTo(x, y);
            }
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            text.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
            for (Entry e : set.getValues()) {
                float x = left + w * (e.getX() - xMin) / (xMax - xMin), y = top + h - h * (e.getY() - yMin) / (yMax - yMin);
                canvas.drawCircle(x, y, set.getCircleRadius() * density, paint);
                canvas.drawText(f.getFormattedValue(e.getY()), x, y - (set.getCircleRadius() + 3) * density, text);
            }
            text.setTextSize(10 * density);
        }
        text.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - 4 * density, getHeight() - 4 * density, text);
    }

    private void line(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        if (!axis.isDrawGridLinesEnabled()) return;
        paint.setPathEffect(axis.getGridDashPathEffect());
        canvas.drawLine(x1, y1, x2, y2, paint);
        paint.setPathEffect(null);
    }
}
