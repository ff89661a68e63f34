/*
 * Shows one month's goods earnings: a total, hours, hours income, subsidy and deduction figures,
 * plus two lists of subsidy and deduction entries. The user can step between months, add or edit
 * entries, and export the summary as an image. The month lives in mCalendar and is mirrored as the
 * millisecond value startTime. onViewCreated seeds it from the host activity's "selectStartTime"
 * extra or the current time, and onResume calls loadData with it. loadData asks DbUtils for a
 * StatisticsDataBean and, in the callback, rebuilds both lists and hands the totals to setView,
 * which also posts "updateGoods" on the event bus.
 */
package com.example.a14409.overtimerecord.goods.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsPriceTypeBean;
import com.example.a14409.overtimerecord.goods.model.bean.StatisticsDataBean;
import com.example.a14409.overtimerecord.goods.model.db.DbUtils;
import com.example.a14409.overtimerecord.goods.ui.activity.GoodsEditActivity;
import com.example.a14409.overtimerecord.goods.ui.activity.GoodsSubsidyActivity;
import com.example.a14409.overtimerecord.goods.ui.adapter.GoodsMonthlyMoneyAdapter;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.xuexiang.xui.widget.toast.XToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GoodsMonthlyFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onViewCreated and used in onDestroyView to release the bound
     * views; null until the first view is created.
     */
    Unbinder unbinder;

    @BindView(R.id.tv_month_top_money)
    TextView tv_month_top_money;
    @BindView(R.id.tv_month_center_hours)
    TextView tv_month_center_hours;
    @BindView(R.id.tv_month_center_hours_money)
    TextView tv_month_center_hours_money;
    @BindView(R.id.tv_month_center_subsidy)
    TextView tv_month_center_subsidy;
    @BindView(R.id.tv_month_bottom_hour_money)
    TextView tv_month_bottom_hour_money;
    @BindView(R.id.tv_month_bottom_hour_money2)
    TextView tv_month_bottom_hour_money2;
    @BindView(R.id.tv_month_bottom_subsidy)
    TextView tv_month_bottom_subsidy;
    @BindView(R.id.tv_month_bottom_deduction)
    TextView tv_month_bottom_deduction;
    @BindView(R.id.tv_add_subsidy)
    TextView tv_add_subsidy;
    @BindView(R.id.tv_add_deduction)
    TextView tv_add_deduction;
    @BindView(R.id.rv_subsidy)
    RecyclerView rv_subsidy;
    @BindView(R.id.rv_deduction)
    RecyclerView rv_deduction;
    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.ll_out)
    LinearLayout ll_out;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.the_left)
    ImageView the_left;
    @BindView(R.id.the_right)
    ImageView the_right;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Millisecond timestamp of the month being shown, kept in step with mCalendar after every
     * month change. It feeds both the database query and the "date" extra of the add screens.
     */
    long startTime;
    /**
     * Month as a yyyyMM string (four-digit year then two-digit month), rewritten on each loadData
     * call.
     */
    String titleTime;
    /**
     * Holds the month position; navigation uses Calendar.add, which rolls the year over and keeps
     * the day and time from the seed value, clamping the day when needed, e.g. stepping back from
     * the 31st into a 30-day month lands on the 30th.
     */
    Calendar mCalendar = Calendar.getInstance();

    @Nullable
            
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; binding and month setup wait for onViewCreated, once the view
        // tree exists.
        return inflater.inflate(R.layout.goods_monthly_fragment,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the annotated fields and click handlers to this view; the returned Unbinder is
        // kept so onDestroyView can drop them.
        unbinder = ButterKnife.bind(this,view);

        // Takes the host activity's "selectStartTime" extra when present, otherwise now; the
        // default of 0 applies only if the key exists but does not hold a long.
        if (getActivity().getIntent().hasExtra("selectStartTime")) {
            mCalendar.setTime(new Date(getActivity().getIntent().getLongExtra("selectStartTime", 0)));
        }
        else
            mCalendar.setTime(new Date());
        // No data is loaded here; onResume, which follows view creation, triggers the first
        // loadData.
        startTime = mCalendar.getTime().getTime();
    }

    /**
     * The label and title come from the month argument, while the query uses the field startTime;
     * every caller passes startTime, so the two agree.
     */
    private void loadData(long month){
        data.setText(DateUtils.l2s(month, "yyyy-MM"));
        titleTime = Utils.getDateStr(month, "yyyyMM");
        // The callback builds new adapters and layout managers on each call instead of updating
        // old ones, so each month change starts both lists afresh.
        DbUtils.getDbUtils().getGoodsData(startTime, new DbUtils.DataCallBack() {
            @Override
            public void getGoods(StatisticsDataBean bean) {

                List<GoodsPriceTypeBean> listSubsidy = bean.getSubsidyList();
                List<GoodsPriceTypeBean> listDeduction = bean.getDeductionList();

                // Missing lists become empty ones so the adapters and the click handlers below
                // never see null.
                if (listSubsidy == null)
                    listSubsidy = new ArrayList<>();
                if (listDeduction == null)
                    listDeduction = new ArrayList<>();

                // Copied into an effectively final local because the anonymous click listener
                // below captures it.
                List<GoodsPriceTypeBean> finalListSubsidy = listSubsidy;
                GoodsMonthlyMoneyAdapter adapterSubsidy = new GoodsMonthlyMoneyAdapter();
                adapterSubsidy.setNewData(finalListSubsidy);
                rv_subsidy.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_subsidy.setAdapter(adapterSubsidy);
                adapterSubsidy.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), GoodsEditActivity.class);
                        // Opens the edit screen for the tapped subsidy entry; request code 2 marks
                        // subsidy edits, versus 3 for deductions and 0 or 1 for additions.
                        intent.putExtra("priceTypeBean", finalListSubsidy.get(position));
                        startActivityForResult(intent, 2);
                    }
                });

                List<GoodsPriceTypeBean> finalListDeduction = listDeduction;
                GoodsMonthlyMoneyAdapter adapterDeduction = new GoodsMonthlyMoneyAdapter();
                adapterDeduction.setNewData(finalListDeduction);
                rv_deduction.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_deduction.setAdapter(adapterDeduction);
                adapterDeduction.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), GoodsEditActivity.class);
                        intent.putExtra("priceTypeBean", finalListDeduction.get(position));
                        startActivityForResult(intent, 3);
                    }
                });

                // Passes the bean's strings straight to the views; no arithmetic or formatting
                // happens in this class.
                setView(bean.getMonthIncome(), bean.getCount(), bean.getCountIncome(), bean.getSubsidyIncome(), bean.getDeductionIncome());
            }
        });
    }

    /**
     * Hours income appears in three views and subsidy in two, so each argument must already be
     * display text.
     */
    private void setView(String topMoney, String centerHours, String centerHoursMoney, String subsidy, String deduction) {

        tv_month_bottom_hour_money.setText(centerHoursMoney);
        tv_month_bottom_hour_money2.setText(centerHoursMoney);
        tv_month_bottom_subsidy.setText(subsidy);
        tv_month_bottom_deduction.setText(deduction);
        tv_month_center_hours.setText(centerHours);
        tv_month_center_hours_money.setText(centerHoursMoney);
        tv_month_center_subsidy.setText(subsidy);
        tv_month_top_money.setText(topMoney);

        // Posts after every refresh, including the one from each onResume, so "updateGoods"
        // subscribers hear of every reload even when nothing changed.
        EventUtils.eventBus.post("updateGoods");
    }



    /**
     * All six bound clickables reach this method through the binding's debounced listeners; the
     * switch tells them apart by view id.
     */
    @OnClick({R.id.tv_add_subsidy, R.id.tv_add_deduction, R.id.iv_back, R.id.the_left,
            R.id.the_right, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.the_left:
                // The calendar moves first and its millis are then copied to startTime, because
                // loadData and the add screens read startTime, not the calendar.
                mCalendar.add(Calendar.MONTH, -1);
                startTime = mCalendar.getTimeInMillis();
                loadData(startTime);
                break;
            case R.id.the_right:
                mCalendar.add(Calendar.MONTH, 1);
                startTime = mCalendar.getTimeInMillis();
                loadData(startTime);
                break;
            case R.id.tv_add_subsidy:
                Intent subsidyIntent = new Intent(getActivity(), GoodsSubsidyActivity.class);
                // priceType 0 and request code 0 mark a subsidy; the deduction branch uses 1 for
                // both. The date extra is the shown month as yyyyMM.
                subsidyIntent.putExtra("priceType",0);
                subsidyIntent.putExtra("date", Utils.getDateStr(startTime,"yyyyMM"));
                startActivityForResult(subsidyIntent, 0);
                // Each add tap is reported twice: once by button name, once as a page shown.
                ApiUtils.report("btn_month_add_subsidy");
                NetUtils.report("添加补贴页", NetUtils.REPORT_TYPE_SHOW);
                break;
            case R.id.tv_add_deduction:
                Intent deductionIntent = new Intent(getActivity(), GoodsSubsidyActivity.class);
                deductionIntent.putExtra("priceType",1);
                deductionIntent.putExtra("date", Utils.getDateStr(startTime,"yyyyMM"));
                startActivityForResult(deductionIntent, 1);
                ApiUtils.report("btn_month_add_deduction");
                NetUtils.report("添加扣款页", NetUtils.REPORT_TYPE_SHOW);
                break;
            case R.id.tv_right:
                if(getActivity() == null)
                    return;
                ApiUtils.report("btn_month_checkout");
                // Hide the controls so they are not part of the exported snapshot
                iv_back.setVisibility(View.INVISIBLE);
                tv_right.setVisibility(View.INVISIBLE);
                the_left.setVisibility(View.INVISIBLE);
                the_right.setVisibility(View.INVISIBLE);
                tv_add_subsidy.setVisibility(View.INVISIBLE);
                tv_add_deduction.setVisibility(View.INVISIBLE);
                // Snapshots ll_out while the controls are hidden; they are restored right after,
                // before any save, so they reappear even if saving throws.
                Bitmap tempPrintBmp = ImageUtils.view2Bitmap(ll_out);
                iv_back.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
                the_left.setVisibility(View.VISIBLE);
                the_right.setVisibility(View.VISIBLE);
                tv_add_subsidy.setVisibility(View.VISIBLE);
                tv_add_deduction.setVisibility(View.VISIBLE);
                // A null bitmap skips both the save and the toast without any message.
                if (tempPrintBmp != null) {
                    try {
                        // A failed save is only logged; the success toast shows only after the save
                        // returned.
                        com.jalbedor.lib.utils.ImageUtils.saveImageToGallery(getActivity(), tempPrintBmp, new File(PathUtils.getExternalAppCachePath(),"temp_print.png"));
                        XToast.info(getActivity(), "导出成功，请进入图库查看")
                                .show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("snmitest","test-----onDestroyView");
        // unbind throws on a second call; each onViewCreated assigns a fresh Unbinder, so each
        // view is released once.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which is how changes made on the edit and add screens show up
        // here after returning.
        loadData(startTime);
    }
}
