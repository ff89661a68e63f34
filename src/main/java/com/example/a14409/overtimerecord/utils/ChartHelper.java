/*
 * Holds one shared LineChart and configures it as a static two-line chart. init() must run first,
 * since setData() reads the chart stored there. The first setData() on a chart without data builds
 * two data sets, black and gray, sets up the axes, turns off touch, drag and zoom, and attaches a
 * LineChartMarkView. Later calls only swap the entry lists of the first two data sets and redraw
 * the chart.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.graphics.Color;

import com.example.a14409.overtimerecord.ui.view.LineChartMarkView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ChartHelper {

    private LineChart mChart;

    /**
     * One instance for the whole process, keeping a reference to the last chart passed to init().
     */
    private static ChartHelper sInstance = null;

    /**
     * Creates the instance on the first call. The second null check inside the lock stops a thread
     * that waited for the lock from creating another instance.
     */
    public static ChartHelper getsInstance() {
        if (sInstance==null) {
            synchronized (ChartHelper.class) {
                if (sInstance==null) {
                    sInstance = new ChartHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Replaces the stored chart, so all later setData() calls act on this chart. While the chart
     * has no data, it shows "没有数据" in blue, and its legend is hidden.
     */
    public LineChart init(LineChart chart) {
        this.mChart = chart;
        Description description = new Description();
        description.setText(" ");
        mChart.setDescription(description);
        mChart.setNoDataText("没有数据");
        mChart.setNoDataTextColor(Color.BLUE);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBorders(false);
        mChart.getLegend().setEnabled(false);
        return mChart;
    }

    public void setData(Context context,ArrayList<Entry> values,ArrayList<Entry> values2) {
        // Update path, which expects the existing data to hold at least two LineDataSets, as built
        // by the else branch. notifyDataChanged recomputes the data's value ranges and
        // notifyDataSetChanged lets the chart recalculate before invalidate redraws it.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            // get the first DataSet
            LineDataSet set1 = (LineDataSet) mChart.getData()
                    .getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) mChart.getData()
                    .getDataSetByIndex(1);
            set1.setValues(values);
            set2.setValues(values2);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        }else {

            LineDataSet set1 = createdLineDataSet(values,"name1", Color.BLACK);

            LineDataSet set2 = createdLineDataSet(values2,"name2",Color.GRAY);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            dataSets.add(set1);
            dataSets.add(set2);
            LineData lineData = new LineData(dataSets);
            mChart.setData(lineData);
            mChart.invalidate();
            XAxis xAxis = mChart.getXAxis();
            xAxis.setEnabled(true);
            xAxis.setDrawAxisLine(true);
            xAxis.setDrawGridLines(true);
            xAxis.setDrawLabels(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置x轴显示位置。默认值TOP,
            xAxis.setGranularity(1); // 设置轴线间最小间隔值。
            xAxis.setLabelCount(12); // 最大值：label的个数
            xAxis.enableGridDashedLine(10, 10, 0); // 设置九宫格虚线效果
            // 当x轴不能全部显示所有的label时，设置这个可以让左右两个label全部显示出来
            xAxis.setAvoidFirstLastClipping(true);
            // 使x轴的label倾斜
            xAxis.setLabelRotationAngle(10);



           // 隐藏右边y轴

            mChart.getAxisRight().setEnabled(false);



            // Y轴刻度设置

            YAxis yAxis = mChart.getAxisLeft();

            //三个参数分别是线的长度，间隙长度，第三个参数貌似是线开始的位置的偏移

            yAxis.enableGridDashedLine(10, 10, 0);
            //绘制0线 即0值显示红横线那条线
            yAxis.setDrawZeroLine(false);

            // 禁用触摸、拖动和缩放
            mChart.setTouchEnabled(false);
            mChart.setDragEnabled(false);
            mChart.setScaleEnabled(false);
            mChart.setScaleXEnabled(false);
            mChart.setScaleYEnabled(false);
            mChart.setPinchZoom(false);
            mChart.setDoubleTapToZoomEnabled(false);
            mChart.setHighlightPerDragEnabled(false);

            // 设置拖拽效果
            mChart.setDragDecelerationEnabled(false);
            mChart.setDragDecelerationFrictionCoef(0.99f);
            // The marker formats x values with the same value formatter as the x axis.
            LineChartMarkView mv = new LineChartMarkView(context, xAxis.getValueFormatter());
            mv.setChartView(mChart); // For bounds control
            mChart.setMarker(mv); // Set the marker to the chart
        }
    }

    /**
     * Builds a data set that uses the given color for both the line and its circles, with line
     * width 1, circle radius 3, a red dashed highlight line of width 2 and value labels at text
     * size 9. Filling under the line is turned off.
     */
    private LineDataSet createdLineDataSet(ArrayList<Entry> values,String name,int color) {
        LineDataSet dataSet;
        // create a dataset and give it a type
        dataSet = new LineDataSet(values, name);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(3f);

        dataSet.enableDashedHighlightLine(5, 5, 0);
        dataSet.setHighlightLineWidth(2f);
        dataSet.setHighlightEnabled(true);
        dataSet.setHighLightColor(Color.RED);

        dataSet.setValueTextSize(9f);

        dataSet.setDrawFilled(false);

        DecimalFormat mFormat = new DecimalFormat("###,###,##0");
        dataSet.setFillColor(Color.BLACK);
        return dataSet;
    }
}
