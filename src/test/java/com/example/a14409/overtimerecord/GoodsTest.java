/*
 * Drives the piece-rate screens end to end under Robolectric, the way a user would. It starts
 * GoodsMainActivity, builds each child screen from the intent main launched, types into its
 * fields, saves, and resumes main so its totals reload. The helper steps share the main
 * controller. layout measures the whole window at 480 by 4000 pixels so lists and the calendar
 * have children to find. calendarTexts reads the day totals by catching every string the month
 * view draws. Each test uses today and one other day of the current month and checks the amounts
 * shown on both tabs.
 */
package com.example.a14409.overtimerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.a14409.overtimerecord.goods.ui.activity.GoodsAddActivity;
import com.example.a14409.overtimerecord.goods.ui.activity.GoodsCatetoryActivity;
import com.example.a14409.overtimerecord.goods.ui.activity.GoodsEditActivity;
import com.example.a14409.overtimerecord.goods.ui.activity.GoodsMainActivity;
import com.example.a14409.overtimerecord.goods.ui.activity.GoodsSubsidyActivity;
import com.example.a14409.overtimerecord.goods.ui.view.GoodsCalendarView;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Piece-rate mode, entered as the "my" page's rl_goods does: GoodsMainActivity without extras. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    private ActivityController<GoodsMainActivity> mc;
    private GoodsMainActivity main;
    private int dayA, dayB;

    @Before
    public void start() {
        mc = Robolectric.buildActivity(GoodsMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsMainActivity.class)).setup();
        main = mc.get();
        dayA = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
        // dayA is today and dayB is another day of the same month: 2 when today is the 1st,
        // otherwise 1, so the two never match.
        dayB = dayA == 1 ? 2 : 1;
    }

    @After
    public void close() throws Exception {
        // main runs through its full shutdown and the databases are closed, so each test starts on
        // empty files.
        mc.pause().stop().destroy();
        DatabaseTest.closeDatabases();
    }

    @Test
    public void dayTotalsAndMonthIncomeFollowRecordsSubsidyAndDeduction() {
        // Today holds 0.3 x 3 = 0.90 plus 1.5 x 2 = 3.00, making 3.90; the other day holds 2 x 5 =
        // 10.00; the month totals 13.90.
        record("螺丝", "0.3", "3");
        record("垫片", "1.5", "2");
        tapDay(dayB);
        record("齿轮", "2", "5");
        assertTrue(calendarTexts().containsAll(List.of("¥3.90", "¥10.00")));
        assertEquals("10.00", text(R.id.tv_income_today));
        assertEquals("13.90", text(R.id.tv_month_income));

        // On the statistics tab, a subsidy of 100.1 raises the month and a deduction of 0.2 lowers
        // it: 13.90 + 100.10 - 0.20 = 113.80.
        tab(1);
        priceType(R.id.tv_add_subsidy, 0, "100.1");
        priceType(R.id.tv_add_deduction, 3, "0.2");
        assertEquals("113.80", text(R.id.tv_month_top_money));
        tab(0);
        assertEquals("113.80", text(R.id.tv_month_income));

        tapDay(dayA);
        assertEquals("3.90", text(R.id.tv_income_today));
        // The count goes from 3 to 6, so 0.3 x 6 = 1.80; today becomes 1.80 + 3.00 = 4.80 and the
        // month 113.80 + 0.90 = 114.70.
        GoodsAddActivity edit = open(row(R.id.rv_list, "螺丝"), GoodsAddActivity.class);
        set(edit, R.id.et_count, "6");
        save(edit, R.id.tv_save);
        assertEquals("4.80", text(R.id.tv_income_today));
        assertEquals("114.70", text(R.id.tv_month_income));

        tapDay(dayB);
        GoodsAddActivity del = open(row(R.id.rv_list, "齿轮"), GoodsAddActivity.class);
        del.findViewById(R.id.tv_delete).performClick();
        // The delete waits for the yes button in the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yn_yes).performClick();
        resume();
        assertFalse(calendarTexts().contains("¥10.00"));
        // Removing the 10.00 day leaves 114.70 - 10.00 = 104.70.
        assertEquals("104.70", text(R.id.tv_month_income));
    }

    @Test
    public void statisticsTabShowsCountIncomeAndEditedSubsidies() {
        tab(1);
        // A subsidy of 20 from grid cell 1 shows in the home month before any record exists.
        priceType(R.id.tv_add_subsidy, 1, "20");
        tab(0);
        assertEquals("20.00", text(R.id.tv_month_income));
        record("螺丝", "0.3", "3");
        record("齿轮", "2", "5");
        tab(1);
        // 3 + 5 = 8 pieces earn 0.90 + 10.00 = 10.90, and the 20.00 subsidy brings the total to
        // 30.90.
        assertEquals("8", text(R.id.tv_month_center_hours));
        assertEquals("10.90元", text(R.id.tv_month_center_hours_money));
        assertEquals("20.00", text(R.id.tv_month_center_subsidy));
        assertEquals("30.90", text(R.id.tv_month_top_money));

        GoodsEditActivity edit = open(row(R.id.rv_subsidy, "餐补"), GoodsEditActivity.class);
        set(edit, R.id.et_price, "5");
        save(edit, R.id.btn_save);
        // With the subsidy changed to 5, the total is 10.90 + 5.00 = 15.90; deleting it then
        // leaves only the records.
        assertEquals("15.90", text(R.id.tv_month_top_money));
        open(row(R.id.rv_subsidy, "餐补"), GoodsEditActivity.class).findViewById(R.id.btn_delete).performClick();
        resume();
        assertEquals("0.00", text(R.id.tv_month_center_subsidy));
        assertEquals("10.90", text(R.id.tv_month_top_money));

        // 3 x 2.345 = 7.035 rounds half-up, as the record and the home month show it.
        tab(0);
        record("垫片", "2.345", "3");
        tab(1);
        // 7.035 shows as 7.04, and 10.90 + 7.04 = 17.94.
        assertEquals("17.94元", text(R.id.tv_month_center_hours_money));
        assertEquals("17.94", text(R.id.tv_month_top_money));
        // A subsidy of 2.675 rounds half-up too, on both tabs.
        priceType(R.id.tv_add_subsidy, 2, "2.675");
        // 2.675 shows as 2.68, and 17.94 + 2.68 = 20.62.
        assertEquals("2.68", text(R.id.tv_month_center_subsidy));
        assertEquals("20.62", text(R.id.tv_month_top_money));
        tab(0);
        assertEquals("20.62", text(R.id.tv_month_income));
    }

    @Test
    public void productNameAddedOnceIsOneChip() {
        click(R.id.tv_goods_add);
        GoodsAddActivity add = started(GoodsAddActivity.class);
        set(add, R.id.et_count, "12345678901");
        // Eleven digits are typed but nine are kept, so the count field limits its length to 9.
        assertEquals("123456789", ((TextView) add.findViewById(R.id.et_count)).getText().toString());
        RecyclerView chips = add.findViewById(R.id.rv_list);
        layout(chips);
        // Chip 0 is the add-product entry, which starts the category screen for a result.
        chips.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent forResult = shadowOf(add).getNextStartedActivity();
        GoodsCatetoryActivity cat = Robolectric.buildActivity(GoodsCatetoryActivity.class, forResult).setup().get();
        for (String name : new String[]{"", "螺丝", "螺丝"}) {
            cat.findViewById(R.id.tv_add_category).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            assertWhole(d);
            ((TextView) d.findViewById(R.id.et_name)).setText(name);
            d.findViewById(R.id.tv_save).performClick();
            // An empty name keeps the dialog open; the first 螺丝 closes it, and so does the repeat,
            // yet the chips below show the name only once.
            assertEquals(name.isEmpty(), d.isShowing());
        }
        cat.findViewById(R.id.iv_back).performClick();
        // The category screen was built apart from the add screen, so its result is handed to the
        // add screen here.
        shadowOf(add).receiveResult(forResult, shadowOf(cat).getResultCode(), new Intent());
        layout(chips);
        assertEquals(List.of("添加产品", "螺丝"), chipNames(chips));
        // A long press on a product is not also taken as a tap when the finger lifts.
        View chip = chips.findViewHolderForAdapterPosition(1).itemView;
        // Down at time 0, one second of main-looper time, then up at 1000 ms makes a long press;
        // after it the name field must still be empty.
        chip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        chip.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        layout(chips);
        assertEquals("", ((TextView) add.findViewById(R.id.et_name)).getText().toString());
        chips.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("螺丝", ((TextView) add.findViewById(R.id.et_name)).getText().toString());

        // The chip's close control asks in a dialog, and bt_right confirms the delete.
        chips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_close).performClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        assertWhole(delete);
        delete.findViewById(R.id.bt_right).performClick();
        layout(chips);
        assertEquals(List.of("添加产品"), chipNames(chips));
    }

    /** A dialog inflated without a parent keeps its layout's 280 dp width, so nothing in it is cut. */
    static void assertWhole(Dialog d) {
        // Once the main looper has shown the dialog, the width in pixels of the content root is
        // compared with 280 times the screen density.
        shadowOf(Looper.getMainLooper()).idle();
        View root = ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root.getWidth() >= 280 * root.getResources().getDisplayMetrics().density);
    }

    // --- steps, each as a user does it ---

    private void record(String name, String price, String count) {
        // Opens the add screen from tv_goods_add, fills in the name, unit price and count, then
        // saves.
        click(R.id.tv_goods_add);
        GoodsAddActivity add = started(GoodsAddActivity.class);
        set(add, R.id.et_name, name);
        set(add, R.id.et_price, price);
        set(add, R.id.et_count, count);
        save(add, R.id.tv_save);
    }

    /** Adds a subsidy or deduction: the button, a category of the grid, the amount, save. */
    private void priceType(int button, int category, String price) {
        // button picks subsidy or deduction, and category is an adapter position in the grid, so
        // the grid is laid out before the tap.
        click(button);
        GoodsSubsidyActivity a = started(GoodsSubsidyActivity.class);
        RecyclerView grid = a.findViewById(R.id.rv_list);
        layout(grid);
        grid.findViewHolderForAdapterPosition(category).itemView.performClick();
        set(a, R.id.et_price, price);
        save(a, R.id.btn_save);
    }

    private void save(Activity a, int id) {
        // The main looper advances two seconds before the click, so work the new screen posted or
        // delayed has already run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        a.findViewById(id).performClick();
        // The screen must finish when saved; resume then lets main reread its data, which the
        // checks that follow rely on.
        assertTrue(a.isFinishing());
        resume();
    }

    private void resume() {
        // Pausing and resuming runs main's resume path again, and the tests rely on that path to
        // show saved changes.
        mc.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(View row, Class<T> cls) {
        row.performClick();
        return started(cls);
    }

    private <T extends Activity> T started(Class<T> cls) {
        // Takes the next intent main started, checks its target class and builds that screen from
        // it; if main started nothing the intent is null and the call throws.
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private View row(int list, String name) {
        RecyclerView rv = main.findViewById(list);
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            // Rows of rv_list show the name in tv_name_today, while subsidy rows show it in
            // tv_monthly_money_name.
            if (name.equals(((TextView) v.findViewById(list == R.id.rv_list ? R.id.tv_name_today : R.id.tv_monthly_money_name)).getText().toString())) return v;
        }
        throw new AssertionError(name + " not listed");
    }

    private void tapDay(int day) {
        View mv = monthView();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // The cell index in a Sunday-first grid is the weekday offset of the 1st plus day - 1. For
        // a month starting on Wednesday (DAY_OF_WEEK 4), day 10 lands in cell 3 + 9 = 12, which is
        // row 1, column 5.
        int cell = c.get(java.util.Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // Rows needed are the offset plus the days, rounded up to whole weeks: 3 + 31 = 34 gives
        // (34 + 6) / 7 = 5 rows.
        int rows = (c.get(java.util.Calendar.DAY_OF_WEEK) - 1 + c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        // The touch lands at the centre of that cell.
        float x = (cell % 7 + 0.5f) * mv.getWidth() / 7, y = (cell / 7 + 0.5f) * mv.getHeight() / rows;
        mv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        mv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private View monthView() {
        CalendarView cv = main.findViewById(R.id.cv_hour);
        layout(cv);
        for (int i = 0; i < cv.getChildCount(); i++) {
            if (cv.getChildAt(i) instanceof GoodsCalendarView) return cv.getChildAt(i);
        }
        throw new AssertionError("no GoodsCalendarView in cv_hour");
    }

    /** The texts GoodsCalendarView draws into the month grid. */
    private List<String> calendarTexts() {
        List<String> drawn = new ArrayList<>();
        // A 10 x 10 canvas is enough, because only the strings passed to drawText are recorded and
        // no pixels are checked.
        monthView().draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        return drawn;
    }

    private List<String> chipNames(RecyclerView chips) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            names.add(((TextView) chips.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static void layout(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = v.getRootView();
        // The whole window is measured exactly at 480 x 4000 pixels so that long lists lay out all
        // their rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
    }

    private void tab(int pos) {
        click(pos == 0 ? R.id.ll_tab1 : R.id.ll_tab2);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
