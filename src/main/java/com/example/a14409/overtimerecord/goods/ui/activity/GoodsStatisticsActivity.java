/*
 * Shows the monthly goods fragment alone in this activity's root frame and reports a page show.
 * When the launching intent carries selectStartTime, its value is copied into the fragment's
 * arguments; otherwise, the fragment gets no arguments.
 */
package com.example.a14409.overtimerecord.goods.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.goods.ui.fragment.GoodsMonthlyFragment;
import com.example.a14409.overtimerecord.http.NetUtils;

public class GoodsStatisticsActivity extends BaseActivity {
    @Override
    protected int getContentId() {
        return R.layout.goods_activity_statistics;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadViewLayout() {
        GoodsMonthlyFragment goodsMonthlyFragment = new GoodsMonthlyFragment();
        if (getIntent().hasExtra("selectStartTime")) {
            Bundle bundle = new Bundle();
            // The default 0 is returned only if the extra exists but is not a long, because
            // hasExtra has already confirmed that the key is present.
            bundle.putLong("selectStartTime", getIntent().getLongExtra("selectStartTime", 0));
            goodsMonthlyFragment.setArguments(bundle);
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.root_fragment, goodsMonthlyFragment);
        fragmentTransaction.commit();

        // The page-show report is sent each time the layout is built, after the fragment
        // transaction is committed.
        NetUtils.report("统计页面", NetUtils.REPORT_TYPE_SHOW);

    }
}
