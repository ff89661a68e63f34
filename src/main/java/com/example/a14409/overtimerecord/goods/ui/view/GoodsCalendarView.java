/*
 * Draws each day cell of a month calendar for the calendar library's MonthView. Each cell gets a
 * filled circle behind the day number, colored by selection and by whether it is today. Week
 * values 0 and 6 get blue numbers, and an optional amount from the day's schemes is drawn near the
 * cell bottom. The constructor prepares the paints, onPreviewHook sizes the circle from the cell
 * size, and onDrawText does nearly all of the painting. The inherited paints are shared fields
 * that are recolored on every cell, so each cell looks only as onDrawText sets them just before
 * drawing.
 */
package com.example.a14409.overtimerecord.goods.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.blankj.utilcode.util.SizeUtils;
import com.example.a14409.overtimerecord.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.Iterator;
import java.util.List;

public final class GoodsCalendarView extends MonthView {


    /**
     * Radius of the day background circle. It is set in onPreviewHook and used by both branches of
     * onDrawText.
     */
    private int mRadius;

    private Paint mTextPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    private float mSchemeBaseLine;
    private Paint mCurrentDayPaint = new Paint();

    /**
     * 圆点半径
     */
    private float mDotRadius;
    /**
     * 圆点与日历底部边缘的间距
     */
    private int mPadding;

    public GoodsCalendarView(Context context) {
        super(context);
        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(getResources().getColor(R.color.color_FF6F2A));

        mTextPaint.setTextSize(SizeUtils.dp2px(8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xffed5353);
        mSchemeBasicPaint.setFakeBoldText(true);
        mDotRadius = SizeUtils.dp2px(7);
        mPadding = SizeUtils.dp2px(4);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Baseline offset inside a dot of radius mDotRadius: the radius, minus the font descent,
        // plus half the font's full top-to-bottom height, plus 1dp.
        mSchemeBaseLine = mDotRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + SizeUtils.dp2px(1);
    }

    @Override
    protected void onPreviewHook() {
        // Integer math throughout. For a 110 by 90 px cell, min is 90, 90/11 is 8, times 5 is 40,
        // and plus 5 gives a 45 px radius, close to half the shorter side.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5 + 5;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);

        // mItemWidth / 2 is integer division before the float conversion, so an odd width of 101
        // gives an offset of 50, not 50.5.
        float cx = x + mItemWidth / 2;
        float cy = y + mItemHeight / 2;
        // The radius is width divided by 2.5, so a 100 px wide cell gets a 40 px circle, centered
        // on the cell.
        canvas.drawCircle(cx, cy, mItemWidth / 2.5f, mSelectedPaint);

        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Only stores the scheme color in mSchemeBasicPaint; no shape is drawn in this method.
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
    }

    private float getTextWidth(String text) {
        return mTextPaint.measureText(text);
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // top moves the text baseline up by a sixth of the cell height, which leaves the lower
        // part of the cell free for the amount.
        int top = y - mItemHeight / 6;


        // Both month paints are recolored for every cell, because they are shared across cells.
        // Week values 0 and 6 get blue in any month; other days get dark text in the current month
        // and light gray in the months beside it.
        if (calendar.getWeek() == 0 || calendar.getWeek() == 6) {
            mOtherMonthTextPaint.setColor(0xff6296e8);
            mCurMonthTextPaint.setColor(0xff6296e8);
        } else {
            mOtherMonthTextPaint.setColor(0xffe1e1e1);
            mCurMonthTextPaint.setColor(0xff111111);
        }



        // mCurrentDayPaint is set to color_FF6F2A again here, because the unselected branch may
        // have left it as color_FFCBB3 or white from an earlier cell.
        if (isSelected) {
            mCurMonthLunarTextPaint.setColor(getResources().getColor(R.color.white));
            mCurrentDayPaint.setColor(getResources().getColor(R.color.color_FF6F2A));

            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
            mSelectTextPaint.setColor(getResources().getColor(R.color.white));
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    mSelectTextPaint);

        } else {
            mCurMonthLunarTextPaint.setColor(getResources().getColor(R.color.color_E35F0E));
            // An unselected cell always gets a circle: color_FFCBB3 for today and white for every
            // other day.
            if (calendar.isCurrentDay()) {
                mCurrentDayPaint.setColor(getResources().getColor(R.color.color_FFCBB3));
            } else {
                mCurrentDayPaint.setColor(getResources().getColor(R.color.white));
            }
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
            // The text paint is picked in order: today first, then a day of the current month,
            // then a day of another month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }


        // The size is reset to 12dp for every cell, because an earlier cell with an amount left it
        // at 10dp.
        mCurMonthLunarTextPaint.setTextSize(SizeUtils.dp2px(12));
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        if (schemes != null) {
            // Only the first scheme of type 1 is drawn, as an amount under the day
            for (Calendar.Scheme scheme : schemes) {
                if (scheme.getType() == 1) {
                    mCurMonthLunarTextPaint.setTextSize(SizeUtils.dp2px(10));
                    float discWidth = (mItemWidth / 2f);
                    float tableTop = y + mItemHeight;
                    // x is the cell's horizontal center. y is the cell's bottom edge plus the
                    // paint's ascent, which is negative, plus 10 px, which places the text about
                    // one line above the bottom. The return then ends drawing for this cell.
                    canvas.drawText("¥" + scheme.getScheme(), discWidth + x, tableTop + mCurMonthLunarTextPaint.ascent() + 10, mCurMonthLunarTextPaint);
                    return;
                }

            }
        }


    }
}
