/*
 * Checks the statistics tab on top of one work entry of 8 h at 20 per hour, which makes 160.00 of
 * hourly pay. Setup opens MainActivity on tab 2 and keeps its MonthlyFragment as page. open and
 * edit tap a control, assert which screen the next started intent names and build that screen from
 * it. back then replays the main screen's lifecycle so the page reloads from the database, and
 * totals are read from the page's formatted texts and list sizes. The database is closed before
 * and after each test.
 */
package com.example.a14409.overtimerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.ui.activity.EditActivity;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.SubsidyAndDeductionActivity;
import com.example.a14409.overtimerecord.ui.fragment.MonthlyFragment;
import com.example.a14409.overtimerecord.utils.SaveShare;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.util.Calendar;

/** The statistics tab: pay-period and week totals, subsidies and deductions added, edited and deleted, the export. */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {
    /**
     * Controller of the main screen, torn down in closeDatabase.
     */
    ActivityController<MainActivity> main;
    /**
     * The statistics page, found after tab 2 is tapped.
     */
    MonthlyFragment page;

    /** The app's main screen on tab 2, with one entry of 8 h at 20 元 today. */
    @Before
    public void openTheStatisticsTab() throws Exception {
        DatabaseTest.closeDatabases(); // the database opens in this test's files, not in an earlier test's
        // Cut to midnight so the entry's time marks the start of today, inside today's period and
        // week.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        HourlyWorkBean entry = new HourlyWorkBean();
        // The time is stored as a string of milliseconds.
        entry.setTime(today.getTimeInMillis() + "");
        entry.setPrice(new BigDecimal("20"));
        // 8 h × 20 = 160.00, the hourly pay the page should show.
        entry.setWorkTime(8);
        DB.workDao().insert(entry);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get(), R.id.ll_tab2);
        // The cast fails if tab 2 does not put a MonthlyFragment in the content frame.
        page = (MonthlyFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.mContentFrame);
    }

    @After
    public void closeDatabase() throws Exception {
        main.pause().stop().destroy(); // leaves no screen on the app's event bus
        DatabaseTest.closeDatabases();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        // Idles after the click so work the click posted has run before the test reads the screen.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the statistics page (the bottom bar uses the same tab ids). */
    <V extends View> V on(int id) {
        // Searches inside the page only, so the bottom bar's views with the same tab ids are not
        // hit.
        return page.requireView().findViewById(id);
    }

    /** The text of the latest toast (the app's toasts show their text in a view of their own). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns ShadowToast's text for a toast without its own view, which is null when no toast
        // was shown.
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    String text(int id) {
        return ((TextView) on(id)).getText().toString();
    }

    int rows(int id) {
        // Counts the adapter's items, not the rows laid out on screen.
        return ((RecyclerView) on(id)).getAdapter().getItemCount();
    }

    /** Taps a control of the tab and opens the screen it starts, as the system would. */
    <T extends Activity> T open(int id, Class<T> screen) {
        tap(on(id));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The same intent is passed on, so the screen gets the extras the tab put in it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Back on the tab after another screen: it reloads in onResume. */
    void back() {
        // Pause through resume, as when another screen has been on top; resume makes the page
        // reload.
        main.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks grid cell {@code cell} (-1: none), types the amount and saves; true when the screen closed. */
    boolean add(int button, int cell, String amount) {
        SubsidyAndDeductionActivity screen = open(button, SubsidyAndDeductionActivity.class);
        RecyclerView grid = screen.findViewById(R.id.rv_list);
        if (cell >= 0) {
            tap(grid.getChildAt(cell));
        }
        ((EditText) screen.findViewById(R.id.et_price)).setText(amount);
        tap(screen, R.id.btn_save);
        // back() runs whether or not the save was accepted, so the page always shows the stored
        // state.
        back();
        return screen.isFinishing();
    }

    EditActivity edit(int list, int row) {
        // Row is a child index, which equals the list position while the list shows from its
        // start.
        tap(((RecyclerView) on(list)).getChildAt(row));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    @Test
    public void periodTotalIsHourlyPayPlusSubsidyLessDeductionAndTheWeekHasTheHourlyPay() {
        // 160 + 30 subsidy − 10 deduction = 180.00 for the period.
        assertTrue(add(R.id.tv_add_subsidy, 1, "30"));
        assertTrue(add(R.id.tv_add_deduction, 0, "10"));
        assertEquals("180.00元", text(R.id.tv_month_top_money));
        assertEquals("8.00小时", text(R.id.tv_month_center_hours));
        assertEquals("160.00元", text(R.id.tv_month_bottom_hour_money));
        assertEquals("30.00元", text(R.id.tv_month_bottom_subsidy));
        assertEquals("10.00元", text(R.id.tv_month_bottom_deduction));
        assertEquals(1, rows(R.id.rv_subsidy));
        assertEquals(1, rows(R.id.rv_deduction));
        // Grid cell 1 of the subsidy screen stores this name with category "0".
        PriceTypeBean subsidy = DB.priceTypeDao().select().get(0);
        assertEquals("餐补", subsidy.getName());
        assertEquals("0", subsidy.getCategory());

        // the arrows move the period and the week together
        String period = text(R.id.data);
        // A period later holds no entry and no subsidy.
        tap(on(R.id.the_right));
        assertEquals("0.00元", text(R.id.tv_month_top_money));
        assertEquals(0, rows(R.id.rv_subsidy));
        // On the page, ll_tab1 is the week tab; its week moved on with the period, so it is empty
        // too.
        tap(on(R.id.ll_tab1));
        assertEquals("0.00元", text(R.id.tv_week_top_money));
        tap(on(R.id.the_left));
        // The week with the entry has only the hourly pay, without the subsidy and deduction.
        assertEquals("160.00元", text(R.id.tv_week_top_money));
        assertEquals("8.00小时", text(R.id.tv_week_center_hours));
        tap(on(R.id.ll_tab2));
        assertEquals(period, text(R.id.data));
        assertEquals("180.00元", text(R.id.tv_month_top_money));

        // a checking day of 31, which shorter months cut: a year forward and back comes to the same period
        SaveShare.saveValue(main.get(), "checking", "31");
        tap(on(R.id.the_right));
        period = text(R.id.data);
        String total = text(R.id.tv_month_top_money);
        // Twelve periods forward, then twelve back.
        for (int i = 0; i < 24; i++) {
            tap(on(i < 12 ? R.id.the_right : R.id.the_left));
        }
        assertEquals(period, text(R.id.data));
        assertEquals(total, text(R.id.tv_month_top_money));
    }

    @Test
    public void editingAndDeletingASubsidyChangeTheListAndTotal() {
        // Cell 0 adds a subsidy whose name the editor shows as its title.
        add(R.id.tv_add_subsidy, 0, "30");
        EditActivity editor = edit(R.id.rv_subsidy, 0);
        assertEquals("夜班补贴", ((TextView) editor.findViewById(R.id.head_title)).getText().toString());
        EditText amount = editor.findViewById(R.id.et_price);
        // The stored 30 is shown with two decimals.
        assertEquals("30.00", amount.getText().toString());
        amount.setText("45.5");
        tap(editor, R.id.btn_save);
        assertTrue(editor.isFinishing());
        back();
        assertEquals("45.50元", text(R.id.tv_month_bottom_subsidy));
        // 160 + 45.50 = 205.50.
        assertEquals("205.50元", text(R.id.tv_month_top_money));

        editor = edit(R.id.rv_subsidy, 0);
        tap(editor, R.id.btn_delete);
        assertTrue(editor.isFinishing());
        back();
        assertEquals(0, rows(R.id.rv_subsidy));
        assertEquals("0.00元", text(R.id.tv_month_bottom_subsidy));
        // With the subsidy deleted only the hourly pay is left.
        assertEquals("160.00元", text(R.id.tv_month_top_money));
    }

    @Test
    public void aMissingCategoryOrAmountIsRefused() {
        // No category picked: the save is refused and the screen stays open.
        assertFalse(add(R.id.tv_add_subsidy, -1, "30"));
        assertEquals("请选择类别", toast());
        assertFalse(add(R.id.tv_add_deduction, 2, ""));
        assertEquals("金额不能为空", toast());
        // Neither refused save stored anything.
        assertEquals(0, DB.priceTypeDao().select().size());

        add(R.id.tv_add_subsidy, 0, "30");
        EditActivity editor = edit(R.id.rv_subsidy, 0);
        ((EditText) editor.findViewById(R.id.et_price)).setText("");
        tap(editor, R.id.btn_save);
        assertFalse(editor.isFinishing());
        assertEquals("金额不能为空", toast());
        // The stored price is still the typed "30", unformatted.
        assertEquals("30", DB.priceTypeDao().select().get(0).getPrice());
    }

    /** The card is drawn for real: under legacy graphics the copy of the drawing cache is recycled with it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theExportWritesTheCardAsAnImage() {
        // Grants storage access at the application level, so the export's permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The file the export writes, in the app's external cache directory; it must not exist
        // before.
        File image = new File(PathUtils.getExternalAppCachePath(), "temp_print.png");
        assertFalse(image.exists());
        // tv_right on the page starts the export.
        tap(on(R.id.tv_right));
        // A non-empty file shows the card was drawn and written.
        assertTrue(image.length() > 0);
        assertEquals("导出成功，请进入图库查看", toast());
    }
}
