// Stand-in for the calendar library's month page (com.haibin.calendarview.MonthView): draws the grid of one month, each cell through the hooks below.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MonthView extends View {
    protected int mItemWidth, mItemHeight;
    /** Baseline of a day number centred in a cell, from the cell top. */
    protected float mTextBaseLine;
    /**
     * Colours here are fixed, where the library takes its paints' colours from the CalendarView's
     * settings.
     */
    protected Paint mCurMonthTextPaint = text(0xff111111), mOtherMonthTextPaint = text(0xffc0c0c0),
            mCurMonthLunarTextPaint = text(0xffe35f0e), mSelectTextPaint = text(0xffffffff),
            mCurDayTextPaint = text(0xffff6f2a), mSelectedPaint = text(0xffff6f2a), mSchemePaint = text(0xff4a90e2),
            mSchemeTextPaint = text(0xffffffff);
    List<Calendar> mItems = new ArrayList<>();
    CalendarView mParent;

    public MonthView(Context context) {
        super(context);
        float d = getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSelectTextPaint, mCurDayTextPaint}) p.setTextSize(15 * d);
        mCurMonthLunarTextPaint.setTextSize(10 * d);
        mSchemeTextPaint.setTextSize(10 * d);
        // The cell height is fixed at 56 dp times the density, not read from the CalendarView's
        // settings as in the library.
        mItemHeight = (int) (56 * d);
    }

    private static Paint text(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    /** Runs before each drawing, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Draws the background of the selected day; true lets the day's marks be drawn over it. */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The library declares onDrawSelected, onDrawScheme and onDrawText abstract, so a real
        // month page must supply all three; this stub gives each a default drawing, and this one
        // fills a circle in the upper third of the cell.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 3f, Math.min(mItemWidth, mItemHeight) * 0.3f, mSelectedPaint);
        return true;
    }

    /** Draws a day's marks: a bar at the foot of the cell with the first mark's text in the day's mark colour. */
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawRect(x + 4, y + mItemHeight * 0.7f, x + mItemWidth - 4, y + mItemHeight - 2, mSchemePaint);
        List<Calendar.Scheme> s = calendar.getSchemes();
        if (s == null || s.isEmpty() || s.get(0).getScheme() == null) return;
        mSchemeTextPaint.setColor(calendar.getSchemeColor() == 0 ? 0xffffffff : calendar.getSchemeColor());
        canvas.drawText(s.get(0).getScheme(), x + mItemWidth / 2f, y + mItemHeight * 0.85f - (mSchemeTextPaint.ascent() + mSchemeTextPaint.descent()) / 2, mSchemeTextPaint);
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        Paint p = isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine - mItemHeight / 6f, p);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight * (mItems.size() / 7));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mTextBaseLine = mItemHeight / 2f - (mCurMonthTextPaint.ascent() + mCurMonthTextPaint.descent()) / 2;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            int x = i % 7 * mItemWidth, y = i / 7 * mItemHeight;
            boolean selected = c == mParent.getSelectedCalendar(), hasScheme = c.hasScheme();
            boolean drawn = selected && onDrawSelected(canvas, c, x, y, hasScheme);
            if (hasScheme && (drawn || !selected)) onDrawScheme(canvas, c, x, y);
            onDrawText(canvas, c, x, y, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int col = (int) (e.getX() / mItemWidth), row = (int) (e.getY() / mItemHeight);
            if (col < 7 && row * 7 + col < mItems.size()) mParent.onDayTapped(mItems.get(row * 7 + col));
            performClick();
        }
        return true;
    }
}
