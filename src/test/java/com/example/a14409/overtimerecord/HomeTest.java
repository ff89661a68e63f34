package com.example.a14409.overtimerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.ui.activity.HourWorkActivity;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.view.RepeatTipDialog;
import com.example.a14409.overtimerecord.ui.view.YNDialog;
import com.example.a14409.overtimerecord.utils.HelpUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.jalbedor.login.ui.utils.SharedPUtils;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** The home tab (MainActivity tab 1) and the hour-work window that it opens, used as a user does. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ActivityController<MainActivity> mc;

    @Before
    public void openHome() throws Exception {
        DatabaseTest.closeDatabases(); // the database opens in this test's files, not in an earlier test's
        SPStaticUtils.clear(); // blankj keeps one preferences object for the whole run
        Field last = HelpUtils.class.getDeclaredField("lastClickTime"); // the save guard's clock restarts with each test
        last.setAccessible(true);
        last.set(null, Long.MIN_VALUE / 2);
        SPStaticUtils.put("showGuideSalary1", false);
        mc = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    @After
    public void close() throws Exception {
        mc.pause().stop().destroy();
        DatabaseTest.closeDatabases();
    }

    /** Runs what is due; two seconds also pass the save button's one-second click guard. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private <T extends View> T home(int id) {
        return mc.get().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) home(id)).getText().toString();
    }

    /** The text of the last toast (the app's toasts show their text in their own view). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private String mark() {
        List<Calendar.Scheme> s = ((CalendarView) home(R.id.cv_hour)).getSelectedCalendar().getSchemes();
        return s == null || s.isEmpty() ? "" : s.get(0).getScheme();
    }

    /** Taps a view of the home tab and opens the hour-work window that the tap starts. */
    private HourWorkActivity open(View v) {
        v.performClick();
        idle();
        Intent i = shadowOf(mc.get()).getNextStartedActivity();
        HourWorkActivity a = Robolectric.buildActivity(HourWorkActivity.class, i).setup().get();
        idle();
        return a;
    }

    /** Types the wage, taps a preset length and saves. */
    private static void fill(HourWorkActivity a, String wage, float hours) {
        ((TextView) a.findViewById(R.id.hour_work_price)).setText(wage);
        idle();
        RecyclerView list = a.findViewById(R.id.hour_work_time_list);
        list.findViewHolderForAdapterPosition((int) (hours * 2)).itemView.performClick();
        idle();
        a.findViewById(R.id.hour_work_save).performClick();
        idle();
    }

    /** Turns a wheel to an item, as a drag that comes to rest there does. */
    private static void wheel(HourWorkActivity a, int id, int item) {
        View w = a.findViewById(id);
        w.scrollTo(0, item * w.getHeight() / 9); // nine rows show: four blank ones above and below
        w.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    /** Waits for the window's background write, then home resumes; true when the window closed. */
    private boolean back(HourWorkActivity a) throws Exception {
        for (int i = 0; i < 300 && !a.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        mc.pause().resume();
        idle();
        return a.isFinishing();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // the start command's screen
    public void recordEditAndDeleteAnEntry() throws Exception {
        HourWorkActivity add = open(home(R.id.tv_hour_add));
        ((TextView) add.findViewById(R.id.hour_work_price)).setText("20");
        add.findViewById(R.id.tv_time_set_min).performClick(); // the hour and minute wheels
        idle();
        wheel(add, R.id.wheel_view_hour, 2);
        wheel(add, R.id.wheel_view_min, 15);
        assertEquals("¥45.00", ((TextView) add.findViewById(R.id.hour_work_all_price)).getText().toString());
        int[] at = new int[2];
        add.findViewById(R.id.hour_work_save).getLocationInWindow(at); // the window sized on the preset list holds the wheels
        assertTrue(at[1] + add.findViewById(R.id.hour_work_save).getHeight() <= add.getWindow().getDecorView().getHeight());
        add.findViewById(R.id.hour_work_save).performClick();
        assertTrue(back(add));
        assertEquals("新增成功", toast());
        assertEquals("2.3h", mark());
        assertEquals("2.25", text(R.id.tv_month_work_time));
        assertEquals("45.00元", text(R.id.tv_income_month));
        assertEquals("45.00", text(R.id.tv_hour_money));
        home(R.id.iv_hour_work_top_month).performClick();
        idle();
        home(R.id.rl_today).performClick(); // "今" from another month shows today's entry again
        idle();
        assertEquals(View.VISIBLE, home(R.id.ll_hourinfo_today).getVisibility());

        RecyclerView day = home(R.id.rv_list);
        HourWorkActivity edit = open(day.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("20", ((TextView) edit.findViewById(R.id.hour_work_price)).getText().toString());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.hour_work_del).getVisibility());
        edit.findViewById(R.id.tv_time_set_hour2).performClick(); // 2h15m opened on the wheels
        fill(edit, "25", 4f);
        assertTrue(back(edit));
        assertEquals("更新成功", toast());
        assertEquals("4.0h", mark());
        assertEquals("4.00", text(R.id.tv_month_work_time));
        assertEquals("100.00元", text(R.id.tv_income_month));

        HourWorkActivity del = open(day.findViewHolderForAdapterPosition(0).itemView);
        del.findViewById(R.id.hour_work_del).performClick();
        idle();
        YNDialog yn = (YNDialog) ShadowDialog.getLatestDialog();
        yn.findViewById(R.id.bt_yn_yes).performClick();
        assertTrue(back(del));
        assertEquals("", mark());
        assertEquals("0.00", text(R.id.tv_month_work_time));
        assertEquals("0.00", text(R.id.tv_income_month));
        assertEquals(View.VISIBLE, home(R.id.ll_empty).getVisibility());
    }

    @Test
    public void sameHoursAndWageWarnAndAnEmptyWageIsRefused() throws Exception {
        HourWorkActivity first = open(home(R.id.tv_hour_add));
        fill(first, "20", 8f);
        assertTrue(back(first));

        // The wage is remembered; the same hours and wage again bring the warning.
        HourWorkActivity again = open(home(R.id.tv_hour_add));
        assertEquals("20", ((TextView) again.findViewById(R.id.hour_work_price)).getText().toString());
        fill(again, "20", 8f);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof RepeatTipDialog && tip.isShowing());
        GoodsTest.assertWhole(tip);
        tip.findViewById(R.id.bt_left).performClick(); // leaves without saving
        assertTrue(back(again));
        assertEquals("8.00", text(R.id.tv_month_work_time));

        HourWorkActivity third = open(home(R.id.tv_hour_add));
        fill(third, "20", 8f);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_right).performClick(); // saves anyway
        assertTrue(back(third));
        assertEquals("16.00", text(R.id.tv_month_work_time));
        assertEquals("16.0h", mark());

        HourWorkActivity empty = open(home(R.id.tv_hour_add));
        fill(empty, "", 2f);
        assertEquals("请输入小时工资", toast());
        assertFalse(empty.isFinishing());
        mc.pause().resume();
        idle();
        assertEquals("16.00", text(R.id.tv_month_work_time));
    }

    @Test
    public void periodTotalsCountTheDaysAfterTheMonthEnd() throws Exception {
        // Split day 26: the next month's 1st lies in the period from this month's 26th to the next one's 25th.
        SaveShare.saveValue(mc.get(), "checking", "26");
        home(R.id.iv_hour_work_next_month).performClick();
        idle();
        HourWorkActivity add = open(home(R.id.tv_hour_add));
        fill(add, "10", 3f);
        assertTrue(back(add));
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.DAY_OF_MONTH, 26);
        String start = new SimpleDateFormat("MM.dd").format(c.getTime());
        c.add(java.util.Calendar.MONTH, 1);
        c.set(java.util.Calendar.DAY_OF_MONTH, 25);
        assertEquals(start + " — " + new SimpleDateFormat("MM.dd").format(c.getTime()), text(R.id.tv_hour_work_show_month));
        assertEquals("3.00", text(R.id.tv_month_work_time));
        assertEquals("30.00元", text(R.id.tv_income_month));
        tapDay(26); // the next period, without the entry
        c.add(java.util.Calendar.MONTH, 1);
        assertTrue(text(R.id.tv_hour_work_show_month).endsWith(new SimpleDateFormat("MM.dd").format(c.getTime())));
        assertEquals("0.00", text(R.id.tv_month_work_time));
        home(R.id.iv_hour_work_top_month).performClick();
        idle();
        assertEquals("0.00", text(R.id.tv_month_work_time));
    }

    /** Taps a day of the month that the calendar shows. */
    private void tapDay(int day) {
        CalendarView cv = home(R.id.cv_hour);
        View grid = cv.getChildAt(1);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(cv.getSelectedCalendar().getYear(), cv.getSelectedCalendar().getMonth() - 1, 1);
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1, cell = lead + day - 1;
        int rows = (lead + c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        grid.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                (cell % 7 + 0.5f) * grid.getWidth() / 7, (cell / 7 + 0.5f) * grid.getHeight() / rows, 0));
        idle();
    }

    @Test
    public void signedInTheEntryGoesToTheServerAndAMonthWithoutRowsShowsNone() throws Exception {
        Backend.start();
        SharedPUtils.setUserSuccess(mc.get(), true);
        SharedPUtils.setUserLogin(mc.get(), "name", "token", "", "0", "home-user");
        SPStaticUtils.put("buildUserInfoSuccess", true);
        HourWorkActivity add = open(home(R.id.tv_hour_add));
        fill(add, "20", 8f);
        assertTrue(back(add));
        await(() -> text(R.id.tv_month_work_time).equals("8.00"));
        synchronized (Backend.class) {
            assertTrue(Backend.HOURLY_ROWS.stream().anyMatch(r -> r.get("UserId").getAsString().equals("home-user")));
            JsonObject noon = Backend.HOURLY_ROWS.stream().filter(r -> r.get("UserId").getAsString().equals("home-user"))
                    .findFirst().get().deepCopy(); // a second entry of the day, at noon
            noon.addProperty("time", noon.get("time").getAsString().substring(0, 10) + " 12:00:00");
            noon.addProperty("workTime", 2);
            noon.addProperty("id", 99);
            noon.addProperty("HourlyWork_ID", "noon");
            Backend.HOURLY_ROWS.add(noon);
        }
        mc.pause().resume();
        await(() -> mark().equals("10.0h"));

        // The server has nothing for the next month: its totals and day card are empty, not this month's.
        home(R.id.iv_hour_work_next_month).performClick();
        await(() -> text(R.id.tv_month_work_time).equals("0.00"));
        assertEquals(View.VISIBLE, home(R.id.ll_empty).getVisibility());
    }

    @Test
    public void anEntryKeptOnThePhoneOpensForEditAfterSigningIn() throws Exception {
        HourWorkActivity add = open(home(R.id.tv_hour_add));
        fill(add, "20", 8f); // signed out: the entry stays on the phone
        assertTrue(back(add));
        Backend.start();
        SharedPUtils.setUserSuccess(mc.get(), true);
        SharedPUtils.setUserLogin(mc.get(), "name", "token", "", "0", "phone-user");
        SPStaticUtils.put("buildUserInfoSuccess", true);
        mc.pause().resume();
        idle();
        ((RecyclerView) home(R.id.rv_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent edit = shadowOf(mc.get()).getNextStartedActivity();
        HourWorkActivity none = Robolectric.buildActivity(HourWorkActivity.class, edit).setup().get();
        await(() -> none.findViewById(R.id.hour_work_del).getVisibility() == View.VISIBLE); // the server has no row that day

        mc.pause().resume();
        HourWorkActivity other = open(home(R.id.tv_hour_add));
        fill(other, "30", 2f); // the server now holds another entry of that day
        assertTrue(back(other));
        HourWorkActivity again = Robolectric.buildActivity(HourWorkActivity.class, edit).setup().get();
        await(() -> again.findViewById(R.id.hour_work_del).getVisibility() == View.VISIBLE);
        assertEquals("20", ((TextView) again.findViewById(R.id.hour_work_price)).getText().toString());
    }

    /** Waits for the answer of the server stand-in to reach the screen. */
    private static void await(BooleanSupplier shown) throws Exception {
        for (int i = 0; i < 300 && !shown.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(shown.getAsBoolean());
    }
}
