// Stand-in for the calendar library's view (com.haibin.calendarview.CalendarView): a week bar over one month grid; select, month scroll and day marks.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * There is no swiping between months as in the library; the shown month changes only through
 * scrollToPre, scrollToNext and scrollToCurrent.
 */
public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        /**
         * This stub keeps no date range, so it never calls onCalendarOutOfRange.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final MonthView mMonthView;
    private Calendar mSelected;
    private int mYear, mMonth;
    private Map<String, Calendar> mSchemes;
    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    /** The layout may name the month view class in the attribute month_view; it needs a (Context) constructor. */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String cls = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) cls = attrs.getAttributeValue(i);
        }
        try {
            mMonthView = cls == null ? new MonthView(context)
                    : (MonthView) Class.forName(cls, true, context.getClassLoader()).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month_view " + cls, e);
        }
        mMonthView.mParent = this;
        LinearLayout week = new LinearLayout(context);
        for (char w : "日一二三四五六".toCharArray()) {
            TextView t = new TextView(context);
            t.setText(String.valueOf(w));
            t.setGravity(Gravity.CENTER);
            t.setPadding(0, 8, 0, 8);
            week.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mMonthView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        Calendar today = Calendar.today();
        showMonth(today.getYear(), today.getMonth(), today.toString());
    }

    /** Fills the grid with the weeks that hold the month (days of the months around it too) and selects the day with the given key. */
    private void showMonth(int year, int month, String selectKey) {
        boolean yearChanged = mYear != 0 && mYear != year;
        mYear = year;
        mMonth = month;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int rows = (lead + c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        c.add(java.util.Calendar.DATE, -lead);
        List<Calendar> items = mMonthView.mItems;
        items.clear();
        for (int i = 0; i < rows * 7; i++, c.add(java.util.Calendar.DATE, 1)) {
            Calendar d = Calendar.of(c);
            d.currentMonth = d.getMonth() == month;
            if (mSchemes != null) d.copySchemes(mSchemes.get(d.toString()));
            if (d.currentMonth && d.toString().equals(selectKey)) mSelected = d;
            items.add(d);
        }
        mMonthView.requestLayout();
        mMonthView.invalidate();
        if (yearChanged && mYearListener != null) mYearListener.onYearChange(year);
    }

    /** Shows the month delta months away, selecting today in the current month and the 1st elsewhere. */
    private void scrollBy(int delta) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1 + delta, 1);
        Calendar first = Calendar.of(c), today = Calendar.today();
        boolean current = first.getYear() == today.getYear() && first.getMonth() == today.getMonth();
        showMonth(first.getYear(), first.getMonth(), (current ? today : first).toString());
        if (mSelectListener != null) mSelectListener.onCalendarSelect(mSelected, false);
    }

    void onDayTapped(Calendar day) {
        // Taps on days of the neighbouring months are ignored, while the library moves to that
        // month and selects the day.
        if (!day.isCurrentMonth()) return;
        mSelected = day;
        mMonthView.invalidate();
        if (mSelectListener != null) mSelectListener.onCalendarSelect(day, true);
    }

    public void scrollToPre() { scrollBy(-1); }

    public void scrollToNext() { scrollBy(1); }

    public void scrollToCurrent() {
        Calendar today = Calendar.today();
        scrollBy((today.getYear() - mYear) * 12 + today.getMonth() - mMonth);
    }

    /** Replaces all day marks; each entry marks the day whose toString() is its key. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes;
        for (Calendar d : mMonthView.mItems) d.copySchemes(schemes == null ? null : schemes.get(d.toString()));
        mMonthView.invalidate();
    }

    public Calendar getSelectedCalendar() { return mSelected; }

    public int getCurYear() { return Calendar.today().getYear(); }

    public int getCurMonth() { return Calendar.today().getMonth(); }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) { mSelectListener = listener; }

    public void setOnYearChangeListener(OnYearChangeListener listener) { mYearListener = listener; }
}
