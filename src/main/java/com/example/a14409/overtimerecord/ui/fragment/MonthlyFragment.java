/*
 * Shows overtime statistics in two tabs, a week and a month pay period. The month period runs from
 * a stored "checking" day to the same day next month minus one millisecond. Two calendars hold the
 * shown period and week, and the arrow buttons move both together. setDate then recomputes the
 * range label, and the matching load method queries OvertimeSql. The month path first fetches the
 * attendance setting, stores its split day under "checking", then reads local records to fill the
 * totals and two editable subsidy and deduction lists. It also exports the month card as a gallery
 * image and reapplies the saved theme on every resume.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.AttendanceSetting;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.ui.activity.EditActivity;
import com.example.a14409.overtimerecord.ui.activity.SubsidyAndDeductionActivity;
import com.example.a14409.overtimerecord.ui.adapter.MonthlyMoneyAdapter;
import com.example.a14409.overtimerecord.utils.AdUtils;
import com.example.a14409.overtimerecord.utils.Constents;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.umeng.analytics.AnalyticsConfig;
import com.xuexiang.xui.widget.toast.XToast;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

//月统计页面
public class MonthlyFragment extends Fragment {

    /**
     * Start of the shown month period. After setFirstDate or setDate it sits at midnight on the
     * "checking" day, and the arrows shift it by whole months.
     */
    Calendar mCalendar = Calendar.getInstance();
    /**
     * Monday of the shown week. The arrows shift it by seven days no matter which tab is visible.
     */
    Calendar mCalendarWeek = Calendar.getInstance();
    /**
     * Released in onDestroyView, where ButterKnife nulls the bound views; callbacks test a view
     * for null because of this.
     */
    Unbinder unbinder;
    @BindView(R.id.app_title)
    View app_title;
    @BindView(R.id.app_title2)
    View app_title2;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.fl_ad)
    FrameLayout fl_ad;

    @BindView(R.id.ll_tab2)
    LinearLayout ll_tab2;

    @BindView(R.id.ll_week_layout)
    LinearLayout ll_week_layout;
    @BindView(R.id.ll_month_layout)
    LinearLayout ll_month_layout;
    @BindView(R.id.the_left)
    ImageView the_left;
    @BindView(R.id.the_right)
    ImageView the_right;

    @BindView(R.id.ll_tab1)
    LinearLayout ll_tab1;
    @BindView(R.id.tv_week_top_money)
    TextView tv_week_top_money;
    @BindView(R.id.tv_week_center_hours)
    TextView tv_week_center_hours;
    @BindView(R.id.tv_week_center_hours_money)
    TextView tv_week_center_hours_money;

    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.rv_subsidy)
    RecyclerView rv_subsidy;
    @BindView(R.id.rv_deduction)
    RecyclerView rv_deduction;
    @BindView(R.id.tv_month_top_money)
    TextView tv_month_top_money;
    @BindView(R.id.tv_add_subsidy)
    TextView tv_add_subsidy;
    @BindView(R.id.tv_add_deduction)
    TextView tv_add_deduction;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.tv_month_bottom_hour_money)
    TextView tv_month_bottom_hour_money;
    @BindView(R.id.tv_month_bottom_hour_money2)
    TextView tv_month_bottom_hour_money2;
    @BindView(R.id.tv_month_bottom_subsidy)
    TextView tv_month_bottom_subsidy;
    @BindView(R.id.tv_month_bottom_deduction)
    TextView tv_month_bottom_deduction;

    @BindView(R.id.tv_month_center_hours)
    TextView tv_month_center_hours;
    @BindView(R.id.tv_month_center_hours_money)
    TextView tv_month_center_hours_money;
    @BindView(R.id.tv_month_center_subsidy)
    TextView tv_month_center_subsidy;
    @BindView(R.id.ll_out)
    LinearLayout ll_out;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    /**
     * 0 means the week tab and 1 the month tab; setDate and the arrow handlers branch on it.
     */
    int checkedPos = 0;
    /**
     * Millisecond start of the month period. It is passed to getHourData and formatted as yyyyMM
     * for the add screens.
     */
    long startTime;
    /**
     * Midnight of a day tied to the month period, written by setDate and by the arrow handlers.
     */
    long dayTime;
    /**
     * Week range handed to getWeekData. weekEndTime is written only by setDate's week branch, as
     * 23:59:59 on the Sunday of the week.
     */
    long weekStartTime;
    long weekEndTime;
    String titleTime;
    @BindView(R.id.iv_home_guide_task)
    LinearLayout iv_home_guide_task;

    public MonthlyFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.monthly_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // setFirstDate overwrites this calendar time and the startTime set below, so these lines
        // only seed values.
        mCalendar.setTime(new Date(getArguments() == null ? 0 : getArguments().getLong("selectStartTime")));
        Date thisWeekMonday = DateUtils.getThisWeekMonday2();
        mCalendarWeek.setTime(thisWeekMonday);
        startTime = System.currentTimeMillis();
        weekStartTime = thisWeekMonday.getTime();
        // Order matters: setFirstDate must fix startTime before setTab(1), whose setDate and
        // loadMonthData read it.
        setFirstDate();
        setTab(1);
        // The channel name from the analytics config picks a vivo-specific banner id; every other
        // channel uses the default banner.
        if ("vivo".equals(AnalyticsConfig.getChannel(MyApplication.getAppContext()))) {
            AdUtils.showBannerAd(getActivity(), fl_ad, AdUtils.CSJ_BANNER_ID_VIVO);
        } else {
            AdUtils.showBannerAd(getActivity(), fl_ad);
        }
    }

    /**
     * Builds the current period start by appending the two-digit checking day to the prefix from
     * Utils.obWageName and parsing the result as yyyy-MM-dd; a checking value of 5 adds "05". If
     * parsing fails, the calendar keeps the current time. The end is one month later minus 1 ms,
     * so a start on the 5th gives an end label on the 4th of the next month.
     */
    private void setFirstDate() {
        String wageName = Utils.obWageName(new Date(System.currentTimeMillis()));
        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.DAY_OF_MONTH);
        Double checkingDate = SaveShare.getNumberValue(com.blankj.utilcode.util.Utils.getApp(), "checking");
        String dateStr = wageName + String.format("%02d", checkingDate.intValue());
        try {
            calendar.setTime(TimeUtils.getSafeDateFormat("yyyy-MM-dd").parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long date = calendar.getTimeInMillis();
        Calendar monthNext = Calendar.getInstance();
        monthNext.setTime(calendar.getTime());
        monthNext.add(Calendar.MONTH, 1);
        long dateMax = monthNext.getTimeInMillis() - 1;
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
        data.setText(sdf.format(new Date(date)) + " — " + sdf.format((new Date(dateMax))));
        Double checkingDate2 = SaveShare.getNumberValue(com.blankj.utilcode.util.Utils.getApp(), "checking");
        // mCalendar is then snapped to midnight on the checking day. A day beyond the month's
        // length rolls into the next month, because Calendar is lenient by default.
        mCalendar.setTime(new Date(date));
        startTime = mCalendar.getTime().getTime();
        mCalendar.set(Calendar.DAY_OF_MONTH, checkingDate2.intValue());
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
    }


    /**
     * Refreshes the checking day from the server before reading records. getData runs on both
     * success and error, so the month view still loads offline with the last stored checking
     * value.
     */
    private void loadMonthData() {
        NetUtils.getAttendanceSetting(new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object o) {
                AttendanceSetting attendanceSetting = (AttendanceSetting) o;
                if (attendanceSetting != null && !TextUtils.isEmpty("" + attendanceSetting.getAttendanceSplit())) {
                    // The stored split day is what setFirstDate and setDate read back through
                    // SaveShare.getNumberValue.
                    SaveShare.saveValue(getActivity(), "checking", "" + attendanceSetting.getAttendanceSplit());
                    SaveShare.saveValue(getActivity(), "checkingVersion", attendanceSetting.getVersion() + "#" + attendanceSetting.getLastVersion());
                }
                getData();
            }

            @Override
            public void onError(String error) {
                getData();
            }
        });
    }

    /**
     * Recomputes the range label for the current tab. The month branch also resets startTime and
     * dayTime, and the week branch sets weekEndTime. Callers pass the current startTime and
     * weekStartTime, so calling this after any shift brings the derived state back in line.
     */
    private void setDate(long time, long timeWeek) {
        if (checkedPos == 1) {
            Double checkingDate = SaveShare.getNumberValue(com.blankj.utilcode.util.Utils.getApp(), "checking");
            mCalendar.setTime(new Date(time));
            // A day before the checking day lies in the period begun the month before, as
            // Utils.obWageName counts it, unless it is a month's last day that an arrow cut short.
            if (mCalendar.get(Calendar.DAY_OF_MONTH) < checkingDate.intValue()
                    && mCalendar.get(Calendar.DAY_OF_MONTH) < mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                mCalendar.add(Calendar.MONTH, -1);
            }
            mCalendar.set(Calendar.DAY_OF_MONTH, checkingDate.intValue());
            mCalendar.set(Calendar.HOUR_OF_DAY, 0);
            mCalendar.set(Calendar.MINUTE, 0);
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MILLISECOND, 0);
            // startTime is the period start that the label shows, so the query reads that period.
            startTime = mCalendar.getTime().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
            // The period end is one month after the start minus 1 ms; a start at 00:00 on the 5th
            // ends at 23:59:59.999 on the 4th of the next month.
            Calendar periodEnd = Calendar.getInstance();
            periodEnd.setTime(mCalendar.getTime());
            periodEnd.add(Calendar.MONTH, 1);
            periodEnd.add(Calendar.MILLISECOND, -1);
            try {
                // dayTime becomes today's midnight when Calendar.MONTH of now equals the two-digit
                // month of the period start, and the period start's midnight otherwise. Both
                // values go through yyyyMMdd and back to drop the time of day.
                if (Calendar.getInstance().get(Calendar.MONTH) == Integer.parseInt(DateUtils.l2s(mCalendar.getTimeInMillis(), "MM"))) {
                    dayTime = DateUtils.stringToLong(DateUtils.l2s(System.currentTimeMillis(), "yyyyMMdd"), "yyyyMMdd");
                } else {
                    dayTime = DateUtils.stringToLong(DateUtils.l2s(mCalendar.getTimeInMillis(), "yyyyMMdd"), "yyyyMMdd");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            data.setText(sdf.format(mCalendar.getTime()) + " — " + sdf.format((periodEnd.getTime())));
        } else {
            // Hour, minute and second are cleared, but milliseconds keep whatever timeWeek held.
            mCalendarWeek.setTime(new Date(timeWeek));
            mCalendarWeek.set(Calendar.HOUR_OF_DAY, 0);
            mCalendarWeek.set(Calendar.MINUTE, 0);
            mCalendarWeek.set(Calendar.SECOND, 0);
            SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
            Calendar weekEnd = Calendar.getInstance();
            weekEnd.setTime(mCalendarWeek.getTime());
            // Adding 6 days and 86399 seconds moves Monday 00:00:00 to Sunday 23:59:59, the
            // inclusive week end.
            weekEnd.add(Calendar.DAY_OF_MONTH, 6);
            weekEnd.add(Calendar.SECOND, 86399);
            mCalendarWeek.getTimeInMillis();
            weekEndTime = weekEnd.getTimeInMillis();
            data.setText(sdf.format(mCalendarWeek.getTime()) + " — " + sdf.format((weekEnd.getTime())));
            Log.i("snmitest", "dayTime==week=" + DateUtils.l2s(mCalendarWeek.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss") + "   " + DateUtils.l2s(weekEnd.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * Reads the month starting at startTime from OvertimeSql and rebuilds both lists. strs carries
     * five strings: day total, hours, hours money, subsidy total and deduction total, matching
     * setView's parameters in that order.
     */
    private void getData() {
        Log.i("snmitest", "dayTime==sss=" + DateUtils.l2s(startTime, "yyyyMMdd"));
        OvertimeSql.getOvertimeSql().getHourData(getActivity(), startTime, new OvertimeSql.DataCallBack() {
            @Override
            public void getHours(String[] strs, List<HourlyWorkBean> timeList, List<PriceTypeBean> priceTypeBeans, List<PriceTypeBean> subsidyListNew, List<PriceTypeBean> deductionListNew) {
                // If the callback runs after onDestroyView has unbound the views, this returns
                // early. It also guards setView, which checks nothing itself.
                if (rv_subsidy == null) return;
                // Null lists become empty lists, so the adapters and click handlers can always
                // index them.
                if (subsidyListNew == null) {
                    subsidyListNew = new ArrayList<>();
                }
                if (deductionListNew == null) {
                    deductionListNew = new ArrayList<>();
                }


                // New adapters and layout managers are created on every refresh, replacing the
                // previous ones together with their listeners.
                MonthlyMoneyAdapter subsidyAdapter = new MonthlyMoneyAdapter();
                subsidyAdapter.setNewData(subsidyListNew);
                rv_subsidy.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_subsidy.setAdapter(subsidyAdapter);
                // The parameter was reassigned above, so a final copy is needed for the anonymous
                // listener to capture it.
                List<PriceTypeBean> finalSubsidyListNew = subsidyListNew;
                subsidyAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Request code 2 marks a subsidy item. No result is read here; the data
                        // reloads through onResume when this screen comes back to the front.
                        Intent intent = new Intent(getActivity(), EditActivity.class);
                        intent.putExtra("priceTypeBean", finalSubsidyListNew.get(position));
                        startActivityForResult(intent, 2);
                    }
                });


                MonthlyMoneyAdapter deductionAdapter = new MonthlyMoneyAdapter();
                deductionAdapter.setNewData(deductionListNew);
                rv_deduction.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_deduction.setAdapter(deductionAdapter);
                List<PriceTypeBean> finalDeductionListNew = deductionListNew;
                deductionAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Same as the subsidy list, but with request code 3.
                        Intent intent = new Intent(getActivity(), EditActivity.class);
                        intent.putExtra("priceTypeBean", finalDeductionListNew.get(position));
                        startActivityForResult(intent, 3);
                    }
                });

                setView(
                        strs[0], strs[1], strs[2], strs[3], strs[4]);
            }
        }, false);
    }

    /**
     * Records the tab and recomputes the date range first, so the load method sees current bounds.
     * It then swaps the layouts, styles the selected tab from the theme and loads that tab's data.
     * The unselected tab gets a plain white background with dark text.
     */
    private void setTab(int checkedPos) {
        this.checkedPos = checkedPos;
        setDate(startTime, weekStartTime);
        if (checkedPos == 0) {
            ll_week_layout.setVisibility(View.VISIBLE);
            ll_month_layout.setVisibility(View.GONE);
            if (SPStaticUtils.getString(Constents.theme_set, Constents.theme_red).equals(Constents.theme_red)) {
                tv_tab1.setBackgroundResource(R.drawable.home_btn_red_theme);
            } else {
                tv_tab1.setBackgroundResource(R.drawable.home_btn);
            }
            tv_tab1.setTextColor(getResources().getColor(R.color.white));
            tv_tab2.setBackgroundResource(R.color.white);
            tv_tab2.setTextColor(getResources().getColor(R.color.black2));
            loadWeekData();
            ApiUtils.report("week_statistics");
        } else if (checkedPos == 1) {
            ll_week_layout.setVisibility(View.GONE);
            ll_month_layout.setVisibility(View.VISIBLE);
            if (SPStaticUtils.getString(Constents.theme_set, Constents.theme_red).equals(Constents.theme_red)) {
                tv_tab2.setBackgroundResource(R.drawable.home_btn_red_theme);
            } else {
                tv_tab2.setBackgroundResource(R.drawable.home_btn);
            }
            tv_tab2.setTextColor(getResources().getColor(R.color.white));
            tv_tab1.setBackgroundResource(R.color.white);
            tv_tab1.setTextColor(getResources().getColor(R.color.black2));
            loadMonthData();
            ApiUtils.report("month_statistics");
        }
    }

    /**
     * Queries the week from weekStartTime to weekEndTime. The subsidy and deduction strings are
     * passed on, but setWeekView does not display them.
     */
    private void loadWeekData() {
        Log.i("snmitest", "loadWeekData=" + DateUtils.l2s(weekStartTime, "yyyy-MM-dd HH:mm:ss") + "   " + DateUtils.l2s(weekEndTime, "yyyy-MM-dd HH:mm:ss"));
        OvertimeSql.getOvertimeSql().getWeekData(getActivity(), weekStartTime, weekEndTime, new OvertimeSql.DataCallBack() {
            @Override
            public void getHours(String[] strs, List<HourlyWorkBean> timeList, List<PriceTypeBean> priceTypeBeans, List<PriceTypeBean> subsidyListNew, List<PriceTypeBean> deductionListNew) {
                setWeekView(
                        strs[0], strs[1], strs[2], strs[3], strs[4]);
            }
        });
    }

    private void setWeekView(String dayTotal, String hours, String hoursTotal, String subsidyTotal, String deductionTotal) {
        // Returns when the views are unbound or the query gave no hours value.
        if (tv_week_center_hours == null || hours == null) return;
        tv_week_center_hours.setText(hours);
        tv_week_center_hours_money.setText(hoursTotal);
        tv_week_top_money.setText(dayTotal);
    }

    /**
     * Fills the month card: hoursTotal feeds three text views and subsidyTotal two. Posting
     * "updateHourlyWork" on the event bus lets other subscribers refresh after each month load.
     */
    private void setView(String dayTotal, String hours, String hoursTotal, String subsidyTotal, String deductionTotal) {

        tv_month_bottom_hour_money.setText(hoursTotal);
        tv_month_bottom_hour_money2.setText(hoursTotal);
        tv_month_bottom_subsidy.setText(subsidyTotal);
        tv_month_bottom_deduction.setText(deductionTotal);

        tv_month_center_hours.setText(hours);
        tv_month_center_hours_money.setText(hoursTotal);
        tv_month_center_subsidy.setText(subsidyTotal);
        tv_month_top_money.setText(dayTotal);
        EventUtils.eventBus.post("updateHourlyWork");
    }

    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.iv_home_guide_task, R.id.iv_back, R.id.tv_right, R.id.the_right, R.id.the_left, R.id.tv_add_deduction, R.id.tv_add_subsidy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tab1:
                setTab(0);
                ApiUtils.report("btn_tongji_1");
                break;
            case R.id.ll_tab2:
                setTab(1);
                ApiUtils.report("btn_tongji_2");
                break;
            case R.id.the_left:
                // Both calendars move together, one month back for the period and seven days back
                // for the week, whatever tab is visible. A period starting on the 5th moves to the
                // 5th of the previous month.
                mCalendar.add(Calendar.MONTH, -1);
                dayTime = startTime = mCalendar.getTimeInMillis();
                mCalendarWeek.add(Calendar.DAY_OF_MONTH, -7);
                weekStartTime = mCalendarWeek.getTimeInMillis();
                setDate(startTime, weekStartTime);
                if (checkedPos == 1) {
                    loadMonthData();
                } else {
                    loadWeekData();
                }
                break;
            case R.id.the_right:
                // Mirrors the left arrow, moving one month and seven days forward.
                mCalendar.add(Calendar.MONTH, 1);
                dayTime = startTime = mCalendar.getTimeInMillis();
                mCalendarWeek.add(Calendar.DAY_OF_MONTH, 7);
                weekStartTime = mCalendarWeek.getTimeInMillis();
                setDate(startTime, weekStartTime);
                if (checkedPos == 1) {
                    loadMonthData();
                } else {
                    loadWeekData();
                }
                break;
            case R.id.tv_right:
                // Exporting writes to shared storage, so both storage permissions must be held;
                // otherwise an explanation dialog is shown first.
                if (!EasyPermissions.hasPermissions(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showPermissionExplanationDialog();
                } else {
                    saveImage();
                }
                break;
            case R.id.tv_add_subsidy:
                // priceType 0 opens the subsidy form and 1 the deduction form. date is the period
                // start as a six-digit yyyyMM string.
                Intent subsidyIntent = new Intent(getActivity(), SubsidyAndDeductionActivity.class);
                subsidyIntent.putExtra("priceType", 0);
                subsidyIntent.putExtra("date", Utils.getDateStr(startTime, "yyyyMM"));
                startActivityForResult(subsidyIntent, 0);
                ApiUtils.report("btn_month_add_subsidy");
                NetUtils.report("添加补贴页", NetUtils.REPORT_TYPE_SHOW);
                break;
            case R.id.tv_add_deduction:
                Intent deductionIntent = new Intent(getActivity(), SubsidyAndDeductionActivity.class);
                deductionIntent.putExtra("priceType", 1);
                deductionIntent.putExtra("date", Utils.getDateStr(startTime, "yyyyMM"));
                startActivityForResult(deductionIntent, 1);
                ApiUtils.report("btn_month_add_deduction");
                NetUtils.report("添加扣款页", NetUtils.REPORT_TYPE_SHOW);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_home_guide_task:
                UserUtils.goToTaskActivity(getActivity(), "tongji_task", "连续签到");
                break;
        }
    }

    /**
     * Explains the need before requesting. The request goes through the hosting activity with code
     * 101, so the grant result is delivered to that activity.
     */
    private void showPermissionExplanationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("需要存储权限");
        builder.setMessage("该权限用于导出数据到手机");
        builder.setPositiveButton("授予权限", (dialog, which) -> {
            // 再次尝试请求权限
            if (!EasyPermissions.hasPermissions(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 请求存储权限
                EasyPermissions.requestPermissions(getActivity(), "需要获取存储权限", 101, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                // Permission may already have been granted by the time the button is pressed, so
                // the image is saved directly.
                saveImage();
            }
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            // 拒绝权限
        });
        builder.show();
    }

    /**
     * Captures ll_out as a bitmap and saves it to the gallery through a file in the app's external
     * cache. Nothing runs when the fragment is detached.
     */
    private void saveImage() {
        if (getActivity() != null) {
            ApiUtils.report("btn_month_checkout");
            // 截图前隐藏操作按钮
            iv_back.setVisibility(View.INVISIBLE);
            tv_right.setVisibility(View.INVISIBLE);
            the_left.setVisibility(View.INVISIBLE);
            the_right.setVisibility(View.INVISIBLE);
            tv_add_subsidy.setVisibility(View.INVISIBLE);
            tv_add_deduction.setVisibility(View.INVISIBLE);
            // view2Bitmap draws at once, so the buttons are hidden only for this capture and
            // restored right after. INVISIBLE keeps their space, so the layout in the image does
            // not shift.
            Bitmap bitmap = ImageUtils.view2Bitmap(ll_out);
            iv_back.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.VISIBLE);
            the_left.setVisibility(View.VISIBLE);
            the_right.setVisibility(View.VISIBLE);
            tv_add_subsidy.setVisibility(View.VISIBLE);
            tv_add_deduction.setVisibility(View.VISIBLE);
            if (bitmap != null) {
                try {
                    // The file name is fixed, so every export reuses temp_print.png. Any exception
                    // from saving is printed and not rethrown, and no success is shown.
                    File file = new File(PathUtils.getExternalAppCachePath(), "temp_print.png");

                    com.jalbedor.lib.utils.ImageUtils.saveImageToGallery(getActivity(), bitmap, file);
                    XToast.info(getActivity(), "导出成功，请进入图库查看").show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("snmitest", "test-----onDestroyView");
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Reloads both tabs every time the screen returns, which also picks up edits made in
     * EditActivity or SubsidyAndDeductionActivity. The theme is applied first.
     */
    @Override
    public void onResume() {
        super.onResume();
        setTheme();
        loadMonthData();
        loadWeekData();
    }

    /**
     * Red is the default when no theme has been saved, because theme_red is the fallback value of
     * the lookup.
     */
    private void setTheme() {
        if (SPStaticUtils.getString(Constents.theme_set, Constents.theme_red).equals(Constents.theme_red)) {
            app_title.setBackgroundResource(R.drawable.title_bg_red);//红色
            app_title2.setBackgroundResource(R.drawable.title_bg_red);
            tv_add_subsidy.setTextColor(getResources().getColor(R.color.color_theme_red));
            tv_add_subsidy.setBackgroundResource(R.drawable.rect_bg_month_btn_red);
            tv_add_deduction.setTextColor(getResources().getColor(R.color.color_theme_red));
            tv_add_deduction.setBackgroundResource(R.drawable.rect_bg_month_btn_red);
        } else {
            app_title.setBackgroundResource(R.drawable.title_bg);
            app_title2.setBackgroundResource(R.drawable.title_bg);
            tv_add_subsidy.setTextColor(getResources().getColor(R.color.color_theme_blue));
            tv_add_subsidy.setBackgroundResource(R.drawable.rect_bg_month_btn);
            tv_add_deduction.setTextColor(getResources().getColor(R.color.color_theme_blue));
            tv_add_deduction.setBackgroundResource(R.drawable.rect_bg_month_btn);
        }
    }
}
