/*
 * Checks the app's start with Robolectric. Every test begins with empty preferences and closed
 * databases, then builds SplashActivity or MainActivity and inspects dialogs, the stored consent
 * flag, the next started intent and the page in the content frame. started idles the main looper
 * before it takes an intent, so starts the splash posts are seen. mc holds the main screen's
 * controller so that close can tear it down after the test.
 */
package com.example.a14409.overtimerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.SplashActivity;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.jalbedor.baselibrary.view.CommonPrivacyPolicyDialog;
import com.jalbedor.baselibrary.view.CommonPrivacyPolicySecondaryDialog;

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

import java.time.Duration;

/** The start: privacy consent on the splash, the hand-off to the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Preferences key of the privacy consent flag.
     */
    private static final String CONSENT = "KEY_IS_SHOW_PRIVACYDIALOG";
    /**
     * Set only by main() and by the consent test; JUnit makes a fresh instance per test, so
     * elsewhere it stays null and close skips it.
     */
    private ActivityController<MainActivity> mc;

    @Before
    public void freshInstall() throws Exception {
        DatabaseTest.closeDatabases(); // the database opens in this test's files, not in an earlier test's
        SPStaticUtils.clear(); // blankj keeps one preferences object for the whole run
    }

    /**
     * PAGES, TEXTS and TABS are parallel: index 0 is tab 1.
     */
    private static final String[] PAGES = {"HourWorkCalendarFragment", "MonthlyFragment", "FindFragment", "WorkFragment", "NewMyFragment"};
    private static final int[] TEXTS = {R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.tv_tab5};
    private static final int[] TABS = {R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4, R.id.ll_tab5};

    /** The bottom bar: a page may use the tabs' ids too (the statistics page's week and month tabs). */
    private static View bar(MainActivity main) {
        ViewGroup root = main.findViewById(R.id.ll_main_root);
        // Relies on the bottom bar being the root's last child, so findViewById from it cannot hit
        // a page's view with the same id.
        return root.getChildAt(root.getChildCount() - 1);
    }

    /** Tab i shows its page, highlighted, once the page's class is in the build; until then the screen stays as it was. */
    private void assertTab(MainActivity main, int i, Fragment before) {
        // The page now in the content frame, compared or checked below.
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.mContentFrame);
        try {
            // If the page class cannot be loaded, the tap must have left the very same fragment
            // object in place.
            Class.forName("com.example.a14409.overtimerecord.ui.fragment." + PAGES[i]);
        } catch (ClassNotFoundException e) {
            assertSame(before, page);
            return;
        }
        assertEquals("join " + PAGES[i] + " to tab " + (i + 1) + " in MainActivity.loadViewLayout",
                PAGES[i], page == null ? null : page.getClass().getSimpleName());
        assertTrue(page.isResumed());
        // A highlighted tab has its text in color_bottom_select.
        assertEquals(main.getColor(R.color.color_bottom_select), ((TextView) bar(main).findViewById(TEXTS[i])).getCurrentTextColor());
    }

    private SplashActivity launch(Intent intent) {
        // setup takes the splash through create, start and resume; a null intent is accepted.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private Intent started() {
        // Idles first so a start posted to the looper has happened; each call takes one intent off
        // the queue and returns null when none is left.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void tap(Dialog dialog, String id) {
        // Ids are given as names and resolved in the app's package at run time; the looper is
        // idled so the click's posted work runs.
        dialog.findViewById(dialog.getContext().getResources().getIdentifier(id, "id", "com.example.a14409.overtimerecord")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity main() {
        mc = Robolectric.buildActivity(MainActivity.class).setup();
        return mc.get();
    }

    @After
    public void close() {
        if (mc != null) mc.pause().stop().destroy(); // leaves no screen on the app's event bus
    }

    @Test
    public void agreeingWithTheBoxTickedStoresConsentAndOpensMainOnTab1() {
        SplashActivity splash = launch(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonPrivacyPolicyDialog && dialog.isShowing());
        // BBox6 is the consent box and bt_right the agree button.
        tap(dialog, "BBox6");
        tap(dialog, "bt_right");
        assertFalse(dialog.isShowing());
        assertTrue(SPStaticUtils.getBoolean(CONSENT));
        assertTrue(splash.isFinishing());
        Intent intent = started();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the intent the splash started, so any extras reach the main screen.
        mc = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Nothing was in the frame before, so tab 1 must show its page at first open.
        assertTab(mc.get(), 0, null);
    }

    @Test
    public void agreeingWithTheBoxUntickedKeepsTheDialogAndSaysWhy() {
        SplashActivity splash = launch(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog, "bt_right");
        assertTrue(dialog.isShowing());
        // The app shows this exact text when the box is not ticked.
        assertEquals("请勾选同意《用户协议》及《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertFalse(SPStaticUtils.getBoolean(CONSENT));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void refusingTwiceLeavesWithoutConsent() {
        SplashActivity splash = launch(null);
        // bt_left refuses once and opens a second dialog, where bt_lefttwo refuses for good.
        tap(ShadowDialog.getLatestDialog(), "bt_left");
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second instanceof CommonPrivacyPolicySecondaryDialog && second.isShowing());
        tap(second, "bt_lefttwo");
        assertTrue(splash.isFinishing());
        // No activity was started on the way out.
        assertNull(started());
        assertFalse(SPStaticUtils.getBoolean(CONSENT));
    }

    @Test
    public void aLaterLaunchGoesStraightToMain() {
        // With consent stored the splash shows no dialog and goes on to main.
        SPStaticUtils.put(CONSENT, true);
        launch(null);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("app://open/hourWork"))); // a link opens main once, with its page
        // The link's last path segment arrives as the "from" extra.
        assertEquals("hourWork", started().getStringExtra("from"));
        // The first started() took the plain launch's intent and the second the link's, so null
        // here means the link started main only once.
        assertNull(started());
    }

    @Test
    public void aReturnFromTheBackgroundShowsTheAdAndDoesNotOpenMainAgain() {
        SPStaticUtils.put(CONSENT, true);
        SPStaticUtils.put("is_open_ad", true);
        SplashActivity splash = launch(new Intent().putExtra("isAd", true));
        // Four seconds of looper time let the splash's timers run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
        assertNull(started());
    }

    @Test
    public void eachJoinedTabShowsItsPage() {
        MainActivity main = main();
        // Runs from tab 5 down to tab 1 so that every click changes the tab, starting from the one
        // shown first.
        for (int i = 4; i >= 0; i--) {
            // The page before each click, so an unchanged screen can be told apart.
            Fragment before = main.getSupportFragmentManager().findFragmentById(R.id.mContentFrame);
            bar(main).findViewById(TABS[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTab(main, i, before);
        }
    }

    @Test
    public void backOnMainLeavesTheAppWithoutClosingMain() {
        MainActivity main = main();
        // Down and up, as Activity acts on back only after both.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The task goes to the background while main itself stays alive.
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void theTaskGuideShowsOnceAfterTheHomeGuide() {
        MainActivity main = main();
        View guide = main.findViewById(R.id.ll_guide);
        // The events are posted on the app's bus as plain strings; the first shows the task guide.
        EventUtils.eventBus.post("showGuideTask");
        assertEquals(View.VISIBLE, guide.getVisibility());
        main.findViewById(R.id.iv_guide_close).performClick();
        EventUtils.eventBus.post("showTaskGuide");
        // After closing, a later event must not bring the guide back.
        assertEquals(View.GONE, guide.getVisibility());
    }
}
