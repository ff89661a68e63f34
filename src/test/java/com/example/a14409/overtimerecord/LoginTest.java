/*
 * Drives the app's real screens (MainActivity, the login screen, HourWorkActivity and
 * MoreSettingActivity) under Robolectric against the Backend, whose row lists the tests read
 * directly to see what reached the server. Each test starts from a closed database, cleared
 * preferences and no server accounts, then builds the home screen with main() and signs in through
 * the login screen with signIn(), which leaves the home tab showing. Server answers arrive on
 * other threads, so checks go through await(), which keeps running the main looper until a
 * condition holds. Local state is read through the DB daos, and server state through rows(),
 * filtered by the signed-in user id.
 */
package com.example.a14409.overtimerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.bean.PriceTypeRequest;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.ui.activity.HourWorkActivity;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.MoreSettingActivity;
import com.example.a14409.overtimerecord.utils.UploadManager;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.google.gson.JsonObject;
import com.jalbedor.login.ui.UserLoginActivity;
import com.jalbedor.login.ui.utils.SharedPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import backend.Backend;

/** Sign-in and the cloud sync of the records, from the app's screens against stubs/backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Stays null until main() runs; tearDown checks for null because
     * rowsEditedOrDeletedWhileTheirUploadIsOnItsWay never builds the activity.
     */
    private ActivityController<MainActivity> mc;

    @Before
    public void setUp() throws Exception {
        DatabaseTest.closeDatabases(); // the database opens in this test's files, not in an earlier test's
        Backend.start();
        SPStaticUtils.clear(); // blankj keeps one preferences object for the whole run
        SPStaticUtils.put("showGuideSalary1", false);
        UploadManager.isSysn = false; // as the splash leaves it
        synchronized (Backend.class) { Backend.ACCOUNTS.clear(); } // each test signs in as a new user
    }

    @After
    public void tearDown() throws Exception {
        if (mc != null) mc.pause().stop().destroy();
        // The flag is static, so a test that takes the server down would leave it failing for
        // every later test unless it is reset here.
        Backend.down = false;
        // Clears again so the sign-in a test stored in preferences does not outlast it.
        SPStaticUtils.clear();
        DatabaseTest.closeDatabases();
    }

    private static void idle() {
        // Runs every task due within two seconds of looper time, including delayed posts such as
        // click guards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Runs the main looper until the condition holds (server answers come on other threads; a busy machine is slow). */
    static void await(BooleanSupplier done) {
        // The wall-clock limit is sixty seconds; the loop idles the looper, then sleeps five
        // milliseconds so other threads can post their answers, and only the assert after it
        // fails, with "timed out", so a stuck test ends instead of hanging.
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private MainActivity main() {
        // setup() carries the activity through create, start and resume; the idle lets the work
        // they post finish before the caller looks at views.
        mc = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return mc.get();
    }

    private void tap(int id) {
        mc.get().findViewById(id).performClick();
        idle();
    }

    private static List<JsonObject> rows(List<JsonObject> table, String user) {
        // Server threads add rows to the same lists, hence the lock. The copied list can be read
        // outside it. Rows are not cleared between tests, only accounts, so filtering by UserId
        // keeps out rows left by earlier tests.
        synchronized (Backend.class) {
            return table.stream().filter(r -> user.equals(r.get("UserId").getAsString())).collect(Collectors.toList());
        }
    }

    /** Signs in from the "my" page: the login screen answers request 10010, the account is built and the page shows the user. */
    private String signIn() {
        MainActivity main = mc.get();
        tap(R.id.ll_tab5);
        tap(R.id.my_login_state);
        // Robolectric records started activities without launching them, so the login screen is
        // built from the recorded intent.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(10010, login.requestCode);
        UserLoginActivity screen = Robolectric.buildActivity(UserLoginActivity.class, login.intent).setup().get();
        screen.findViewById(R.id.tv_wx_login).performClick();
        // The screen finishes only after the sign-in answer comes back, so this waits on the
        // server thread.
        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result is delivered between pause and resume, as Android does when a screen returns,
        // so the resume that follows sees the new sign-in.
        mc.pause();
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null);
        mc.resume();
        // Building the account finishes asynchronously; the user name is checked only once isLogin
        // is true.
        await(UserUtils::isLogin);
        String user = UserUtils.getUserId();
        assertEquals("用户" + user, ((TextView) main.findViewById(R.id.userName)).getText().toString());
        // Back to tab 1, so callers find tv_hour_add and rv_list.
        tap(R.id.ll_tab1);
        return user;
    }

    /** Opens the hour-work window from the home tab's add button or a listed entry. */
    private HourWorkActivity open(View v) {
        v.performClick();
        idle();
        // The started intent carries the day or the entry to edit, so the window opens as the tap
        // asked.
        HourWorkActivity a = Robolectric.buildActivity(HourWorkActivity.class, shadowOf(mc.get()).getNextStartedActivity()).setup().get();
        idle();
        return a;
    }

    private void close(Activity a) {
        // The window finishes only after its background write; pausing and resuming home
        // afterwards makes it reload the records.
        await(a::isFinishing);
        mc.pause().resume();
        idle();
    }

    private void addEntry(String wage) {
        HourWorkActivity a = open(mc.get().findViewById(R.id.tv_hour_add));
        ((TextView) a.findViewById(R.id.hour_work_price)).setText(wage);
        RecyclerView list = a.findViewById(R.id.hour_work_time_list);
        // Presets step by half an hour, so position = hours × 2: 8 × 2 = 16.
        list.findViewHolderForAdapterPosition(16).itemView.performClick(); // 8 hours
        idle();
        a.findViewById(R.id.hour_work_save).performClick();
        close(a);
    }

    @Test
    public void signingInWithRecordsMadeBeforeBuildsTheAccountAndUploadsThem() {
        // Rows are written to the database before any activity or sign-in exists, as records made
        // while signed out.
        HourlyWorkBean work = new HourlyWorkBean();
        work.setTime(String.valueOf(System.currentTimeMillis()));
        work.setPrice(new BigDecimal("20"));
        work.setWorkTime(8);
        long workId = DB.workDao().insert(work);
        PriceTypeBean subsidy = new PriceTypeBean("0", 0, 0, "餐补", false);
        subsidy.setDate("202403");
        subsidy.setPrice("30");
        DB.priceTypeDao().insert(subsidy);

        main();
        String user = signIn();
        // Waits for both uploads at once: one work row and one subsidy row for the new user.
        await(() -> rows(Backend.HOURLY_ROWS, user).size() == 1 && rows(Backend.PRICE_ROWS, user).size() == 1);
        // The server row keeps the local row id.
        assertEquals(workId, rows(Backend.HOURLY_ROWS, user).get(0).get("id").getAsLong());
        assertEquals("30", rows(Backend.PRICE_ROWS, user).get(0).get("price").getAsString());

        // An edit after the batch replaces the uploaded row on the server instead of adding a second one.
        RecyclerView day = mc.get().findViewById(R.id.rv_list);
        // The list binds its rows after the sign-in reload, so the holder can still be null right
        // after signIn().
        await(() -> day.findViewHolderForAdapterPosition(0) != null);
        HourWorkActivity edit = open(day.findViewHolderForAdapterPosition(0).itemView);
        ((TextView) edit.findViewById(R.id.hour_work_price)).setText("25");
        edit.findViewById(R.id.hour_work_save).performClick();
        close(edit);
        await(() -> rows(Backend.HOURLY_ROWS, user).stream().anyMatch(r -> r.get("price").getAsString().equals("25")));
        // Still one row after the edit: the server replaced the row rather than adding one.
        assertEquals(1, rows(Backend.HOURLY_ROWS, user).size());
    }

    @Test
    public void aRecordSavedWhileSignedInComesBackOnAFreshDatabase() throws Exception {
        main();
        String user = signIn();
        addEntry("20");
        List<JsonObject> saved = rows(Backend.HOURLY_ROWS, user);
        assertEquals(1, saved.size());
        String serverId = saved.get(0).get("HourlyWork_ID").getAsString();

        // The database is closed before its file is deleted, so the next main() starts on an empty
        // database while the sign-in stays in preferences.
        mc.pause().stop().destroy();
        DatabaseTest.closeDatabases();
        RuntimeEnvironment.getApplication().deleteDatabase("overtime.db");
        MainActivity again = main();
        // With no local rows, the start fetches the user's rows back from the server.
        await(() -> DB.workDao().select().size() == 1);
        // The restored row carries the same server id that the upload produced.
        assertEquals(serverId, DB.workDao().select().get(0).getHourlyWork_ID());
        idle();
        assertEquals("8.00", ((TextView) again.findViewById(R.id.tv_month_work_time)).getText().toString());
    }

    @Test
    public void aDeleteWhileTheServerIsDownIsQueuedAndSentOnTheNextSync() throws Exception {
        main();
        String user = signIn();
        addEntry("20");
        addEntry("25");
        // the home tab reloads them with their server ids
        await(() -> DB.workDao().select().stream().allMatch(w -> w.getHourlyWork_ID() != null));
        // a subsidy whose edit didn't reach the server
        PriceTypeRequest p = new PriceTypeRequest();
        p.setId(5L);
        p.setUserId(user);
        p.setDate("202403");
        p.setCategory("0");
        p.setPrice("30");
        p.setVersion(1);
        // Posts the subsidy straight to the server with empty callbacks; the await after it is
        // what waits for the row.
        NetUtils.savePriceType(p, new NetUtils.ResponseCallBack() {
            public void onSucces(Object data) {}

            public void onError(String msg) {}
        });
        await(() -> rows(Backend.PRICE_ROWS, user).size() == 1);
        // Same id and server id as the uploaded subsidy, but version 2 over lastVersion 1: an edit
        // the server has not acknowledged yet.
        PriceTypeBean edited = new PriceTypeBean("0", 0, 0, "餐补", false);
        edited.setId(5L);
        edited.setDate("202403");
        edited.setPrice("50");
        edited.setVersion(2);
        edited.setLastVersion(1);
        edited.setPriceType_ID(rows(Backend.PRICE_ROWS, user).get(0).get("PriceType_ID").getAsString());
        DB.priceTypeDao().insert(edited);

        // With the server failing, the delete cannot be sent and has to be queued.
        Backend.down = true;
        HourWorkActivity del = open(((RecyclerView) mc.get().findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(0).itemView);
        del.findViewById(R.id.hour_work_del).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yn_yes).performClick();
        close(del);
        // The delete waits under the "hourlyWork" key, while the server still holds both entries.
        List<String> queued = UploadManager.getStringList(RuntimeEnvironment.getApplication(), "hourlyWork");
        assertEquals(1, queued.size());
        assertEquals(2, rows(Backend.HOURLY_ROWS, user).size());

        Backend.down = false;
        mc.pause().stop().destroy();
        UploadManager.isSysn = false; // the next start
        // With the flag reset, this start syncs again: it sends the queued delete and uploads the
        // subsidy edit.
        main();
        await(() -> rows(Backend.HOURLY_ROWS, user).size() == 1);
        await(() -> UploadManager.getStringList(RuntimeEnvironment.getApplication(), "hourlyWork").isEmpty());
        // lastVersion reaches 2 only when the server acknowledges version 2.
        await(() -> DB.priceTypeDao().selectById(5L).getLastVersion() == 2);
        assertEquals(1, rows(Backend.HOURLY_ROWS, user).size()); // the entry left is not sent again
        List<JsonObject> subsidies = rows(Backend.PRICE_ROWS, user);
        assertEquals(1, subsidies.size());
        assertEquals("50", subsidies.get(0).get("price").getAsString());
    }

    /** Rows edited or deleted while their upload is on its way: the later edit stays to be sent, the batch stamps the rest. */
    @Test
    public void rowsEditedOrDeletedWhileTheirUploadIsOnItsWay() throws Exception {
        // Signed in without any screen; marking the account as built lets the upload calls run
        // straight away.
        SharedPUtils.setUserSuccess(RuntimeEnvironment.getApplication(), true);
        SharedPUtils.setUserLogin(RuntimeEnvironment.getApplication(), "name", "token", "", "0", "sync-row");
        SPUtils.getInstance().put(UserUtils.sp_buildUserInfoSuccess, true);
        HourlyWorkBean work = DatabaseTest.work(System.currentTimeMillis(), "20", 8);
        // Version 2 over lastVersion 1 marks one edit still to send.
        work.setVersion(2);
        work.setLastVersion(1);
        long id = DB.workDao().insert(work);
        UploadManager.getInstance().sysDataForHourly(); // sends version 2; its answer waits for the main looper
        work = DB.workDao().selectId(id);
        work.setVersion(3); // edited again before the answer
        DB.workDao().upDate(work);
        await(() -> DB.workDao().selectId(id).getLastVersion() > 1);
        // The answer stamps the version that was sent (2), not the later 3, so version 3 stays
        // pending and is sent next time.
        assertEquals(2, DB.workDao().selectId(id).getLastVersion());

        long gone = DB.workDao().insert(DatabaseTest.work(System.currentTimeMillis(), "25", 4));
        UploadManager.getInstance().checkAndUpload();
        // Sleeps without idling the looper, for up to 12000 × 5 ms = 60 s, so the batch's answer
        // stays queued on the main looper while the row is deleted below.
        for (int i = 0; i < 12000 && rows(Backend.HOURLY_ROWS, "sync-row").size() < 3; i++) Thread.sleep(5);
        DB.workDao().del(DB.workDao().selectId(gone)); // deleted before the batch's answer
        // Once the queued answer runs, the surviving row must still be stamped, version 1 with
        // lastVersion 1, even though another row in the batch is gone.
        await(() -> DB.workDao().selectId(id).getVersion() == 1);
        assertEquals(1, DB.workDao().selectId(id).getLastVersion());
    }

    @Test
    public void theTestRowRefusesAnEmptyIdAndSignsInOnThisDevice() {
        main();
        tap(R.id.ll_tab5);
        // With the id field empty, the tap must not sign in.
        tap(R.id.tv_test_login);
        assertFalse(SharedPUtils.getUserSuccess(mc.get()));
        ((EditText) mc.get().findViewById(R.id.et_test_login)).setText("login-row");
        // With an id typed in, the same tap signs in on the device under that id, and the page
        // shows the name "name".
        tap(R.id.tv_test_login);
        assertEquals("login-row", UserUtils.getUserId());
        assertEquals("name", ((TextView) mc.get().findViewById(R.id.userName)).getText().toString());
    }

    @Test
    public void logoutStopsTheSync() {
        main();
        signIn();
        tap(R.id.ll_tab5);
        tap(R.id.rl_more_settting);
        Intent settings = shadowOf(mc.get()).getNextStartedActivity();
        MoreSettingActivity s = Robolectric.buildActivity(MoreSettingActivity.class, settings).setup().get();
        s.findViewById(R.id.login_out).performClick();
        idle();
        // In this dialog the left button confirms the logout, which closes the settings window.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_left).performClick();
        idle();
        assertTrue(s.isFinishing());
        assertFalse(UserUtils.isLogin());
        tap(R.id.ll_tab1);
        // The server's row count is taken before the entry, so the assert shows the entry stayed
        // on the phone only.
        int before = Backend.HOURLY_ROWS.size();
        addEntry("20");
        assertEquals(1, DB.workDao().select().size());
        assertEquals(before, Backend.HOURLY_ROWS.size());
    }
}
