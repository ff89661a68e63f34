/*
 * Shows the yearly detail screen: it reads the list of monthly totals passed in the launching
 * Intent, lists them in a RecyclerView, and plots them as a line chart. All the work is done in
 * loadViewLayout; the only listener closes the screen.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.ui.adapter.YearListAdapter;
import com.example.a14409.overtimerecord.utils.ChartHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class YearAccountDetailActivity extends BaseActivity {

    @BindView(R.id.finish_head)
    ImageView finishHead;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    LineChart mChart;

    @Override
    protected void loadViewLayout() {
        headTitle.setText("年账单");
        // The list is the "moneyList" extra sent by YearAccountActivity, holding one numeric
        // string per month.
        List<String> moneyList =   getIntent().getStringArrayListExtra("moneyList");

        YearListAdapter adapter = new YearListAdapter();
        adapter.setNewData(moneyList);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);
        mChart = (LineChart) findViewById(R.id.chart);
        // The chart is initialised through the shared ChartHelper before data is set on it.
        ChartHelper.getsInstance().init(mChart);
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        // Exactly twelve entries are read, so a list shorter than twelve throws
        // IndexOutOfBoundsException and a missing extra throws NullPointerException. The x value
        // is i + 1, so the first month plots at 1 and the last at 12.
        for (int i = 0; i < 12; i++) {
            values1.add(new Entry(i + 1, Float.valueOf(moneyList.get(i))));
        }
        // values2 is passed empty, so only the first series carries points.
        ChartHelper.getsInstance().setData(this, values1, values2);

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_year_account_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        finishHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
