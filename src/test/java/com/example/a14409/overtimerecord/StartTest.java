package com.example.a14409.overtimerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The start: privacy consent on the splash, the hand-off to the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void freshInstall() {
        SPStaticUtils.clear(); // blankj keeps one preferences object for the whole run
    }

    private static final String[] PAGES = {"HourWorkCalendarFragment", "MonthlyFragment", "FindFragment", "WorkFragment", "NewMyFragment"};
    private static final int[] TEXTS = {R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.tv_tab5};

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
        assertEquals(main.getColor(R.color.color_bottom_select), ((TextView) main.findViewById(TEXTS[i])).getCurrentTextColor());
    }

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void eachJoinedTabShowsItsPage() {
        MainActivity main = main();
        int[] tabs = {R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4, R.id.ll_tab5};
        for (int i = 4; i >= 0; i--) {
            Fragment before = main.getSupportFragmentManager().findFragmentById(R.id.mContentFrame);
            main.findViewById(tabs[i]).performClick();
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
}
