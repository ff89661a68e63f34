package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.utils.SaveShare;

/**
 * The pay-cycle setting: the day of the month on which the pay period starts, stored as SaveShare "checking"
 * (1 when unset), which the home and statistics tabs read when they show. Days 1 to 28 exist in every month.
 */
public class CheckingActivity extends BaseActivity {
    private ListView lv_checking;
    private TextView tv_checking;

    @Override
    protected int getContentId() {
        return R.layout.activity_checking;
    }

    @Override
    protected void loadViewLayout() {
        lv_checking = findViewById(R.id.lv_checking);
        tv_checking = findViewById(R.id.tv_checking);
        String[] days = new String[28];
        for (int i = 0; i < days.length; i++) {
            days[i] = "每月" + (i + 1) + "日";
        }
        lv_checking.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, days));
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void setListener() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        lv_checking.setOnItemClickListener((parent, view, position, id) -> {
            SaveShare.saveValue(this, "checking", String.valueOf(position + 1));
            show();
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        show();
    }

    private void show() {
        int day = SaveShare.getNumberValue(this, "checking").intValue();
        lv_checking.setItemChecked(day - 1, true);
        tv_checking.setText(day == 1 ? "考勤周期：每月1日至当月最后一天"
                : "考勤周期：每月" + day + "日至次月" + (day - 1) + "日");
    }
}
