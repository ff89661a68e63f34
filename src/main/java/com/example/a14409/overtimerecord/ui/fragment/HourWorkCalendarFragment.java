/*
 * Drives the home screen that records hourly work on a calendar, totals the hours and pay for an
 * attendance period and shows the chosen day's entries. loadData fetches the attendance setting
 * and stores its split day, then fetches the month's entries from the server, or reads them from
 * the local DB if that call fails, and hands them to setCalenderData. setCalenderData marks the
 * calendar, sums the period totals and calls setHourCurDayInfo for the day card. The fields date,
 * startTime, endTime and mHourlyWorkBeans are shared state, set by onCalendarSelect and setDate
 * and read by these later steps. onResume also restores the hourly countdown for the treasure
 * chest and reloads the data each time the screen returns.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.AttendanceSetting;
import com.example.a14409.overtimerecord.bean.HourlyWorkResult;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.javascript.Sm;
import com.example.a14409.overtimerecord.ui.activity.HourWorkActivity;
import com.example.a14409.overtimerecord.ui.activity.SignInActivity;
import com.example.a14409.overtimerecord.ui.activity.WebviewActivity;
import com.example.a14409.overtimerecord.ui.activity.YearStartActivity;
import com.example.a14409.overtimerecord.ui.adapter.HourWorkBeanAdapter;
import com.example.a14409.overtimerecord.utils.Constents;
import com.example.a14409.overtimerecord.utils.CountDownUtils;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.NetWorkUtils;
import com.example.a14409.overtimerecord.utils.NotificationUtil;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.PriceUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.UploadManager;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.example.a14409.overtimerecord.utils.ViewUtils;
import com.google.common.eventbus.Subscribe;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.lib.ad.BannerADUtils;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack;
import com.jalbedor.login.ui.utils.SharedPUtils;
import com.xuexiang.xui.widget.guidview.DismissListener;
import com.xuexiang.xui.widget.guidview.FocusShape;
import com.xuexiang.xui.widget.guidview.GuideCaseView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Fragment that is its own calendar select, year change and click listener; ButterKnife binds the
 * annotated views in onViewCreated, so no bound field may be touched before that call.
 */
