/*
 * Hosts MonthlyFragment in the root_fragment container and reports a show event for the statistics
 * page. When the starting intent carries a "selectStartTime" extra, that long is copied into the
 * fragment's arguments under the same key. Otherwise the fragment gets no arguments.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.ui.fragment.MonthlyFragment;

public class StatisticsActivity extends BaseActivity {

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadViewLayout() {
        MonthlyFragment monthlyFragment = new MonthlyFragment();
        // hasExtra guards the copy, so the fallback 0 of getLongExtra is never passed to the
        // fragment.
        if (getIntent().hasExtra("selectStartTime")) {
            Bundle bundle = new Bundle();
            bundle.putLong("selectStartTime", getIntent().getLongExtra("selectStartTime", 0));
            monthlyFragment.setArguments(bundle);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // replace removes any fragment already in root_fragment, so a repeated call leaves a
        // single MonthlyFragment there.
        fragmentTransaction.replace(R.id.root_fragment, monthlyFragment);
        fragmentTransaction.commit();

        NetUtils.report("统计页面", NetUtils.REPORT_TYPE_SHOW);
    }

    @Override
    protected void setListener() {


    }

    @Override
    protected int getContentId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }
}
