/*
 * Calls the app's network layer and its totals code, NetUtils, ApiUtils, UploadManager and
 * OvertimeSql, against the Backend server. It checks callbacks, Backend's row lists and locally
 * stored rows. The call, totals and failed helpers start a request and spin the main looper until
 * the callback has fired, failing after 10 s. signIn and signOut write the login preferences that
 * decide whose rows the server keeps and returns, and whether a request is sent at all.
 * Backend.down and a changed base URL stand for a failing server and an unreachable one; each test
 * restores them in a finally block.
 */
package com.example.a14409.overtimerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.example.a14409.overtimerecord.bean.HourlyWorkRequest;
import com.example.a14409.overtimerecord.bean.HourlyWorkResult;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.bean.PriceTypeRequest;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.SPUtil;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.UploadManager;
import com.jalbedor.baselibrary.bean.User;
import com.jalbedor.baselibrary.bean.WXPayRequest;
import com.jalbedor.baselibrary.event.UserEvent;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.lib.utils.LibContants;
import com.jalbedor.login.ui.utils.SharedPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import backend.Backend;

/** The network layer as the app calls it (NetUtils, OvertimeSql) against stubs/backend. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * This test's application context, set in setUp.
     */
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        DatabaseTest.closeDatabases(); // the database opens in this test's files, not in an earlier test's
        Backend.start();
        // Set after Backend.start so every test gets a fresh context handle.
        ctx = RuntimeEnvironment.getApplication();
        // blankj keeps the first test's application otherwise (SaveShare reads through it)
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    private void signIn(String userId) {
        SharedPUtils.setUserSuccess(ctx, true);
        SharedPUtils.setUserLogin(ctx, "name", "token", "", "0", userId);
        // Also needed for requests to go out; the refusal test clears it on its own to show that.
        SPUtils.getInstance().put("buildUserInfoSuccess", true);
    }

    private void signOut() {
        // Clears only the success flag; the stored login record stays.
        SharedPUtils.setUserSuccess(ctx, false);
    }

    /**
     * Records which callback fired. error starts as "unset" so onError(null) can be told apart
     * from no error call at all.
     */
    static class Reply implements NetUtils.ResponseCallBack {
        boolean done, ok;
        Object data;
        String error = "unset";

        /**
         * Method name as the NetUtils callback interface spells it.
         */
        public void onSucces(Object data) { this.data = data; ok = done = true; }

        public void onError(String error) { this.error = error; done = true; }
    }

    /** Runs a call and waits for its callback, which NetUtils delivers on the main looper. */
    private Reply call(Consumer<NetUtils.ResponseCallBack> c) {
        Reply r = new Reply();
        c.accept(r);
        long end = System.currentTimeMillis() + 10000;
        // Same polling as MyTest.await, but waits on done, which both callbacks set.
        while (!r.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue("no callback", r.done);
        return r;
    }

    private static long day(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field so seconds and milliseconds are 0; m is 1-based and Calendar
        // months are 0-based. Example: day(2024, 3, 20) is 20 March 2024, 09:00 local time.
        c.clear();
        c.set(y, m - 1, d, 9, 0);
        return c.getTimeInMillis();
    }

    private static HourlyWorkRequest hourly(long id, String day, String price, float hours, int version, String serverId) {
        HourlyWorkRequest r = new HourlyWorkRequest();
        r.setId(id);
        r.setUserId(com.example.a14409.overtimerecord.utils.UserUtils.getUserId());
        r.setVersion(version);
        // lastVersion is always version − 1, so version 1 sends lastVersion 0.
        r.setLastVersion(version - 1);
        // Null for a new record; the server assigns the id that later updates and deletes use.
        r.setHourlyWork_ID(serverId);
        r.setTime(day);
        r.setPrice(new BigDecimal(price));
        r.setWorkTime(hours);
        r.setRemake("");
        r.setPkgname("com.jalbedor.hourworkrecord");
        return r;
    }

    private List<HourlyWorkBean> month(long from, long to) {
        Reply r = call(cb -> NetUtils.getHourlyWork("", from, to, cb));
        assertTrue(r.ok);
        // On success the data is a HourlyWorkResult.Data holding the rows in the range.
        return ((HourlyWorkResult.Data) r.data).getRows();
    }

    @Test
    public void hourlyWorkIsKeptPerUserUpdatedByVersionAndDeleted() {
        long from = day(2024, 3, 1), to = day(2024, 3, 31);
        signIn("net-a");
        assertTrue(call(cb -> NetUtils.saveHourlyWork(hourly(7, "2024-03-04", "20", 8, 1, null), cb)).ok);
        List<HourlyWorkBean> rows = month(from, to);
        assertEquals(1, rows.size());
        HourlyWorkBean row = rows.get(0);
        assertEquals(7, row.getId());
        // The server returns the plain day with a 00:00:00 time appended.
        assertEquals("2024-03-04 00:00:00", row.getTime());
        String serverId = row.getHourlyWork_ID();
        assertNotNull(serverId);
        // An April range sees none of the March row.
        assertEquals(0, month(day(2024, 4, 1), day(2024, 4, 30)).size());

        signIn("net-b");
        // Another user sees none of net-a's rows.
        assertEquals(0, month(from, to).size());

        signIn("net-a");
        // Version 2 with the server id is accepted as an update of the same row.
        assertTrue(call(cb -> NetUtils.saveHourlyWork(hourly(7, "2024-03-04", "25", 9, 2, serverId), cb)).ok);
        // an update that isn't newer is answered with another code: the error callback gets null
        Reply stale = call(cb -> NetUtils.saveHourlyWork(hourly(7, "2024-03-04", "30", 1, 2, serverId), cb));
        assertFalse(stale.ok);
        assertNull(stale.error);
        row = month(from, to).get(0);
        assertEquals(serverId, row.getHourlyWork_ID());
        assertEquals(9f, row.getWorkTime(), 0);
        // compareTo rather than equals, since BigDecimal.equals also compares scale ("25" vs
        // "25.00").
        assertEquals(0, new BigDecimal("25").compareTo(row.getPrice()));
        // The row holds the version-2 values (9 h at 25), not the refused ones.
        assertEquals(2, row.getVersion());

        assertTrue(call(cb -> NetUtils.deleteHourlyWork(serverId, cb)).ok);
        assertEquals(0, month(from, to).size());
    }

    private static PriceTypeRequest priceType(long id, String month, String category, String price, int version, String serverId) {
        PriceTypeRequest r = new PriceTypeRequest();
        r.setId(id);
        r.setUserId(com.example.a14409.overtimerecord.utils.UserUtils.getUserId());
        r.setDate(month);
        r.setCategory(category);
        r.setName("餐补");
        r.setPrice(price);
        r.setVersion(version);
        r.setLastVersion(version - 1);
        r.setPriceType_ID(serverId);
        return r;
    }

    @SuppressWarnings("unchecked")
    private List<PriceTypeBean> priceTypes(String month) {
        Reply r = call(cb -> NetUtils.getPriceTypeList("", month, cb));
        assertTrue(r.ok);
        // The callback's data is an Object; here it is the month's list of price types.
        return (List<PriceTypeBean>) r.data;
    }

    @Test
    public void priceTypesAreKeptPerUserAndMonth() {
        signIn("net-c");
        assertTrue(call(cb -> NetUtils.savePriceType(priceType(3, "202403", "0", "30", 1, null), cb)).ok);
        List<PriceTypeBean> rows = priceTypes("202403");
        assertEquals(1, rows.size());
        assertEquals(3L, (long) rows.get(0).getId());
        String serverId = rows.get(0).getPriceType_ID();
        assertNotNull(serverId);
        // Rows are filtered by month as well as by user.
        assertEquals(0, priceTypes("202404").size());
        signIn("net-d");
        assertEquals(0, priceTypes("202403").size());

        signIn("net-c");
        assertTrue(call(cb -> NetUtils.savePriceType(priceType(3, "202403", "0", "40", 2, serverId), cb)).ok);
        rows = priceTypes("202403");
        assertEquals(1, rows.size());
        // Price is kept as a string, so the update reads back as "40".
        assertEquals("40", rows.get(0).getPrice());
        assertTrue(call(cb -> NetUtils.deletePriceType(serverId, cb)).ok);
        assertEquals(0, priceTypes("202403").size());
    }

    @Test
    public void recordsWhoseFirstUploadFailedAreSentByTheNextSync() {
        signIn("net-g");
        // Empties both local tables so get(0) below is the row inserted here.
        for (HourlyWorkBean b : DB.workDao().select()) DB.workDao().del(b);
        for (PriceTypeBean p : DB.priceTypeDao().select()) DB.priceTypeDao().del(p);
        DB.workDao().insert(localEntry(day(2024, 3, 15), "20", 8));
        DB.priceTypeDao().insert(localPriceType("202403", "0", "30"));
        SPUtil.put(ctx, "isSynData", false);
        // Makes the server fail, so the first upload cannot reach it.
        Backend.down = true;
        try {
            UploadManager.getInstance().checkAndUpload();
            // The upload attempt still raises each local row to version 1; the finally block
            // restores the server even if the wait fails.
            LoginTest.await(() -> DB.workDao().select().get(0).getVersion() == 1 && DB.priceTypeDao().select().get(0).getVersion() == 1);
        } finally {
            Backend.down = false;
        }
        // lastVersion stays 0, so the row is still marked as not yet on the server.
        assertEquals(0, DB.priceTypeDao().select().get(0).getLastVersion());
        // Set to false before sysDataAll so the static flag left by the upload above or another
        // test cannot carry over.
        UploadManager.isSysn = false;
        UploadManager.getInstance().sysDataAll();
        // lastVersion 1 on both rows means the server accepted the retried upload.
        LoginTest.await(() -> DB.workDao().select().get(0).getLastVersion() == 1 && DB.priceTypeDao().select().get(0).getLastVersion() == 1);
        synchronized (Backend.class) {
            // One row per table for net-g: the retry sent each record once, with no duplicates.
            assertEquals(1, Backend.HOURLY_ROWS.stream().filter(r -> "net-g".equals(r.get("UserId").getAsString())).count());
            assertEquals(1, Backend.PRICE_ROWS.stream().filter(r -> "net-g".equals(r.get("UserId").getAsString())).count());
        }
    }

    @Test
    public void aUserNotSignedInIsRefusedBeforeAnyRequest() {
        signIn("net-e");
        // Signed in, but with buildUserInfoSuccess false, so the save below is refused.
        SPUtils.getInstance().put("buildUserInfoSuccess", false);
        int before = Backend.HOURLY_ROWS.size() + Backend.PRICE_ROWS.size();
        Reply save = new Reply(), list = new Reply(), price = new Reply();
        NetUtils.saveHourlyWork(hourly(1, "2024-03-04", "20", 8, 1, null), save);
        // Signed out, so the list and price-type requests are refused too.
        signOut();
        NetUtils.getHourlyWork("", day(2024, 3, 1), day(2024, 3, 31), list);
        NetUtils.savePriceType(priceType(1, "202403", "0", "1", 1, null), price);
        for (Reply r : new Reply[]{save, list, price}) {
            // Each callback has already fired without the looper running, so the refusal happens
            // before any request is sent, with an empty error string.
            assertTrue(r.done);
            assertFalse(r.ok);
            assertEquals("", r.error);
        }
        // Nothing reached the server's tables.
        assertEquals(before, Backend.HOURLY_ROWS.size() + Backend.PRICE_ROWS.size());
    }

    static class ApiReply implements ApiUtils.OnApiResult {
        /**
         * volatile because the callback may run on another thread while MyTest.await polls from
         * the test thread.
         */
        volatile boolean done, failed;

        public void onSuccess(Object result) { done = true; }

        public void onFailure(String result) { failed = done = true; }

        /**
         * Not needed by these checks.
         */
        public void onResponse(boolean result) {}
    }

    /** Runs an ApiUtils call and tells whether it answered with onFailure. */
    private static boolean failed(Consumer<ApiUtils.OnApiResult> c) {
        ApiReply r = new ApiReply();
        c.accept(r);
        // done is set by both success and failure, so the wait ends either way.
        MyTest.await(() -> r.done);
        return r.failed;
    }

    @Test
    public void apiCallsAnswerTheCallerAndANetworkFailureKeepsTheUser() {
        // The music-switch call succeeds while the server is up.
        assertFalse(failed(r -> ApiUtils.getAppSwtichMusic("ch", "music", r)));
        synchronized (Backend.class) {
            // The request the server saw last carries this app's package name as a JSON field.
            assertTrue(Backend.REPORTS.get(Backend.REPORTS.size() - 1).contains("\"packageName\":\"" + ctx.getPackageName() + "\""));
        }
        User user = new User();
        user.settoken("net-token");
        Backend.down = true;
        try {
            assertTrue(failed(r -> ApiUtils.getAppSwitchConfig("ch", "ad", r)));
            assertTrue(failed(r -> ApiUtils.wxvippay(new WXPayRequest("net-h", "vip30", ""), r)));
            // Cleared first so a value left by an earlier call cannot end the wait below.
            UserEvent.STATE.value.setValue(null);
            ApiUtils.userInfo(user);
            // With the server failing, userInfo posts the state "user failure".
            MyTest.await(() -> "user failure".equals(UserEvent.STATE.value.getValue()));
        } finally {
            Backend.down = false;
        }
        // Kept so the finally block can restore it.
        String server = LibContants.BASE_URL_CS;
        LibContants.BASE_URL_CS = "http://127.0.0.1:1/"; // offline
        try {
            assertTrue(failed(r -> ApiUtils.successPayStatus("t1", "1", r)));
            User.USER = user;
            UserEvent.STATE.value.setValue(null);
            ApiUtils.userInfo(user);
            // An unreachable server still posts some state, so the wait ends.
            MyTest.await(() -> UserEvent.STATE.value.getValue() != null);
            // A connection failure leaves the current user object in place.
            assertSame(user, User.USER);
        } finally {
            LibContants.BASE_URL_CS = server;
            // Clears the user set above so later tests start without one.
            User.USER = null;
        }
    }

    static class Totals implements OvertimeSql.DataCallBack {
        /**
         * Stays null until the callback, so totals can use it as its done flag.
         */
        String[] s;

        /**
         * Only the string totals are kept; the lists are ignored.
         */
        public void getHours(String[] ss, List<HourlyWorkBean> w, List<PriceTypeBean> t, List<PriceTypeBean> t1, List<PriceTypeBean> t2) { s = ss; }
    }

    private String[] totals(Consumer<OvertimeSql.DataCallBack> c) {
        Totals t = new Totals();
        c.accept(t);
        long end = System.currentTimeMillis() + 10000;
        while (t.s == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertNotNull("no totals", t.s);
        return t.s;
    }

    private static HourlyWorkBean localEntry(long time, String price, float hours) {
        HourlyWorkBean b = new HourlyWorkBean();
        // Local entries store the time as epoch milliseconds in a string, unlike the server's
        // yyyy-MM-dd.
        b.setTime(String.valueOf(time));
        b.setPrice(new BigDecimal(price));
        b.setWorkTime(hours);
        return b;
    }

    private static PriceTypeBean localPriceType(String month, String category, String price) {
        // Price type for the given category; the remaining constructor values are fixed.
        PriceTypeBean p = new PriceTypeBean(category, 0, 0, "x", false);
        p.setDate(month);
        p.setPrice(price);
        return p;
    }

    @Test
    public void payPeriodAndWeekTotalsFromTheDatabaseWhenSignedOut() {
        signOut();
        // Empties both local tables so only the entries inserted below are counted.
        for (HourlyWorkBean b : DB.workDao().select()) DB.workDao().del(b);
        for (PriceTypeBean p : DB.priceTypeDao().select()) DB.priceTypeDao().del(p);
        DB.workDao().insert(localEntry(day(2024, 3, 15), "20", 1));
        DB.workDao().insert(localEntry(day(2024, 3, 16), "20", 2));
        DB.workDao().insert(localEntry(day(2024, 3, 18), "12.5", 4));
        DB.workDao().insert(localEntry(day(2024, 4, 15), "20", 2));
        DB.workDao().insert(localEntry(day(2024, 4, 16), "20", 5));
        DB.priceTypeDao().insert(localPriceType("202403", "0", "30"));
        DB.priceTypeDao().insert(localPriceType("202403", "0", "5.5"));
        DB.priceTypeDao().insert(localPriceType("202403", "1", "10"));
        DB.priceTypeDao().insert(localPriceType("202404", "1", "99"));

        // split day 16: the pay period of 2024-03-20 is 03-16 .. 04-15; price types by the month 202403
        SaveShare.saveValue(ctx, "checking", "16");
        String[] m = totals(cb -> OvertimeSql.getOvertimeSql().getHourData(ctx, day(2024, 3, 20), cb));
        // Period entries: 03-16 2 h × 20 = 40, 03-18 4 h × 12.5 = 50, 04-15 2 h × 20 = 40, giving
        // 8 h and 130. The 03-15 and 04-16 entries fall outside.
        assertEquals("8.00小时", m[1]);
        assertEquals("130.00元", m[2]);
        // Category "0" for 202403: 30 + 5.5 = 35.50; the 202404 row is not counted.
        assertEquals("35.50元", m[3]);
        assertEquals("10.00元", m[4]);
        // Total is pay plus category "0" minus category "1": 130 + 35.50 − 10 = 155.50.
        assertEquals("155.50元", m[0]);
        // split day 1: the calendar month
        SaveShare.saveValue(ctx, "checking", "1");
        m = totals(cb -> OvertimeSql.getOvertimeSql().getHourData(ctx, day(2024, 3, 20), cb));
        // Calendar March: 03-15 20 + 03-16 40 + 03-18 50 = 110 over 7 h.
        assertEquals("7.00小时", m[1]);
        assertEquals("110.00元", m[2]);

        // the week Monday 03-11 00:00 .. Sunday 03-17 23:00: hourly pay only
        String[] w = totals(cb -> OvertimeSql.getOvertimeSql().getWeekData(ctx, day(2024, 3, 11) - 9 * 3600000L, day(2024, 3, 17) + 14 * 3600000L, cb));
        assertEquals("3.00小时", w[1]);
        assertEquals("60.00元", w[0]);
        // Week totals add no price types.
        assertEquals("0.00元", w[3]);
    }

    @Test
    public void payPeriodAndWeekTotalsFromTheServerWhenSignedIn() {
        signIn("net-f");
        SaveShare.saveValue(ctx, "checking", "16");
        // a local entry that the signed-in totals must not count
        DB.workDao().insert(localEntry(day(2024, 3, 20), "100", 10));
        String[] days = {"2024-03-15", "2024-03-16", "2024-04-15"};
        for (int i = 0; i < days.length; i++) {
            HourlyWorkRequest r = hourly(40 + i, days[i], "20", 3, 1, null);
            assertTrue(call(cb -> NetUtils.saveHourlyWork(r, cb)).ok);
        }
        assertTrue(call(cb -> NetUtils.savePriceType(priceType(90, "202403", "0", "7", 1, null), cb)).ok);
        assertTrue(call(cb -> NetUtils.savePriceType(priceType(91, "202403", "1", "2", 1, null), cb)).ok);

        String[] m = totals(cb -> OvertimeSql.getOvertimeSql().getHourData(ctx, day(2024, 3, 20), cb));
        assertEquals("6.00小时", m[1]);
        // Only the 03-16 and 04-15 server rows fall in 03-16 .. 04-15: 2 × 3 h × 20 = 120.
        assertEquals("120.00元", m[2]);
        assertEquals("7.00元", m[3]);
        assertEquals("2.00元", m[4]);
        // 120 + 7 − 2 = 125.00.
        assertEquals("125.00元", m[0]);

        String[] w = totals(cb -> OvertimeSql.getOvertimeSql().getWeekData(ctx, day(2024, 4, 15), day(2024, 4, 21), cb));
        // Of the three server rows only the 04-15 one is counted: 3 h × 20 = 60.
        assertEquals("3.00小时", w[1]);
        assertEquals("60.00元", w[0]);
    }
}
