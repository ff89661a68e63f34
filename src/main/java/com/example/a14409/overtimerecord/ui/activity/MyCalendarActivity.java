/*
 * Shows a month calendar with two header texts, one for the month and one for the selected day.
 * The arrow buttons scroll the calendar view, and its select callback redraws both texts through
 * show. processLogic draws them once for the starting selection, so the texts follow the
 * calendar's own selection.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

/**
 * The calendar centre: a month calendar. The arrows turn the month; the chosen day shows with its weekday.
 */
public class MyCalendarActivity extends BaseActivity {
    private CalendarView cv_my_calendar;
    private TextView tv_calendar_month, tv_calendar_day;

    @Override
    protected int getContentId() {
        return R.layout.activity_my_calendar;
    }

    @Override
    protected void loadViewLayout() {
        cv_my_calendar = findViewById(R.id.cv_my_calendar);
        tv_calendar_month = findViewById(R.id.tv_calendar_month);
        tv_calendar_day = findViewById(R.id.tv_calendar_day);
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void setListener() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // The arrows only scroll the calendar; the texts change when the calendar reports a
        // selection.
        findViewById(R.id.tv_calendar_pre).setOnClickListener(v -> cv_my_calendar.scrollToPre());
        findViewById(R.id.tv_calendar_next).setOnClickListener(v -> cv_my_calendar.scrollToNext());
        cv_my_calendar.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Runs for clicks and for other selections alike, since isClick is not checked.
                show(calendar);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The first draw uses the calendar's current selection, before any callback has fired.
        show(cv_my_calendar.getSelectedCalendar());
    }

    private void show(Calendar day) {
        tv_calendar_month.setText(day.getYear() + "年" + day.getMonth() + "月");
        // getWeek indexes the seven-character string, with index 0 giving 日; for example, week 3
        // appends 三 after the 星期 that ends the formatted date.
        tv_calendar_day.setText(DateUtils.l2s(day.getTimeInMillis(), "yyyy年M月d日 星期") + "日一二三四五六".charAt(day.getWeek()));
    }
}
