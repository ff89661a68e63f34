package com.example.a14409.overtimerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.utils.EventUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The start: privacy consent on the splash, the hand-off to the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ActivityController<MainActivity> mc;

    @Before
    public void freshInstall() {
        SPStaticUtils.clear(); // blankj keeps one preferences object for the whole run
    }

    private static final String[] PAGES = {"HourWorkCalendarFragment", "MonthlyFragment", "FindFragment", "WorkFragment", "NewMyFragment"};
    private static final int[] TEXTS = {R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.tv_tab5};
    private static final int[] TABS = {R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4, R.id.ll_tab5};

    /** The bottom bar: a page may use the tabs' ids too (the statistics page's week and month tabs). */
    private static View bar(MainActivity main) {
        ViewGroup root = main.findViewById(R.id.ll_main_root);
        return root.getChildAt(root.getChildCount() - 1);
    }

    /** Tab i shows its page, highlighted, once the page's class is in the build; until then the screen stays as it was. */
    private void assertTab(MainActivity main, int i, Fragment before) {
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.mContentFrame);
        try {
            Class.forName("com.example.a14409.overtimerecord.ui.fragment." + PAGES[i]);
        } catch (ClassNotFoundException e) {
            assertSame(before, page);
            return;
        }
        assertEquals("join " + PAGES[i] + " to tab " + (i + 1) + " in MainActivity.loadViewLayout",
                PAGES[i], page == null ? null : page.getClass().getSimpleName());
        assertTrue(page.isResumed());
        assertEquals(main.getColor(R.color.color_bottom_select), ((TextView) bar(main).findViewById(TEXTS[i])).getCurrentTextColor());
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
    public void eachJoinedTabShowsItsPage() {
        MainActivity main = main();
        for (int i = 4; i >= 0; i--) {
            Fragment before = main.getSupportFragmentManager().findFragmentById(R.id.mContentFrame);
            bar(main).findViewById(TABS[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTab(main, i, before);
        }
    }

    @Test
    public void backOnMainLeavesTheAppWithoutClosingMain() {
        MainActivity main = main();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void theTaskGuideShowsOnceAfterTheHomeGuide() {
        MainActivity main = main();
        View guide = main.findViewById(R.id.ll_guide);
        EventUtils.eventBus.post("showGuideTask");
        assertEquals(View.VISIBLE, guide.getVisibility());
        main.findViewById(R.id.iv_guide_close).performClick();
        EventUtils.eventBus.post("showTaskGuide");
        assertEquals(View.GONE, guide.getVisibility());
    }
}
