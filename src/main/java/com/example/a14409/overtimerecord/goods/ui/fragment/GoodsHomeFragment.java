/*
 * Shows one month of goods records on a calendar, with the month's income and the chosen day's
 * entries, and opens the add/edit screen. loadData turns the selected calendar day into a month
 * range and reads goods from GoodsDB. It marks each day with that day's total, then adds or
 * subtracts the month's price-type entries to get the month figure. setCurDayInfo fills the
 * day panel for the day stored in the shared date field. Calendar selection, month buttons,
 * onResume and event-bus messages all rerun these two steps.
 */
package com.example.a14409.overtimerecord.goods.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsBean;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsPriceTypeBean;
import com.example.a14409.overtimerecord.goods.model.db.GoodsDB;
import com.example.a14409.overtimerecord.goods.ui.activity.GoodsAddActivity;
import com.example.a14409.overtimerecord.goods.ui.adapter.GoodsTodayInfoAdapter;
import com.example.a14409.overtimerecord.utils.AdUtils;
import com.example.a14409.overtimerecord.utils.Constents;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.PriceUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.example.a14409.overtimerecord.utils.ViewUtils;
import com.google.common.eventbus.Subscribe;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.umeng.analytics.AnalyticsConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment that is its own calendar-select, year-change and click listener; fields annotated with
 * BindView are set by the generated binding class when ButterKnife.bind runs.
 */
public class GoodsHomeFragment extends Fragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, View.OnClickListener {

