/*
 * Robolectric tests that drive the app's "my" tab screens end to end against the Backend server
 * started before each test, then check preferences, the local database and Backend's own lists.
 * Each test opens activities through open, moves between them with tab, next and tap, and waits
 * with await wherever a reply comes back from another thread. The tests share the app's preference
 * stores and databases, and tearDown resets both. It also takes every recorded activity controller
 * through pause, stop and destroy. NetworkTest reuses the static helpers await, tap and
 * backgroundRes.
 */
package com.example.a14409.overtimerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.a14409.overtimerecord.bean.MessageBean;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.ui.activity.CheckingActivity;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.MessageActivity;
import com.example.a14409.overtimerecord.ui.activity.MoreSettingActivity;
import com.example.a14409.overtimerecord.ui.activity.SettingThemeActivity;
import com.example.a14409.overtimerecord.ui.activity.SignInActivity;
import com.example.a14409.overtimerecord.ui.activity.SplashActivity;
import com.example.a14409.overtimerecord.ui.adapter.MessageAdapter;
import com.example.a14409.overtimerecord.utils.Constents;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.google.gson.JsonObject;
import com.jalbedor.login.ui.fragment.MyFragment;
import com.jalbedor.login.ui.utils.SharedPUtils;
import com.jalbedor.snmi_sugg.SuggestionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** The "my" tab: its page, messages, daily sign-in, theme, pay cycle, logout and account deletion, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MyTest {
    /**
     * Application context passed to SharedPUtils and SaveShare reads and writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Every controller created by open, in order, so tearDown can take each one through pause,
     * stop and destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.start();
        // Rebinds the blankj utilities to this test's application, so SPStaticUtils reads and
        // writes this test's preference files rather than those of an earlier test's application.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : opened) c.pause().stop().destroy(); // off the app's event bus
        // Clears the default preference store so keys such as new_msg, sign_day_count and
        // theme_set don't leak into the next test.
        SPStaticUtils.clear();
        // The named "message_info" store is a separate file that clearing the default store does
        // not touch.
        SPUtils.getInstance("message_info").clear();
        // Closes the databases so the next test opens its own database afresh.
        DatabaseTest.closeDatabases();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs create, start, resume and makes the activity visible; a null intent lets
        // Robolectric build a default one for the class.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    static void await(BooleanSupplier done) {
        // Ten-second deadline; the loop exits as soon as the condition holds.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs everything posted to the main looper, including callbacks that other
            // threads have handed over; the 5 ms sleep gives those threads time to post.
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // Rechecks after the loop so a timeout fails with "timed out" instead of returning
        // silently, and a condition that became true at the last moment still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    static void tap(View v) {
        v.performClick();
        // Runs whatever the click posted to the main looper (dialogs, started activities,
        // preference writes) before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int backgroundRes(View v) {
        // The drawable resource id that Robolectric recorded for the background, so theme checks
        // can compare it with R.drawable ids.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** Taps the tab at index in the bottom bar (the pages use some of the tabs' ids too). */
    private static MainActivity tab(MainActivity main, int tab) {
        ViewGroup root = main.findViewById(R.id.ll_main_root);
        int[] tabs = {R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4, R.id.ll_tab5};
        // The bottom bar is the root's last child; searching only inside it avoids hitting a page
        // view that reuses a tab id. For example, tab 4 taps ll_tab5.
        tap(root.getChildAt(root.getChildCount() - 1).findViewById(tabs[tab]));
        return main;
    }

    private MainActivity main(int tab) {
        return tab(open(MainActivity.class, null), tab);
    }

    /** The activity that the given one started last, opened. */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the start intent Robolectric recorded for `from` and asserts it targets cls. It
        // then opens cls with that same intent so its extras carry over.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    @Test
    public void myPageShowsServerLinksAndTheWelcomeMessageOnce() {
        // Presets the privacy-dialog flag; with it set, the test expects the splash screen to
        // start MainActivity.
        SPStaticUtils.put("KEY_IS_SHOW_PRIVACYDIALOG", true);
        // Splash, then MainActivity, then index 4, the fifth tab, which holds the "my" page.
        MainActivity main = tab(next(open(SplashActivity.class, null), MainActivity.class), 4);
        // ll_more only shows once the server configuration has arrived off the main thread, hence
        // the wait.
        await(() -> main.findViewById(R.id.ll_more).getVisibility() == View.VISIBLE);
        RecyclerView more = main.findViewById(R.id.rv_more);
        assertEquals(2, more.getAdapter().getItemCount()); // the config host's two "more" links
        // The unread dot is on because the welcome message has not been looked at yet.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_new_my_dot).getVisibility());

        tap(main.findViewById(R.id.iv_my_ring));
        // Default true means the check only passes if false was actually stored by the tap.
        assertFalse(SPStaticUtils.getBoolean("new_msg", true));
        MessageActivity messages = next(main, MessageActivity.class);
        MessageAdapter adapter = (MessageAdapter) ((RecyclerView) messages.findViewById(R.id.activity_message_recyclerView)).getAdapter();
        // Exactly one message: the welcome text that the first start writes.
        assertEquals(1, adapter.getItemCount());
        MessageBean welcome = adapter.getItem(0);
        assertEquals("type_text", welcome.getMsgType());
        assertTrue(welcome.getMsgContent().startsWith("欢迎使用记工时"));
        open(SplashActivity.class, null); // a later start writes it no second time
        // new_msg stays false, so the second start neither rewrote the message nor raised the flag
        // again.
        assertFalse(SPStaticUtils.getBoolean("new_msg", true));
    }

    /** A group chat asked for on a phone without the chat app answers false. */
    @Test
    public void groupChatWithoutTheChatAppAnswersFalse() {
        // Makes Robolectric throw when an intent resolves to no installed activity, as a phone
        // without the chat app would.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertFalse(ServiceUtils.openQQGroup(Robolectric.buildActivity(Activity.class).setup().get(), "123456"));
    }

    @Test
    public void theSdkMinePageLetsGoOfItsViewsWhenDestroyed() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment synchronously, so its views exist on the next line.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyFragment.newInstance("", "", "", "")).commitNow();
        assertNotNull(MyFragment.tv_custom);
        c.pause().stop().destroy();
        assertNull(MyFragment.tv_custom);
        assertNull(MyFragment.custom_menu);
    }

    @Test
    public void fiveDailySignInsGrantVipUntilTheExpiryAndOneADay() throws Exception {
        // Preference key marking today's sign-in: "sign_date" followed by the current yyyy-MM-dd.
        String today = "sign_date" + DateUtils.l2s(System.currentTimeMillis(), "yyyy-MM-dd");
        // Five rounds stand for five days; removing today's key at the end of each round makes the
        // same real day count as a new one.
        for (int day = 1; day <= 5; day++) {
            SignInActivity sign = open(SignInActivity.class, null);
            // Checked on every open, the fifth included, so VIP is granted only by the fifth
            // confirmed sign-in.
            assertFalse(SharedPUtils.getIsVip(app));
            tap(sign.findViewById(R.id.tv_sign_in));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Confirming the dialog is what records the day and raises sign_day_count.
            tap(dialog.findViewById(R.id.ll_ok));
            assertEquals(day, SPStaticUtils.getInt("sign_day_count"));
            if (day < 5) {
                assertEquals(day + "", ((TextView) sign.findViewById(R.id.tv_sign_num2)).getText().toString());
                tap(sign.findViewById(R.id.tv_sign_in)); // again the same day: refused
                // The same dialog is still the latest one, so the second tap showed nothing new
                // and the count below is unchanged.
                assertSame(dialog, ShadowDialog.getLatestDialog());
                assertEquals(day, SPStaticUtils.getInt("sign_day_count"));
            }
            SPStaticUtils.remove(today); // the next day has no sign-in under its own date yet
        }
        assertTrue(SharedPUtils.getIsVip(app));
        long expiry = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(SharedPUtils.getVipExpire(app)).getTime();
        // Expected expiry is now plus 604,800,000 ms (7 days). The 60 s tolerance covers the
        // test's run time and the format's whole-second precision.
        assertEquals(System.currentTimeMillis() + 7 * 24 * 3600 * 1000L, expiry, 60000);

        MoreSettingActivity.setVip(app); // the settings screen recomputes VIP from the expiry
        assertTrue(SharedPUtils.getIsVip(app));
        // Moves the expiry one second into the past, so the recomputation below must drop VIP.
        SharedPUtils.setVipExpire(app, DateUtils.l2s(System.currentTimeMillis() - 1000, "yyyy/MM/dd HH:mm:ss"));
        MoreSettingActivity.setVip(app);
        assertFalse(SharedPUtils.getIsVip(app));
    }

    @Test
    public void themeChoiceIsStoredAndReadByTheScreens() {
        Activity settings = open(MoreSettingActivity.class, null);
        // With no theme stored, the screens use the red title background.
        assertEquals(R.drawable.title_bg_red, backgroundRes(settings.findViewById(R.id.app_title)));
        tap(settings.findViewById(R.id.rl_theme));
        Activity theme = next(settings, SettingThemeActivity.class);
        assertEquals(View.VISIBLE, theme.findViewById(R.id.iv_checked_red).getVisibility());
        tap(theme.findViewById(R.id.rl_theme_blue));
        // Choosing blue stores Constents.theme_blue under Constents.theme_set.
        assertEquals(Constents.theme_blue, SPStaticUtils.getString(Constents.theme_set));
        assertEquals(View.INVISIBLE, theme.findViewById(R.id.iv_checked_red).getVisibility());
        assertEquals(View.VISIBLE, theme.findViewById(R.id.iv_checked_blue).getVisibility());
        // The theme screen repaints its own title at once, not only on the next open.
        assertEquals(R.drawable.title_bg, backgroundRes(theme.findViewById(R.id.app_title)));
        Activity other = open(CheckingActivity.class, null);
        // A screen opened afterwards reads the stored theme when it is created.
        assertEquals(R.drawable.title_bg, backgroundRes(other.findViewById(R.id.app_title)));
        MainActivity main = main(4);
        // The "my" tab's login button also follows the theme.
        assertEquals(R.drawable.home_btn, backgroundRes(main.findViewById(R.id.tv_no_login)));

        // Switching back to red rewrites the key and repaints the title.
        tap(theme.findViewById(R.id.rl_theme_red));
        assertEquals(Constents.theme_red, SPStaticUtils.getString(Constents.theme_set));
        assertEquals(R.drawable.title_bg_red, backgroundRes(theme.findViewById(R.id.app_title)));
    }

    /** "MM.dd — MM.dd" of the pay period that holds today and starts on the given day. */
    private static String period(int day) {
        SimpleDateFormat f = new SimpleDateFormat("MM.dd");
        Calendar c = Calendar.getInstance();
        // Example: today is the 10th and day is 15, so the period began on the 15th of the
        // previous month.
        if (c.get(Calendar.DAY_OF_MONTH) < day) c.add(Calendar.MONTH, -1); // today lies in the period begun a month before
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        String start = f.format(c.getTime());
        c.add(Calendar.MONTH, 1);
        // One month after the start, less a minute, gives the period's last day. For day 15 that
        // is the 14th at 23:59; for day 1 it is the last day of the month.
        c.add(Calendar.MINUTE, -1);
        return start + " — " + f.format(c.getTime());
    }

    @Test
    public void payCycleDayChangesTheHomePeriod() {
        MainActivity main = main(0);
        // Before any choice the home page shows the calendar month, i.e. a period starting on day
        // 1.
        assertEquals(period(1), ((TextView) main.findViewById(R.id.tv_hour_work_show_month)).getText().toString());
        // The "my" tab's clocing_in row opens CheckingActivity.
        tap(tab(main, 4).findViewById(R.id.clocing_in));
        CheckingActivity checking = next(main, CheckingActivity.class);
        ListView days = checking.findViewById(R.id.lv_checking);
        // Position 14 in the list is day 15, which is stored as the string "15" under "checking".
        days.performItemClick(null, 14, 14);
        assertEquals("15", SaveShare.getValue(app, "checking"));
        tab(main, 0);
        // Returning to the home tab re-reads the split day and shows the period that starts on the
        // 15th.
        assertEquals(period(15), ((TextView) main.findViewById(R.id.tv_hour_work_show_month)).getText().toString());
    }

    private void signIn(String userId) {
        // Signs a user in and leaves local data behind: one work entry, one price type for 202403,
        // the blue theme and a sign-in count of 3. This is what logout and deletion must clear,
        // except the count.
        SharedPUtils.setUserSuccess(app, true);
        SharedPUtils.setUserLogin(app, "name", "token", "", "0", userId);
        DB.workDao().insert(DatabaseTest.work(DatabaseTest.MAR1, "20", 8));
        PriceTypeBean subsidy = new PriceTypeBean();
        subsidy.setDate("202403");
        subsidy.setName("餐补");
        DB.priceTypeDao().insert(subsidy);
        SPStaticUtils.put(Constents.theme_set, Constents.theme_blue);
        SPStaticUtils.put("sign_day_count", 3);
    }

    /** Local data gone, the sign-in count kept. */
    private void assertCleared(Activity settings) {
        // Clearing ends by finishing the settings screen.
        assertTrue(settings.isFinishing());
        assertFalse(SharedPUtils.getUserSuccess(app));
        assertEquals(0, DB.workDao().select().size());
        assertEquals(0, DB.priceTypeDao().select().size());
        assertFalse(SPStaticUtils.contains(Constents.theme_set));
        // The sign-in count survives both logout and deletion.
        assertEquals(3, SPStaticUtils.getInt("sign_day_count"));
    }

    @Test
    public void logoutAndAccountDeletionClearTheLocalData() {
        Activity settings = open(MoreSettingActivity.class, null);
        // The logout entry stays hidden while nobody is signed in.
        assertEquals(View.GONE, settings.findViewById(R.id.login_out).getVisibility());
        signIn("my-quit");
        // Reopened so the screen reads the signed-in state that signIn just stored.
        settings = open(MoreSettingActivity.class, null);
        tap(settings.findViewById(R.id.login_out));
        // bt_left confirms the logout dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_left));
        assertCleared(settings);

        signIn("my-del");
        JsonObject row = new JsonObject();
        row.addProperty("UserId", "my-del");
        // Seeds a server row for this user under Backend's lock, since the backend handles
        // requests on other threads.
        synchronized (Backend.class) { Backend.HOURLY_ROWS.add(row); }
        settings = open(MoreSettingActivity.class, null);
        tap(settings.findViewById(R.id.rl_delete_user));
        Dialog ask = ShadowDialog.getLatestDialog();
        tap(ask.findViewById(R.id.bt_right)); // cancel keeps everything
        assertTrue(SharedPUtils.getUserSuccess(app));
        tap(settings.findViewById(R.id.rl_delete_user));
        // Each tap on delete builds a new dialog rather than reshowing the cancelled one.
        assertNotSame(ask, ShadowDialog.getLatestDialog());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_left));
        // Effectively final copy for the method reference, because settings is reassigned above.
        Activity s = settings;
        // Deletion waits for the server's reply, so the screen finishes later than the tap.
        await(s::isFinishing);
        assertCleared(settings);
        // The server side dropped the seeded row for my-del.
        synchronized (Backend.class) { assertFalse(Backend.HOURLY_ROWS.contains(row)); }
    }

    @Test
    public void feedbackReachesTheServiceAndEmptyTextIsRefused() {
        // Index of the first feedback entry this test will add, so entries left by earlier tests
        // are skipped.
        int before = Backend.FEEDBACK.size();
        Intent intent = new Intent(app, SuggestionActivity.class).putExtra("clzName", MoreSettingActivity.class.getName());
        Activity a = open(SuggestionActivity.class, intent);
        ((EditText) a.findViewById(R.id.et_suggestion_content)).setText("  ");
        // Whitespace-only text counts as empty: a toast is shown and the screen stays open.
        tap(a.findViewById(R.id.bt_suggestion_submit));
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.et_suggestion_content)).setText("日历不能左右滑动");
        ((EditText) a.findViewById(R.id.et_suggestion_contact)).setText("qq 10001");
        tap(a.findViewById(R.id.bt_suggestion_submit));
        await(a::isFinishing); // MoreSettingActivity, named by clzName, closes the screen on success
        // The entry at index before is the one this test's submission added.
        JsonObject sent = Backend.FEEDBACK.get(before);
        assertEquals("日历不能左右滑动", sent.get("msg").getAsString());
        assertEquals("qq 10001", sent.get("contact").getAsString());
    }
}
