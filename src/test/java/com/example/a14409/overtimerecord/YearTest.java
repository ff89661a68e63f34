/*
 * Seeds the Room tables through DB's DAOs with work rows and price-type rows, then drives the year
 * screens with Robolectric and checks what they show. One test checks the totals on
 * YearAccountActivity, follows its start button to YearAccountDetailActivity, and checks the
 * per-month list and the line chart. The other test checks how YearStartActivity gates entry on
 * the agreement checkbox and what first-use date it stores. The tests share state through the
 * static DB and SPStaticUtils, so tearDown clears both after each test.
 */
package com.example.a14409.overtimerecord;

import static com.example.a14409.overtimerecord.DatabaseTest.day;
import static com.example.a14409.overtimerecord.DatabaseTest.work;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.ui.activity.YearAccountActivity;
import com.example.a14409.overtimerecord.ui.activity.YearAccountDetailActivity;
import com.example.a14409.overtimerecord.ui.activity.YearStartActivity;
import com.example.a14409.overtimerecord.ui.adapter.YearListAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The 2021 year report, run as the app runs it offline: the start page and first-use date, the year totals and the monthly detail. */
@RunWith(RobolectricTestRunner.class)
public class YearTest {

    @After
    public void tearDown() throws Exception {
        // YearStartActivity stores the first-use date under this key, so it is removed here to
        // keep it from leaking into the next test.
        SPStaticUtils.remove("firstDate");
        DatabaseTest.closeDatabases();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static PriceTypeBean price(String category, String date, String price) {
        // Only the category ("0" or "1"), the date ("yyyyMM") and the price vary between rows; the
        // other constructor values are the same for every row.
        PriceTypeBean bean = new PriceTypeBean(category, 1, 2, "餐补", false);
        bean.setDate(date);
        bean.setPrice(price);
        return bean;
    }

    @Test
    public void yearTotalsAndMonthlyDetail() {
        DB.workDao().insert(work(day(2021, 3, 10), "20", 8));
        DB.workDao().insert(work(day(2021, 7, 5), "25", 4));
        // This row falls in 2022, so no total or month below counts it.
        DB.workDao().insert(work(day(2022, 1, 3), "99", 1));
        DB.priceTypeDao().insert(price("0", "202103", "30"));
        DB.priceTypeDao().insert(price("1", "202107", "10"));

        YearAccountActivity year = Robolectric.buildActivity(YearAccountActivity.class).setup().get();
        // 280 = 260 hourly + 30 subsidy − 10 deduction. The 260 matches reading each 2021 work row
        // as rate times hours: 20×8 + 25×4.
        assertEquals("¥280.0", text(year, R.id.tv_total_money));
        assertEquals("¥260.0", text(year, R.id.tv_total_hour_money));
        assertEquals("¥30.0", text(year, R.id.tv_total_sub));
        assertEquals("¥10.0", text(year, R.id.tv_total_ded));

        year.findViewById(R.id.iv_start).performClick();
        Intent next = shadowOf(year).getNextStartedActivity();
        YearAccountDetailActivity detail = Robolectric.buildActivity(YearAccountDetailActivity.class, next).setup().get();
        // There is one entry per month, as text with two decimals. March is 160 + 30 subsidy =
        // 190, and July is 100 − 10 deduction = 90.
        List<String> months = Arrays.asList("0.00", "0.00", "190.00", "0.00", "0.00", "0.00", "90.00", "0.00", "0.00",
                "0.00", "0.00", "0.00");
        RecyclerView list = detail.findViewById(R.id.rv_list);
        assertEquals(months, ((YearListAdapter) list.getAdapter()).getData());
        assertEquals("1月", ((TextView) list.getChildAt(0).findViewById(R.id.tv_month)).getText().toString());
        List<Entry> line = ((LineChart) detail.findViewById(R.id.chart)).getData().getDataSetByIndex(0).getValues();
        assertEquals(12, line.size());
        // Entry index 6 has x = 7, so x is the month number from 1 while list positions count from
        // 0.
        assertEquals(7f, line.get(6).getX(), 0f);
        assertEquals(90f, line.get(6).getY(), 0f);
    }

    @Test
    public void unTickedAgreementKeepsTheStartPage() {
        Application app = RuntimeEnvironment.getApplication();
        // The install date, 2021-06-01, is later than the first work row, yet the stored firstDate
        // is 2021-03-10, the earliest work day.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = day(2021, 6, 1);
        DB.workDao().insert(work(day(2021, 3, 10), "20", 8));
        DB.workDao().insert(work(day(2021, 7, 5), "25", 4));
        YearStartActivity start = Robolectric.buildActivity(YearStartActivity.class).setup().get();
        View remind = start.findViewById(R.id.privacy_remind_attach);
        start.findViewById(R.id.iv_start).performClick();
        // With the checkbox unticked, the start button opens nothing, and the page and its
        // reminder stay.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(start.isFinishing());
        assertEquals(View.VISIBLE, remind.getVisibility());
        assertEquals("2021-03-10", SPStaticUtils.getString("firstDate"));

        // Ticking the agreement hides the reminder, and the next click leaves for the year totals
        // and closes the start page.
        start.findViewById(R.id.checkbox_year).performClick();
        assertEquals(View.GONE, remind.getVisibility());
        start.findViewById(R.id.iv_start).performClick();
        assertEquals(YearAccountActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