    @BindView(R.id.finish_head)
    ImageView finish_head;
    @BindView(R.id.tv_hour_work_show_month)
    TextView tv_hour_work_show_month;
    @BindView(R.id.tv_income_today)
    TextView tv_income_today;
    @BindView(R.id.tv_month_income)
    TextView tv_month_income;
    @BindView(R.id.cv_hour)
    CalendarView cv_hour;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.ll_hourinfo_today)
    LinearLayout ll_hourinfo_today;
    @BindView(R.id.rl_top_show)
    View rl_top_show;
    @BindView(R.id.tv_goods_add)
    View tv_goods_add;
    @BindView(R.id.sv_root)
    NestedScrollView sv_root;
    @BindView(R.id.tv_goods_remark)
    TextView tv_goods_remark;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    Unbinder unbinder;
    /**
     * Day picked in the calendar as "yyyy-MM-dd", starting as today. setCurDayInfo reads it to
     * pick the day's records, and startGoodsAddActivity passes it on as "selectDate".
     */
    private String date;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's layout_* attributes from the XML are
        // not applied; the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.goods_fragment_home, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before any BindView field is read below; every view reference in
        // this class stays null until it has run.
        unbinder = ButterKnife.bind(this, view);
        // Registers with the Guava EventBus so handleEventMessage gets posted strings; it is
        // undone in onDestroy.
        EventUtils.eventBus.register(this);
        Constents.theme_change = false;
        ViewUtils.configTitle(view);
        // Header shows the calendar's current year and month, using the 1-based month the calendar
        // library reports.
        tv_hour_work_show_month.setText(cv_hour.getCurYear() + "年" + cv_hour.getCurMonth() + "月");
        //设置日期选择监听
        cv_hour.setOnCalendarSelectListener(this);
        //设置年份变化监听
        cv_hour.setOnYearChangeListener(this);
        date = DateUtils.dateToString(new Date(), "yyyy-MM-dd");
        // The banner ad id depends on the install channel reported by AnalyticsConfig: one channel
        // name gets its own id and every other channel shares the second.
        if ("vivo".equals(AnalyticsConfig.getChannel(MyApplication.getAppContext()))) {
            AdUtils.showBannerAd(getActivity(), flAd, AdUtils.CSJ_BANNER_ID_VIVO);
        }else {
            AdUtils.showBannerAd(getActivity(), flAd, AdUtils.CSJ_BANNER_ID_SUBSIDY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up records added or edited in GoodsAddActivity once the
        // user returns here.
        loadData(cv_hour.getSelectedCalendar());
    }

    /**
     * Builds the month view for the month of the selected day: day markers, the month income
     * and then the day panel. It makes several database queries per record, so cost grows with the
     * number of goods in the month.
     */
    private void loadData(Calendar selected) {
        // Returns without work when the calendar view is not bound, so a late event cannot touch
        // views that are not there.
        if (cv_hour == null) {
            return;
        }
        //获取当前月视图的数据
        java.util.Calendar mc = java.util.Calendar.getInstance();
        // The calendar library counts months from 1 and java.util.Calendar from 0, so one is
        // subtracted here.
        mc.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
        //当前天数所在的月份需要查询的时间段(起始 - 结束)
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        //设置起始时间
        calendar.setTimeInMillis(mc.getTimeInMillis());
        //时分秒归零
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        //设置起始日期
        calendar.add(java.util.Calendar.MONTH, 0);
        // Moves to the 1st of the month at 00:00:00.000 to get the range start.
        calendar.set(java.util.Calendar.DATE, 1);
        long timeStart = calendar.getTime().getTime();
        //设置结束时间
        calendar.add(java.util.Calendar.MONTH, 1);
        // One month ahead and then one day back gives the month's last day, still at midnight. For
        // the 15th of a 30-day month: start is the 1st at 00:00, end is the 30th at 00:00.
        calendar.add(java.util.Calendar.DATE, -1);
        long timeEnd = calendar.getTime().getTime();

        // Goods whose time falls between the two millisecond bounds; the list is read at once with
        // size(), so the DAO must return a list and not null.
        List<GoodsBean> beans = GoodsDB.goodsDao().selectTimeSpace(timeStart, timeEnd);
        Log.i("snmitest", "eric GoodsBean" + beans.size() + beans.toString());
        Map<String, Calendar> map = new HashMap<>();
        //月儿收入
        BigDecimal subsidy = BigDecimal.ZERO;
        // Ends up holding the day of the last record processed.
        long time = 0L;
        // Month sum of price × count, kept in BigDecimal so it adds up without float rounding
        // until display.
        BigDecimal goodsTotal = BigDecimal.ZERO;
        for (int i = 0; i < beans.size(); i++) {
            GoodsBean goodsBean = beans.get(i);
            //当天所有商品的收入
            BigDecimal dayTotal = BigDecimal.ZERO;

            // Every record on the same day as this one, found by reducing its time to
            // "yyyy-MM-dd". The day total is recomputed for each record of that day, and later
            // runs give the same value.
            List<GoodsBean> listOneDayAllGoods = GoodsDB.goodsDao().selectTime(DateUtils.getLongDate(goodsBean.getTime(), "yyyy-MM-dd"));
            if (listOneDayAllGoods != null && listOneDayAllGoods.size() > 0) {
                for (GoodsBean bean : listOneDayAllGoods) {
                    // Sum for the calendar label: a day with 2 × 3.5 and 1 × 1.25 shows 8.25.
                    dayTotal = dayTotal.add(bean.getPrice().multiply(BigDecimal.valueOf(bean.getCount())));
                }
            }

            goodsTotal = goodsTotal.add(goodsBean.getPrice().multiply(BigDecimal.valueOf(goodsBean.getCount())));
            java.util.Calendar goodsDate = java.util.Calendar.getInstance();
            // Drops the time of day so the marker's year, month and day come from the record's
            // calendar date.
            goodsDate.setTime(new Date(DateUtils.getLongDate(goodsBean.getTime(), "yyyy-MM-dd")));
            Calendar markDay = new Calendar();
            markDay.setYear(goodsDate.get(java.util.Calendar.YEAR));
            markDay.setMonth(goodsDate.get(java.util.Calendar.MONTH) + 1);
            markDay.setDay(goodsDate.get(java.util.Calendar.DAY_OF_MONTH));
            markDay.setSchemeColor(0XFFFFFFFF);
            markDay.setScheme("");
            Calendar.Scheme scheme = new Calendar.Scheme();
            scheme.setType(1);
            // The day total as text is what the calendar draws in the day cell.
            scheme.setScheme(String.format("%.2f", dayTotal));//日历上要显示的内容
            markDay.addScheme(scheme);
            // The scheme was already added to the list above; setting the record afterward still
            // reaches it because the same object is changed.
            scheme.setObj(goodsBean);
            // Keyed by the calendar's string form, so several records on one day collapse into one
            // marker, and the last one put keeps its scheme.
            map.put(markDay.toString(), markDay);
            time = markDay.getTimeInMillis();
        }

        //更新日历
        cv_hour.setSchemeDate(map);
        //开始计算每月的收入
        List<GoodsPriceTypeBean> goodsPriceTypeBeans = GoodsDB.goodsPriceTypeDao().select(Utils.getDateStr(timeStart, "yyyyMM"));
        List<GoodsPriceTypeBean> subsidyList = new ArrayList<>();
        List<GoodsPriceTypeBean> leaveList = new ArrayList<>();

        // Entries of category "0" are added to the month figure and entries of category "1" are
        // subtracted; entries with an empty price or another category are skipped.
        BigDecimal deduction = BigDecimal.ZERO;
        if (goodsPriceTypeBeans != null && goodsPriceTypeBeans.size() > 0) {
            for (int i = 0; i < goodsPriceTypeBeans.size(); i++) {
                if (goodsPriceTypeBeans.get(i).getCategory().equals("0")) {
                    Log.i("snmitest", "setSubsidyLeaveData=11" + goodsPriceTypeBeans.get(i).toString());
                    subsidyList.add(goodsPriceTypeBeans.get(i));
                    if (!TextUtils.isEmpty(goodsPriceTypeBeans.get(i).getPrice())) {
                        subsidy = subsidy.add(new BigDecimal(goodsPriceTypeBeans.get(i).getPrice()));
                    }
                } else if (goodsPriceTypeBeans.get(i).getCategory().equals("1")) {
                    Log.i("snmitest", "setSubsidyLeaveData=22" + goodsPriceTypeBeans.get(i).toString());
                    leaveList.add(goodsPriceTypeBeans.get(i));
                    if (!TextUtils.isEmpty(goodsPriceTypeBeans.get(i).getPrice())) {
                        deduction = deduction.add(new BigDecimal(goodsPriceTypeBeans.get(i).getPrice()));
                    }
                }
            }

        }

        // Goods sum rounded half-up to two places, plus the added entries, minus the subtracted
        // ones: goods 8.25 with 10 added and 2 subtracted shows 16.25.
        tv_month_income.setText(String.format("%.2f", goodsTotal.setScale(2, BigDecimal.ROUND_HALF_UP).add(subsidy).subtract(deduction)));
        setCurDayInfo();
    }

    /**
     * Fills the day panel for the date field: total, list, first remark, or hides it all when the
     * day has no records.
     */
    private void setCurDayInfo() {
        long time = DateUtils.getLongDate(date, "yyyy-MM-dd");
        Log.i("snmitest", "eric" + date + "   " + time);
        List<GoodsBean> dayGoods = GoodsDB.goodsDao().selectTime(time);
        if (dayGoods != null && dayGoods.size() > 0) {
            BigDecimal incomeToday = BigDecimal.ZERO;
            for (GoodsBean item : dayGoods) {
                // Each line is price × count rounded half-up to two places before the sum, so
                // 3.333 × 3 adds 10.00.
                incomeToday = incomeToday.add(new BigDecimal(PriceUtils.standardNumber(item.getPrice() + "")).multiply(new BigDecimal(item.getCount() + "")).setScale(2, BigDecimal.ROUND_HALF_UP));
            }

            //设置今日收拾补助
            tv_income_today.setText(String.format("%.2f", incomeToday));
            //具体时间显示
            GoodsTodayInfoAdapter adapter = new GoodsTodayInfoAdapter();
            adapter.setNewData(dayGoods);
            // A new adapter and layout manager are installed on every call, so the list always
            // shows just the latest query.
            rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_list.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The click reads the id from the list captured by this call, so a position
                    // maps to the record it showed.
                    startGoodsAddActivity(dayGoods.get(position).getId());
                }
            });
            ll_hourinfo_today.setVisibility(View.VISIBLE);
            Log.i("snmitest", "remark------" + dayGoods.get(0).getRemake());
            // Only the first record's remark is shown for the whole day.
            if (!TextUtils.isEmpty(dayGoods.get(0).getRemake())) {
                tv_goods_remark.setText("备注：" + dayGoods.get(0).getRemake());
                tv_goods_remark.setVisibility(View.VISIBLE);
            } else {
                tv_goods_remark.setVisibility(View.GONE);

            }

        } else {
            ll_hourinfo_today.setVisibility(View.GONE);
            tv_income_today.setText("0.0");
            tv_goods_remark.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife routes all six ids here through the generated binding; the month arrows move the
     * calendar first and then reload from its newly selected day.
     */
    @OnClick({R.id.finish_head, R.id.rl_today, R.id.iv_hour_work_top_month, R.id.iv_hour_work_next_month, R.id.ll_hourinfo_today, R.id.tv_goods_add})
    public void onClick(View view) {
        if (view.getId() == R.id.finish_head) {
            getActivity().finish();
        } else if (view.getId() == R.id.rl_today) {
            cv_hour.scrollToCurrent();
        } else if (view.getId() == R.id.iv_hour_work_top_month) {
            cv_hour.scrollToPre();
            loadData(cv_hour.getSelectedCalendar());
        } else if (view.getId() == R.id.iv_hour_work_next_month) {
            cv_hour.scrollToNext();
            loadData(cv_hour.getSelectedCalendar());
        } else if (view.getId() == R.id.ll_hourinfo_today || view.getId() == R.id.tv_goods_add) {
            ApiUtils.report("home_btn_record");
            // An id of -1 opens the add screen for a new record on the selected date and not for
            // editing.
            startGoodsAddActivity(-1);
        }

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(final Calendar calendar, boolean isClick) {
        java.util.Calendar chooseTime = java.util.Calendar.getInstance();
        chooseTime.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        tv_hour_work_show_month.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        date = DateUtils.l2s(chooseTime.getTimeInMillis(), "yyyy-MM-dd");
        Log.i("snmitest", "date=====" + date);
        List<Calendar.Scheme> scheme = calendar.getSchemes();
        if (!isClick) {
            loadData(calendar);
        }
        // The day panel is filled only when the day carries a marker from loadData, which happens
        // only for days that have goods.
        if (scheme != null && scheme.size() > 0) {
            ApiUtils.report("calendar_btn_record");
            setCurDayInfo();

        } else {
            tv_income_today.setText("0.0");
            ll_hourinfo_today.setVisibility(View.GONE);
            tv_goods_remark.setVisibility(View.GONE);
        }

    }

    @Override
    public void onYearChange(int year) {
    }

    /**
     * Starts GoodsAddActivity with the record id (or -1) and the current date string as extras.
     */
    private void startGoodsAddActivity(long id) {
        Log.i("snmitest", "date====11=" + date);
        Intent intent = new Intent(getActivity(), GoodsAddActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("selectDate", date);
        startActivity(intent);
    }

    /**
     * Guava EventBus delivers every posted String here; only "updateGoods" and "logout" trigger a
     * reload of the current month.
     */
    @Subscribe
    public void handleEventMessage(String message) {
        if (message.equals("updateGoods") || message.equals("logout")) {
            Log.i("snmietst", "loginSuccess updateHourlyWork");
            loadData(cv_hour.getSelectedCalendar());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guava's unregister throws when this object is not registered, so the call is wrapped and
        // the error is only printed.
        try {
            EventUtils.eventBus.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