public class HourWorkCalendarFragment extends Fragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, View.OnClickListener {
    @BindView(R.id.tv_hour_work_show_month)
    TextView tv_hour_work_show_month;
    @BindView(R.id.cv_hour)
    CalendarView cv_hour;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.sv_root)
    NestedScrollView sv_root;
    @BindView(R.id.tv_hour_add)
    View tv_hour_add;
    @BindView(R.id.tv_hour_money)
    TextView tv_hour_money;
    @BindView(R.id.tv_hour_time_today)
    TextView tv_hour_time_today;
    @BindView(R.id.tv_money_today)
    TextView tv_money_today;
    @BindView(R.id.tv_month_work_time)
    TextView tv_month_work_time;

    @BindView(R.id.tv_income_month)
    TextView tv_income_month;

    @BindView(R.id.tv_hour_remark)
    TextView tv_hour_remark;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.ll_hourinfo_today)
    LinearLayout ll_hourinfo_today;

    @BindView(R.id.rl_top_show)
    View rl_top_show;

    /**
     * Latest list passed to setCalenderData, kept so a tapped day can be filtered again without a
     * new fetch; stays null until the first load finishes.
     */
    private List<HourlyWorkBean> mHourlyWorkBeans;

    @BindView(R.id.ll_home_guide_sign)
    LinearLayout ll_home_guide_sign;

    @BindView(R.id.tv_countdown)
    TextView tv_countdown;

    @BindView(R.id.rl_treasure_chest)
    RelativeLayout rl_treasure_chest;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.rl_upload)
    RelativeLayout rl_upload;
    @BindView(R.id.rl_net)
    RelativeLayout rl_net;
    @BindView(R.id.rl_login)
    RelativeLayout rl_login;
    @BindView(R.id.rl_today)
    View rl_today;
    @BindView(R.id.iv_home_fuli_bottom)
    ImageView iv_home_fuli_bottom;
    @BindView(R.id.iv_treasure_chest)
    ImageView iv_treasure_chest;
    @BindView(R.id.rl_libao)
    RelativeLayout rl_libao;
    @BindView(R.id.iv_libao_left)
    ImageView iv_libao_left;
    @BindView(R.id.iv_libao_right)
    ImageView iv_libao_right;
    @BindView(R.id.iv_libao_close)
    ImageView iv_libao_close;
    @BindView(R.id.rl_banner_root)
    RelativeLayout rl_banner_root;
    @BindView(R.id.tv_guide_login)
    TextView tv_guide_login;
    /**
     * Page opened by the bottom welfare image; the click handler ignores the tap while this is
     * null or empty.
     */
    private String actionUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hourwork_calendar, null);
    }

    /**
     * Handle returned by ButterKnife.bind for the bound views.
     */
    Unbinder unbinder;
    /**
     * Current countdown for the treasure chest; onResume cancels it before starting a new one, so
     * only one runs at a time.
     */
    CountDownUtils mCountDownTimerUtils;
    /**
     * Binds views and registers for bus events before anything reads a view, then sets today as
     * the selected date and its attendance period and shows the first-run guides.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Registration pairs with the unregister in onDestroy; handleEventMessage receives String
        // events only while registered.
        EventUtils.eventBus.register(this);
        ViewUtils.configTitle(view);
        // Persists the start time under "mSelectStartTime"; the month arrows overwrite it later
        // with the selected day's millis.
        mSelectStartTime = new Date().getTime();
        SPStaticUtils.put("mSelectStartTime", mSelectStartTime);
        cv_hour.setOnCalendarSelectListener(this);
        cv_hour.setOnYearChangeListener(this);
        // Today's "yyyy-MM-dd" string; setHourCurDayInfo compares each entry's day against it, so
        // it must be set before the first load ends.
        date = DateUtils.dateToString(new Date(), "yyyy-MM-dd");
        setDate(new Date().getTime());
        Log.i("snmitest", "date====000="+date);
        // The flag defaults to true and is set false at once, so the guide is shown on the first
        // run only, even if the user quits halfway.
        if (SPStaticUtils.getBoolean("showGuideSalary1", true)) {
            NetUtils.report("引导页", NetUtils.REPORT_TYPE_SHOW);
            ApiUtils.report("showGuideSalary1");
            SPStaticUtils.put("showGuideSalary1", false);
            if (getActivity() != null) {
                AutoSize.autoConvertDensityOfGlobal(getActivity());
            }
            // showGuide starts true; setHourCurDayInfo sets it false when the selected day already
            // has entries.
            if (showGuide) {
                // First guide step highlights the add button; dismissing it leads to the second
                // step, which highlights the calendar.
                GuideCaseView guideCaseView = new GuideCaseView.Builder(getActivity())
                        .picture(R.drawable.icon_guide_home_1)
                        .focusOn(tv_hour_add)
                        .dismissListener(new DismissListener() {
                            @Override
                            public void onDismiss(String object) {
                                // Density is set again before each step because the guide view is
                                // laid out with AutoSize values.
                                if (getActivity() != null) {
                                    AutoSize.autoConvertDensityOfGlobal(getActivity());
                                }
                                // The second step has its own one-time flag, so it still appears
                                // once if the first step was dismissed on an earlier run.
                                if (SPStaticUtils.getBoolean("showGuideSalary2", true)) {
                                    ApiUtils.report("showGuideSalary2");
                                    SPStaticUtils.put("showGuideSalary2", false);
                                    GuideCaseView calendarGuideView = new GuideCaseView.Builder(getActivity())
                                            .picture(R.drawable.icon_guide_home_2)
                                            .focusOn(cv_hour)
                                            .dismissListener(new DismissListener() {
                                                @Override
                                                public void onDismiss(String object) {
                                                    if (getActivity() != null) {
                                                        AutoSize.autoConvertDensityOfGlobal(getActivity());
                                                    }
                                                    // Posts "showGuideTask" on the shared bus after the
                                                    // last step so other subscribers can go on with
                                                    // their own guide.
                                                    EventUtils.eventBus.post("showGuideTask");
                                                }

                                                @Override
                                                public void onSkipped(String object) {

                                                }
                                            })
                                            .pictureGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                                            .pictureOffSet(AutoSizeUtils.dp2px(getContext(), 0), AutoSizeUtils.dp2px(getContext(), 500))
                                            .focusShape(FocusShape.ROUNDED_RECTANGLE)
                                            .roundRectRadius(AutoSizeUtils.dp2px(getContext(), 10))
                                            .adjustHeight(AutoSizeUtils.dp2px(getContext(), 0)).build();
                                    calendarGuideView.show();
                                }
                            }

                            @Override
                            public void onSkipped(String object) {

                            }
                        })
                        .pictureGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                        .pictureOffSet(AutoSizeUtils.dp2px(getContext(), 0), AutoSizeUtils.dp2px(getContext(), 120))
                        .focusShape(FocusShape.ROUNDED_RECTANGLE)
                        .roundRectRadius(AutoSizeUtils.dp2px(getContext(), 10))
                        .adjustHeight(AutoSizeUtils.dp2px(getContext(), 0)).build();
                guideCaseView.show();
            }
        }

        // The recommendation banner is found by id rather than bound; its close image only hides
        // it for this view.
        View rl_recommend = view.findViewById(R.id.rl_recommend);
        ImageView iv_recommend = view.findViewById(R.id.iv_recommend);
        iv_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_recommend.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Set by setHourCurDayInfo after each load: true when the selected day has no entries, false
     * otherwise.
     */
    boolean showGuide = true;

    /**
     * Picks the red or the blue set of drawables and colours from the stored theme; red is used
     * when no theme has been saved.
     */
    private void setTheme() {
        if (SPStaticUtils.getString(Constents.theme_set, Constents.theme_red).equals(Constents.theme_red)) {
            rl_home_top.setBackgroundResource(R.drawable.icon_home_top_bg_new);
            tv_hour_add.setBackgroundResource(R.drawable.icon_home_btn_new);
            iv_home_guide_vip.setImageResource(R.drawable.icon_home_guide_vip_new);
            rl_today.setBackgroundResource(R.drawable.background_circle_red_white);
            tv_today.setTextColor(getResources().getColor(R.color.color_theme_red));
        } else {
            rl_home_top.setBackgroundResource(R.drawable.icon_home_top_bg);
            tv_hour_add.setBackgroundResource(R.drawable.icon_home_bottom_btn);
            iv_home_guide_vip.setImageResource(R.drawable.icon_home_guide_vip);
            rl_today.setBackgroundResource(R.drawable.background_circle_blue_white);
            tv_today.setTextColor(getResources().getColor(R.color.color_theme_blue));
        }
    }

    /**
     * Guards against opening HourWorkActivity twice from quick taps; it is cleared on launch and
     * set back to true in onResume when the user returns.
     */
    boolean canClick = true;

    /**
     * Refreshes the theme, the period, the banner ad, the data and the countdown each time the
     * screen comes back, since any of them may have changed in another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        setTheme();
        canClick = true;
        // Recomputes startTime and endTime from the day still selected, so the totals match the
        // visible period after returning.
        setDate(cv_hour.getSelectedCalendar().getTimeInMillis());
        if (getActivity() != null) {
            // The banner loads only while both Constents flags are true; closing it or choosing
            // VIP sets showHomeBannerAD to false for the rest of the process.
            if (Constents.showHomeAD && Constents.showHomeBannerAD) {
                BannerADUtils.getInstance().init(getActivity(), ADConstant.CSJ_BANNER_HOME_MESSAGE,
                        ADConstant.GDT_BANNER_HOME_MESSAGE, ADConstant.KS_BANNER_HOME_MESSAGE,
                        new BannerADUtils.OnBannerClick() {
                            @Override
                            public void close() {
                                rl_banner_root.setVisibility(View.GONE);
                                Constents.showHomeBannerAD = false;
                            }

                            @Override
                            public void goToVIP() {
                                rl_banner_root.setVisibility(View.GONE);
                                Constents.showHomeBannerAD = false;
                            }
                        }, SharedPUtils.getIsVip(getActivity()), rl_banner_root);
            } else {
                rl_banner_root.setVisibility(View.GONE);
            }
        }
        // Loads the entries for the selected day's month; the result updates the calendar, the
        // totals and the day card.
        loadData(cv_hour.getSelectedCalendar());
        NotificationUtil.showNotificationDialog(getActivity());
        showNetWorkLayout();
        showLoginLayout();
        // Sets SplashActivityLifecycleCallBack.showAd back to true; the open-network button clears
        // it before it leaves for settings.
        SplashActivityLifecycleCallBack.showAd = true;
        // The login hint stays INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (UserUtils.isLoginFirst()) {
            tv_guide_login.setVisibility(View.INVISIBLE);
        } else {
            tv_guide_login.setVisibility(View.VISIBLE);
        }
        long current = System.currentTimeMillis();
        // A stored end time of 0 means no countdown was ever started; once the current time passes
        // a stored end, the running flag is cleared.
        if (SPStaticUtils.getLong("treasure_task_countdown_time_end", 0) > 0) {
            if (current > SPStaticUtils.getLong("treasure_task_countdown_time_end", 0)) {
                SPStaticUtils.put("treasure_task_countdown_start", false);
            }
        }
        Log.i("snmitest", "treasure_task_countdown_start11--" + DateUtils.l2s(current, "yyyy年MM月dd日 HH:mm:ss"));
        Log.i("snmitest", "treasure_task_countdown_start1122--" + DateUtils.l2s(SPStaticUtils.getLong("treasure_task_countdown_time_end", 0), "yyyy年MM月dd日 HH:mm:ss"));
        // When no countdown is running, a timer that exists while the label reads "领取" is
        // cancelled and the label is reset, so the chest stays ready to claim.
        if (!SPStaticUtils.getBoolean("treasure_task_countdown_start")) {
            if (tv_countdown != null && tv_countdown.getText().equals("领取")) {
                if (mCountDownTimerUtils != null) {
                    try {
                        mCountDownTimerUtils.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_countdown.setText("领取");
                }
            }
        } else {
            // With a countdown marked as running, any old timer is cancelled before a new one is
            // started for the time left to the next full hour.
            if (tv_countdown != null && mCountDownTimerUtils != null) {
                try {
                    mCountDownTimerUtils.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            startCountDown();
        }
    }

    /**
     * Fetches the attendance setting first so the split day is stored, then fetches the work
     * entries whether or not that call succeeds.
     */
    private void loadData(Calendar calendar) {
        if (cv_hour == null) {
            return;
        }

        // setDate reads the stored split day, so a value saved here only shapes the period on the
        // next setDate call.
        NetUtils.getAttendanceSetting(new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object responseProtocol) {
                AttendanceSetting obj = (AttendanceSetting) responseProtocol;
                // Saves the split day under "checking" and the two versions as
                // "version#lastVersion".
                if (obj != null && !TextUtils.isEmpty("" + obj.getAttendanceSplit())) {
                    SaveShare.saveValue(getActivity(), "checking", obj.getAttendanceSplit() + "");
                    SaveShare.saveValue(getActivity(), "checkingVersion", obj.getVersion() + "#" + obj.getLastVersion());
                }
                // getHoursWorkDatas runs on both success and error, so an unreachable setting
                // never blocks the entries from loading.
                getHoursWorkDatas(calendar);
            }

            @Override
            public void onError(String error) {
                getHoursWorkDatas(calendar);
            }
        });


    }

    /**
     * Builds the bounds of the calendar month holding the given day and asks the server for its
     * entries; on error it reads the same range from the local DB.
     */
    private void getHoursWorkDatas(Calendar calendar) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // Calendar months are one-based while java.util.Calendar months are zero-based, hence the
        // minus one; the time of day is zeroed just below.
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        java.util.Calendar monthBound = java.util.Calendar.getInstance();
        monthBound.setTimeInMillis(c.getTimeInMillis());
        monthBound.set(java.util.Calendar.HOUR_OF_DAY, 0);
        monthBound.set(java.util.Calendar.MINUTE, 0);
        monthBound.set(java.util.Calendar.SECOND, 0);
        monthBound.set(java.util.Calendar.MILLISECOND, 0);
        monthBound.add(java.util.Calendar.MONTH, 0);
        // Moving to day 1 gives the month start; adding a month and taking away 1 ms gives the
        // last moment of the last day. The range is widened to the attendance period from
        // setDate, so the totals see every entry of the period.
        monthBound.set(java.util.Calendar.DAY_OF_MONTH, 1);
        long startTime = Math.min(monthBound.getTime().getTime(), HourWorkCalendarFragment.this.startTime); //获取当月第一天时间戳，精确到毫秒
        monthBound.add(java.util.Calendar.MONTH, 1);
        monthBound.add(java.util.Calendar.MILLISECOND, -1);
        long endTime = Math.max(monthBound.getTime().getTime(), HourWorkCalendarFragment.this.endTime);  //获取当前月最后一天时间戳,精确到毫秒
        Log.i("snmitest", "getHourlyWork====" + DateUtils.l2s(startTime, "yyyy年MM月dd日 HH:mm:ss") + "-" + DateUtils.l2s(endTime, "yyyy年MM月dd日 HH:mm:ss"));
        // These local startTime and endTime cover the calendar month and the attendance period;
        // the same-named fields set by setDate hold the period that setCalenderData totals.
        NetUtils.getHourlyWork("", startTime, endTime, new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object responseProtocol) {
                HourlyWorkResult.Data obj = (HourlyWorkResult.Data) responseProtocol;
                // A null or empty result shows the local entries of the range.
                if (obj == null || obj.getRows() == null || obj.getRows().size() <= 0) {
                    setCalenderData(DB.workDao().selectTimeSpace(startTime, endTime));
                } else {
                    final List<HourlyWorkBean> rows = obj.getRows();
                    if (rows == null || rows.size() <= 0) {

                    } else {
                        // Sorts newest first by the "yyyy-MM-dd HH:mm:ss" time, so index 0 of each
                        // day's list later shown on the day card is that day's latest entry.
                        Collections.sort(rows, new Comparator<HourlyWorkBean>() {
                            @Override
                            public int compare(HourlyWorkBean o1, HourlyWorkBean o2) {
                                Date date1 = DateUtils.stringToDate(o1.getTime(), "yyyy-MM-dd HH:mm:ss");
                                Date date2 = DateUtils.stringToDate(o2.getTime(), "yyyy-MM-dd HH:mm:ss");
                                if (date1.getTime() > date2.getTime()) {    //倒序排序
                                    return -1;
                                } else if (date1.getTime() == date2.getTime()) {
                                    return 0;
                                } else {
                                    return 1;
                                }
                            }
                        });
                        // Runs before the loop below, so the calendar and totals see the time as a
                        // formatted string; the loop then changes these same beans in place.
                        setCalenderData(rows);
                        // Mirrors each server entry into the local DB, updating it when its id
                        // already exists and inserting it otherwise, so the error path can read it
                        // back later.
                        for (HourlyWorkBean hourlyWorkBean : rows) {
                            Log.i("snmitest", "hourlyWorkBeanhourlyWorkBean===" + hourlyWorkBean.toString());
                            HourlyWorkBean storedBean = DB.workDao().selectId(hourlyWorkBean.getId());
                            // The stored time becomes the epoch millis, written as a string, in
                            // place of the formatted date.
                            hourlyWorkBean.setTime("" + DateUtils.stringToDate(hourlyWorkBean.getTime(), "yyyy-MM-dd HH:mm:ss").getTime());
                            if (storedBean != null) {
                                DB.workDao().upDate(hourlyWorkBean);
                                Log.i("snmitest", "hourlyWorkBeanhourlyWorkBean==1=" + hourlyWorkBean.toString());
                            } else {
                                DB.workDao().insert(hourlyWorkBean);
                                Log.i("snmitest", "insertbean hourlyWorkBeanhourlyWorkBean==2=" + hourlyWorkBean.toString());
                            }
                        }

                    }
                }
            }

            @Override
            public void onError(String error) {
                // Offline fallback: the DB rows inside the month bounds drive the same display
                // path.
                setCalenderData(DB.workDao().selectTimeSpace(startTime, endTime));
            }
        });
    }

    /**
     * Start time of the selected day, kept and saved to preferences under "mSelectStartTime".
     */
    private long mSelectStartTime;
    /**
     * Selected day as "yyyy-MM-dd"; it filters the day card and is passed to HourWorkActivity as
     * "selectDate".
     */
    private String date;

    /**
     * Turns the entries into calendar marks, sums the hours and pay of the entries inside the
     * attendance period, then refreshes the day card.
     */
    private void setCalenderData(List<HourlyWorkBean> hourlyWorkBeans) {
        mHourlyWorkBeans = hourlyWorkBeans;
        Log.i("snmitest", "eric hourlyWorkBeans" + hourlyWorkBeans.size() + hourlyWorkBeans.toString());
        Map<String, Calendar> map = new HashMap<>();
        long lastMarkMillis = 0;
        // For each entry the hours of every entry on the same day are summed into the mark; two
        // entries of that day with 2.0 and 1.5 hours each get the label "3.5h".
        for (int i = 0; i < hourlyWorkBeans.size(); i++) {
            HourlyWorkBean hourlyWorkBean = hourlyWorkBeans.get(i);
            float workTime = 0.0f;
            String day = DateUtils.getDate(hourlyWorkBean.getTime());
            if ((hourlyWorkBeans != null && hourlyWorkBeans.size() > 0)) {
                for (HourlyWorkBean sameDayBean : hourlyWorkBeans) {
                    if (day.equals(DateUtils.getDate(sameDayBean.getTime()))) {
                        workTime += sameDayBean.getWorkTime();
                    }
                }
            }

            java.util.Calendar c = java.util.Calendar.getInstance();
            // Only the day part of the time is used to place the mark on the calendar.
            c.setTime(new Date(DateUtils.getLongDate(hourlyWorkBean.getTime(), "yyyy-MM-dd")));
            Calendar calendar = new Calendar();
            calendar.setYear(c.get(java.util.Calendar.YEAR));
            calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            // White is used as the mark colour for this day alone.
            calendar.setSchemeColor(0xffffffff);//如果单独标记颜色、则会使用这个颜色
            calendar.setScheme("");
            Calendar.Scheme scheme = new Calendar.Scheme();
            scheme.setType(1);
            // The label shows one decimal place plus "h"; 2.25 hours is shown as "2.3h".
            scheme.setScheme(String.format("%.1fh", workTime));
            calendar.addScheme(scheme);
            scheme.setObj(hourlyWorkBean);

            // The map is keyed by the day's string, so when several entries share a day the one
            // put last, which is the earliest after the sort, gives that day's mark.
            map.put(calendar.toString(), calendar);
            // Keeps the millis of the last entry in the loop.
            lastMarkMillis = calendar.getTimeInMillis();
        }
        // A startTime of 0 means setDate has not run yet, so the selected day is used as the lower
        // bound.
        if (startTime == 0) {
            startTime = cv_hour.getSelectedCalendar().getTimeInMillis();
        }
        // Replaces every mark on the calendar with this map, so marks from an earlier load are
        // dropped.
        cv_hour.setSchemeDate(map);
        BigDecimal total_money = BigDecimal.ZERO;
        BigDecimal total_work_time = BigDecimal.ZERO;
        List<HourlyWorkBean> hourlyWorkBeanList = new ArrayList<>();
        for (HourlyWorkBean hourlyWorkBean : hourlyWorkBeans) {
            // Only entries whose day falls inside the attendance period from setDate go into the
            // totals and the list sent on for pay.
            if (DateUtils.getLongDate(hourlyWorkBean.getTime(), "yyyy-MM-dd") >= startTime && DateUtils.getLongDate(hourlyWorkBean.getTime(), "yyyy-MM-dd") <= endTime) {
                BigDecimal workTimeBig = BigDecimal.valueOf(hourlyWorkBean.getWorkTime());
                total_money = total_money.add(hourlyWorkBean.getPrice().multiply(workTimeBig));
                total_work_time = total_work_time.add(workTimeBig);
                hourlyWorkBeanList.add(hourlyWorkBean);
            }
        }
        Log.i("snmitest", "getHourlyWork====&&&&" + DateUtils.l2s(startTime, "yyyy年MM月dd日 HH:mm:ss") + "-" + DateUtils.l2s(endTime, "yyyy年MM月dd日 HH:mm:ss"));
        // The period start names the month whose subsidies and deductions are added.
        setTotalMoney(startTime, hourlyWorkBeanList);
        // Hours are rounded half-up to two places, so 1.25 + 2.5 reads "3.75" and 3.125 reads
        // "3.13"; the same string is stored in Constents.work_time_month.
        tv_month_work_time.setText("" + total_work_time.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        setHourCurDayInfo();
        Constents.work_time_month = total_work_time.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Shows the period income: "0.00" for no entries, otherwise the first string that OvertimeSql
     * returns; the parameter hides the field of the same name.
     */
    private void setTotalMoney(long mSelectStartTime, List<HourlyWorkBean> hourlyWorkBeanList) {
        if (hourlyWorkBeanList == null || hourlyWorkBeanList.size() == 0) {
            tv_income_month.setText("0.00");
            Constents.income_month = "0.00";
        } else {
            // The result arrives through the callback; the text and Constents.income_month change
            // only once it is called.
            OvertimeSql.getOvertimeSql().getPriceData(getActivity(), mSelectStartTime, hourlyWorkBeanList, new OvertimeSql.DataCallBack() {
                @Override
                public void getHours(String[] workTimeAndMoney, List<HourlyWorkBean> workBeans, List<PriceTypeBean> priceTypeBeans, List<PriceTypeBean> subsidies, List<PriceTypeBean> deductions) {
                    tv_income_month.setText(workTimeAndMoney[0]);
                    // The global value is the shown text with "元" removed, so "120.00元" is stored
                    // as "120.00".
                    Constents.income_month = tv_income_month.getText().toString().replace("元", "");
                }
            });
        }
    }

    /**
     * Bounds of the attendance period, set by setDate; 0 means not computed yet.
     */
    long startTime = 0L;
    long endTime = 0L;

    /**
     * Fills the day card with the entries from mHourlyWorkBeans whose day equals date, or shows
     * the empty view when there are none.
     */
    private void setHourCurDayInfo() {
        Log.i("snmitest", "eric" + date + "   ");
        List<HourlyWorkBean> dayWorkBeans = new ArrayList<>();
        if ((mHourlyWorkBeans != null && mHourlyWorkBeans.size() > 0)) {
            Log.i("snmitest", "eric" + mHourlyWorkBeans.size());
            for (HourlyWorkBean hourlyWorkBean : mHourlyWorkBeans) {
                Log.i("snmitest", "eric" + DateUtils.l2s(DateUtils.getLongDate(hourlyWorkBean.getTime(), "yyyy-MM-dd"), "yyyy-MM-dd"));
                // Compares after formatting back to "yyyy-MM-dd", so the time of day is ignored
                // and only the calendar day decides the match.
                if (DateUtils.l2s(DateUtils.getLongDate(hourlyWorkBean.getTime(), "yyyy-MM-dd"), "yyyy-MM-dd").equals(date)) {
                    dayWorkBeans.add(hourlyWorkBean);
                }
            }
            if (dayWorkBeans.size() > 0) {
                // A new adapter is made on each call, so the list always shows exactly the
                // filtered day.
                HourWorkBeanAdapter hourWorkBeanAdapter = new HourWorkBeanAdapter();
                hourWorkBeanAdapter.setNewData(dayWorkBeans);
                rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_list.setAdapter(hourWorkBeanAdapter);
                hourWorkBeanAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The tapped entry's id and HourlyWork_ID are passed on, so
                        // HourWorkActivity opens that record for editing.
                        if (canClick) {
                            canClick = false;
                            startAddHourWorkActivity(dayWorkBeans.get(position).getId(), dayWorkBeans.get(position).getHourlyWork_ID());
                        }
                    }
                });
                // The summary uses index 0, the latest entry of the day, since the list is sorted
                // newest first.
                tv_money_today.setText("" + dayWorkBeans.get(0).getPrice());
                tv_hour_time_today.setText("" + String.format("%.1f", dayWorkBeans.get(0).getWorkTime()));
                // Pay is price times hours rounded half-up to two places; a price of 25 for 3.5
                // hours shows 87.50.
                BigDecimal price = new BigDecimal(PriceUtils.standardNumber("" + dayWorkBeans.get(0).getPrice()));
                BigDecimal workTime = new BigDecimal(PriceUtils.standardNumber("" + dayWorkBeans.get(0).getWorkTime()));
                BigDecimal sumMoney = price.multiply(workTime);
                tv_hour_money.setText(sumMoney.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                tv_hour_remark.setText(TextUtils.isEmpty(dayWorkBeans.get(0).getRemake()) ? "" : "备注：" + dayWorkBeans.get(0).getRemake());
                if (!TextUtils.isEmpty(tv_hour_remark.getText().toString())) {
                    tv_hour_remark.setVisibility(View.VISIBLE);
                } else {
                    tv_hour_remark.setVisibility(View.GONE);
                }

                // Shows the card and hides the empty view; the branches below do the opposite when
                // the day or the whole list has no entries.
                ll_empty.setVisibility(View.GONE);
                ll_hourinfo_today.setVisibility(View.VISIBLE);
                showGuide = false;
            } else {
                ll_empty.setVisibility(View.VISIBLE);
                ll_hourinfo_today.setVisibility(View.GONE);
                tv_hour_remark.setVisibility(View.GONE);
                showGuide = true;
            }
        } else {
            ll_empty.setVisibility(View.VISIBLE);
            ll_hourinfo_today.setVisibility(View.GONE);
            tv_hour_remark.setVisibility(View.GONE);
            showGuide = true;
        }
    }

    @BindView(R.id.iv_home_guide_task)
    ImageView iv_home_guide_task;

    @BindView(R.id.iv_home_guide_vip)
    ImageView iv_home_guide_vip;

    @BindView(R.id.rl_home_top)
    View rl_home_top;

    @BindView(R.id.tv_today)
    TextView tv_today;

    /**
     * Sets the attendance period that holds the given millis, starting on the stored split day at
     * 00:00 and ending 1 ms before the same day a month later.
     */
    private void setDate(long millis) {
        // 以考勤分割日为起点，计算一个月的统计周期
        Double splitDay = SaveShare.getNumberValue(Utils.getApp(), "checking");
        mCalendar.setTime(new Date(millis));
        // With a split day of 26 and a selected day of 10 in month 03, the period runs from 02.26
        // 00:00 to 03.25 23:59:59.999 and shows "02.26 — 03.25".
        if (mCalendar.get(java.util.Calendar.DAY_OF_MONTH) < splitDay.intValue()) {
            mCalendar.add(java.util.Calendar.MONTH, -1);
        }
        mCalendar.set(java.util.Calendar.DAY_OF_MONTH, splitDay.intValue());
        mCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(java.util.Calendar.MINUTE, 0);
        mCalendar.set(java.util.Calendar.SECOND, 0);
        mCalendar.set(java.util.Calendar.MILLISECOND, 0);
        SimpleDateFormat simp = new SimpleDateFormat("MM.dd");
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(mCalendar.getTime());
        c.add(java.util.Calendar.MONTH, 1);
        // Taking 1 ms off makes endTime the last moment of the period, so the next period's start
        // is not counted in it.
        c.add(java.util.Calendar.MILLISECOND, -1);
        startTime = mCalendar.getTime().getTime();
        endTime = c.getTime().getTime();
        tv_hour_work_show_month.setText(simp.format(mCalendar.getTime()) + " — " + simp.format(c.getTime()));
    }

    /**
     * Working calendar reused by setDate; each call overwrites its date and time fields.
     */
    java.util.Calendar mCalendar = java.util.Calendar.getInstance();

    /**
     * One handler serves every listed view, chosen by id.
     */
    @OnClick({R.id.iv_hour_work_top_month, R.id.iv_hour_work_next_month, R.id.tv_hour_add, R.id.ll_home_guide_sign, R.id.iv_home_guide_task, R.id.tv_open_login,
             R.id.rl_upload, R.id.tv_open_net, R.id.rl_treasure_chest, R.id.iv_year, R.id.iv_home_guide_vip, R.id.iv_home_fuli_bottom, R.id.tv_guide_login, R.id.rl_today, R.id.rl_close_net, R.id.rl_close_login,
            R.id.iv_libao_close, R.id.iv_libao_left, R.id.iv_libao_right})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_year) {
            startActivity(new Intent(getActivity(), YearStartActivity.class));
            ApiUtils.report("btn_year_home");
        } else if (v.getId() == R.id.iv_libao_right) {
            UserUtils.goToTaskActivity(getActivity(), "home_task", "一周礼包");
            rl_libao.setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_libao_left) {
            rl_libao.setVisibility(View.GONE);
            ApiUtils.report("home_libao_close");
        } else if (v.getId() == R.id.iv_libao_close) {
            rl_libao.setVisibility(View.GONE);
            ApiUtils.report("home_libao_close");
        } else if (v.getId() == R.id.rl_treasure_chest) {
            // The tip dialog appears only while the label shows something other than "领取", such as
            // a running countdown; both report calls happen on every tap.
            if (!tv_countdown.getText().equals("领取")) {
                showTreasureTip(getActivity());
                ApiUtils.report("btn_home_task_top_without_in");
            }
            NetUtils.report("左上角任务", NetUtils.REPORT_TYPE_SHOW);
            ApiUtils.report("home_guide_task_left");
        } else if (v.getId() == R.id.rl_upload) {
            // With a connection and no user id the login screen opens; with a user id the tap is
            // only reported.
            if (NetworkUtils.isConnected()) {
                if (TextUtils.isEmpty(UserUtils.getUserId())) {
                    UserUtils.goToLoginActivity(getActivity());
                }
            } else {
                ToastUtils.showLong("无网络");
            }
            ApiUtils.report("btn_upload");
        } else if (v.getId() == R.id.rl_today) {
            // Scrolls the calendar back to today; the new selection reaches onCalendarSelect.
            cv_hour.scrollToCurrent();
        } else if (v.getId() == R.id.iv_home_guide_task) {
            UserUtils.goToTaskActivity(getActivity(), "task_top", false);
        } else if (v.getId() == R.id.ll_home_guide_sign) {
            startActivity(new Intent(getActivity(), SignInActivity.class));
            ApiUtils.report("sign_page");
        } else if (v.getId() == R.id.tv_open_login) {
            UserUtils.goToLoginActivity(getActivity());
            ApiUtils.report("btn_open_login");
        } else if (v.getId() == R.id.rl_close_login) {
            showLoginLayout(false);
            ApiUtils.report("btn_close_login");
            // The login banner is hidden for the rest of the day by a key holding today's
            // "yyyyMMdd", and that date is also stored on its own.
            SPStaticUtils.put("showLoginLayout" + DateUtils.l2s(System.currentTimeMillis(), "yyyyMMdd"), false);
            SPStaticUtils.put("showLoginLayouttime", DateUtils.l2s(System.currentTimeMillis(), "yyyyMMdd"));
        } else if (v.getId() == R.id.rl_close_net) {
            showNetLayout(false);
            // The network banner is hidden for today in the same way, with a key holding the
            // "yyyyMMdd" date.
            SPStaticUtils.put("showNetWorkLayout" + DateUtils.l2s(System.currentTimeMillis(), "yyyyMMdd"), false);
        } else if (v.getId() == R.id.tv_open_net) {
            NetWorkUtils.gotoMobileNet();
            // Clears SplashActivityLifecycleCallBack.showAd before leaving for network settings;
            // onResume sets it back to true.
            SplashActivityLifecycleCallBack.showAd = false;
            ApiUtils.report("btn_open_net");
        } else if (v.getId() == R.id.iv_home_guide_vip) {
            if (SharedPUtils.getUserSuccess(getContext())) {
                ServiceUtils.goToVIP(getActivity(), "go_vip_home");
            } else {
                UserUtils.goToLoginActivity(getActivity());
            }
        } else if (v.getId() == R.id.tv_guide_login) {
            UserUtils.goToLoginActivity(getActivity());
        } else if (v.getId() == R.id.iv_hour_work_top_month) {
            // After scrolling a month, the period is recomputed and the data reloaded for the new
            // selection, whose millis are saved as mSelectStartTime.
            cv_hour.scrollToPre();
            setDate(cv_hour.getSelectedCalendar().getTimeInMillis());
            loadData(cv_hour.getSelectedCalendar());
            mSelectStartTime = cv_hour.getSelectedCalendar().getTimeInMillis();
            SPStaticUtils.put("mSelectStartTime", mSelectStartTime);
        } else if (v.getId() == R.id.iv_hour_work_next_month) {
            cv_hour.scrollToNext();
            setDate(cv_hour.getSelectedCalendar().getTimeInMillis());
            loadData(cv_hour.getSelectedCalendar());
            mSelectStartTime = cv_hour.getSelectedCalendar().getTimeInMillis();
            SPStaticUtils.put("mSelectStartTime", mSelectStartTime);
        } else if (v.getId() == R.id.tv_hour_add) {
            ApiUtils.report("home_btn_record");
            // Id 0 and an empty hourWorkId ask HourWorkActivity for a new record on the selected
            // date.
            if (canClick) {
                canClick = false;
                startAddHourWorkActivity(0, "");
            }
        } else if (v.getId() == R.id.iv_home_fuli_bottom) {
            // The page opens in WebviewActivity with Sm passed as the "class" extra.
            if (!TextUtils.isEmpty(actionUrl)) {
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("url", actionUrl);
                intent.putExtra("class", Sm.class);
                startActivity(intent);
                ApiUtils.report("btn_action_click:" + "choujiang1");
            }
        }
    }

    /**
     * Starts a countdown to the next full hour on tv_countdown and saves its end time, its length
     * and a running flag so onResume can restore it.
     */
    private void startCountDown() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int minute = calendar.get(java.util.Calendar.MINUTE);
        int second = calendar.get(java.util.Calendar.SECOND);
        // Minutes and seconds since the hour are turned into milliseconds; milliseconds within the
        // current second are not counted.
        long mm = minute * 60 * 1000;
        long ss = second * 1000;
        Log.i("snmitest", "rl_treasure_chest" + calendar.get(java.util.Calendar.MINUTE) + "   " + calendar.get(java.util.Calendar.SECOND));
        long currentTime = System.currentTimeMillis();
        // 距离下一个整点的剩余时间
        long countTime = (60 * 60 * 1000 - mm - ss);
        // The timer is given tv_countdown and a 1000 ms step.
        mCountDownTimerUtils = new CountDownUtils(tv_countdown, countTime, 1000, getActivity());
        mCountDownTimerUtils.start();
        // This local endTime is the countdown end and has nothing to do with the attendance period
        // field of the same name.
        long endTime = currentTime + countTime;
        SPStaticUtils.put("treasure_task_countdown_time_end", endTime);
        SPStaticUtils.put("treasure_task_countdown_time", countTime);
        // onResume checks this flag together with the stored end time to decide between restarting
        // and resetting the countdown.
        SPStaticUtils.put("treasure_task_countdown_start", true);
        Log.i("snmitest", "treasure_task_countdown_start1133--" + DateUtils.l2s(currentTime, "yyyy年MM月dd日 HH:mm:ss"));
        Log.i("snmitest", "treasure_task_countdown_start1144--" + countTime);
        Log.i("snmitest", "treasure_task_countdown_start1155--" + DateUtils.l2s(endTime, "yyyy年MM月dd日 HH:mm:ss"));
    }

    /**
     * The one treasure tip dialog; it is made again each time it is shown.
     */
    Dialog mAdDialog;

    /**
     * Shows a full-screen tip that can be dismissed by its button, by Back or by touching outside.
     */
    public void showTreasureTip(Activity activity) {
        ApiUtils.report("showTreasureTip");
        // A tip that is already showing is kept and no second dialog is made.
        if (mAdDialog != null && mAdDialog.isShowing()) {
            return;
        }
        mAdDialog = new Dialog(activity, R.style.custom_dialog_sdk);
        mAdDialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_treasure, null));
        mAdDialog.setCanceledOnTouchOutside(true);
        mAdDialog.setCancelable(true);
        View bt_tip_ok = mAdDialog.findViewById(R.id.bt_tip_ok);
        // The OK button dismisses the dialog and reports the close.
        bt_tip_ok.setOnClickListener(view -> {
            mAdDialog.dismiss();
            ApiUtils.report("showTreasureTip_close");
        });
        // Fills the whole screen with the content centred; the window can be null, so the layout
        // is set only when it exists.
        Window window = mAdDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setLayout(layoutParams.width, layoutParams.height);
            window.setGravity(Gravity.CENTER);
        }
        mAdDialog.show();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Recomputes the period and the day string for the new selection, then refreshes the day card;
     * a selection made without a tap also reloads the data afterwards.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // Builds the selected day in java.util.Calendar with the zero-based month, used only for
        // the "yyyy-MM-dd" string.
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        // The period follows the selected day, so choosing a day past the split day moves the
        // totals to the next period.
        long periodStart = startTime;
        setDate(calendar.getTimeInMillis());
        date = DateUtils.l2s(c.getTimeInMillis(), "yyyy-MM-dd");
        Log.i("snmitest", "date=====" + date);
        List<Calendar.Scheme> schemes = calendar.getSchemes();

        // A tap reuses mHourlyWorkBeans; a day with no marks shows the empty view at once without
        // filtering. A tap into another period reloads, so the totals follow it.
        if (isClick) {
            if (schemes != null && schemes.size() > 0) {
                ApiUtils.report("calendar_btn_record");
                setHourCurDayInfo();
            } else {
                ll_empty.setVisibility(View.VISIBLE);
                ll_hourinfo_today.setVisibility(View.GONE);
            }
            if (startTime != periodStart) {
                loadData(calendar);
            }
        } else {
            // Any other selection refreshes the card on the list as it is, then reloads the month,
            // whose answer draws the card again.
            if (schemes != null && schemes.size() > 0) {
                ApiUtils.report("calendar_btn_record");
                setHourCurDayInfo();
            } else {
                ll_empty.setVisibility(View.VISIBLE);
                ll_hourinfo_today.setVisibility(View.GONE);
            }
            loadData(calendar);
        }
    }


    @Override
    public void onYearChange(int year) {
        
    }

    /**
     * Opens HourWorkActivity with the record id, its HourlyWork_ID and the selected date string.
     */
    private void startAddHourWorkActivity(long id, String hourWorkId) {
        Log.i("snmitest", "date====11=" + date);
        Intent intent = new Intent(getActivity(), HourWorkActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("hourWorkId", hourWorkId);
        intent.putExtra("selectDate", date);
        startActivity(intent);
    }

    /**
     * Bus handler for String events posted through EventUtils.eventBus; it is active between the
     * register in onViewCreated and the unregister in onDestroy.
     */
    @Subscribe
    public void handleEventMessage(String type) {
        // An upload success reloads the selected month so the calendar shows the synced entries.
        if (type == UploadManager.UPLOAD_SUCCESS_HOURLY) {
            Log.i("snmietst", "loginSuccess UPLOAD_SUCCESS_HOURLY");
            loadData(cv_hour.getSelectedCalendar());
        }
        // An edit elsewhere or a logout also reloads the data for the selected month.
        if (type.equals("updateHourlyWork") || type.equals("logout")) {
            Log.i("snmietst", "loginSuccess updateHourlyWork");
            loadData(cv_hour.getSelectedCalendar());
        }
        if (type.equals("NETWORKCHANGED")) {
            showNetWorkLayout();
        }
        // A login hides the login banner for the rest of today, using the same date keys as its
        // close button, and hides the login hint.
        if (type.equals("loginSuccess")) {
            showLoginLayout(false);
            SPStaticUtils.put("showLoginLayout" + DateUtils.l2s(System.currentTimeMillis(), "yyyyMMdd"), false);
            SPStaticUtils.put("showLoginLayouttime", DateUtils.l2s(System.currentTimeMillis(), "yyyyMMdd"));
            tv_guide_login.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stops the treasure countdown and unregisters from the bus so no more events reach this
     * fragment; a failing unregister is caught and only its stack trace is printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        try {
            EventUtils.eventBus.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLoginLayout() {
        showLoginLayout(!UserUtils.isLoginFirst() && SPStaticUtils.getBoolean("showLoginLayout" + DateUtils.l2s(System.currentTimeMillis(), "yyyyMMdd"), true));
    }

    private void showNetWorkLayout() {
        showNetLayout(!NetworkUtils.isConnected() && SPStaticUtils.getBoolean("showNetWorkLayout" + DateUtils.l2s(System.currentTimeMillis(), "yyyyMMdd"), true));
    }

    private void showLoginLayout(boolean show) {
        rl_login.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showNetLayout(boolean show) {
        rl_net.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
