package com.example.a14409.overtimerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.ui.activity.CheckingActivity;
import com.example.a14409.overtimerecord.ui.activity.SettingThemeActivity;
import com.example.a14409.overtimerecord.utils.Constents;
import com.google.gson.JsonObject;
import com.jalbedor.snmi_sugg.SuggestionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** The "my" tab: theme, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MyTest {

    @Before
    public void setUp() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        SPStaticUtils.clear();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int backgroundRes(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void themeChoiceIsStoredAndReadByTheScreens() {
        Activity theme = Robolectric.setupActivity(SettingThemeActivity.class);
        assertEquals(View.VISIBLE, theme.findViewById(R.id.iv_checked_red).getVisibility());
        tap(theme, R.id.rl_theme_blue);
        assertEquals(Constents.theme_blue, SPStaticUtils.getString(Constents.theme_set));
        assertEquals(View.INVISIBLE, theme.findViewById(R.id.iv_checked_red).getVisibility());
        assertEquals(View.VISIBLE, theme.findViewById(R.id.iv_checked_blue).getVisibility());
        assertEquals(R.drawable.title_bg, backgroundRes(theme.findViewById(R.id.app_title)));
        Activity other = Robolectric.setupActivity(CheckingActivity.class);
        assertEquals(R.drawable.title_bg, backgroundRes(other.findViewById(R.id.app_title)));

        tap(theme, R.id.rl_theme_red);
        assertEquals(Constents.theme_red, SPStaticUtils.getString(Constents.theme_set));
        assertEquals(R.drawable.title_bg_red, backgroundRes(theme.findViewById(R.id.app_title)));
    }

    @Test
    public void feedbackReachesTheServiceAndEmptyTextIsRefused() {
        Backend.start();
        int before = Backend.FEEDBACK.size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuggestionActivity.class);
        Activity a = Robolectric.buildActivity(SuggestionActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.et_suggestion_content)).setText("  ");
        tap(a, R.id.bt_suggestion_submit);
        assertEquals(1, ShadowToast.shownToastCount());

        ((EditText) a.findViewById(R.id.et_suggestion_content)).setText("日历不能左右滑动");
        ((EditText) a.findViewById(R.id.et_suggestion_contact)).setText("qq 10001");
        tap(a, R.id.bt_suggestion_submit);
        await(() -> Backend.FEEDBACK.size() > before);
        JsonObject sent = Backend.FEEDBACK.get(Backend.FEEDBACK.size() - 1);
        assertEquals("日历不能左右滑动", sent.get("msg").getAsString());
        assertEquals("qq 10001", sent.get("contact").getAsString());
    }
}
