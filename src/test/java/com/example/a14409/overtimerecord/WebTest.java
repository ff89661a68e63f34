package com.example.a14409.overtimerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.example.a14409.overtimerecord.goods.ui.activity.GoodsSubsidyActivity;
import com.example.a14409.overtimerecord.javascript.Sm;
import com.example.a14409.overtimerecord.ui.activity.RewardVideoWvActivity;
import com.example.a14409.overtimerecord.ui.activity.WebviewActivity;
import com.jalbedor.lib.utils.HelpUtils;
import com.jalbedor.login.ui.utils.SharedPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/** Web pages and their bridge, the reward video of a page's task, and the ad helpers the screens call. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    private WebviewActivity page;

    /** The "my" page's way in: WebviewActivity with a url and the bridge class Sm. */
    private WebView openPage() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("url", "https://page.example/task").putExtra("class", Sm.class);
        page = Robolectric.buildActivity(WebviewActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page.findViewById(R.id.webview_main);
    }

    /** The bridge that the page calls as "sm" gives the signed-in user's id and the app's version. */
    @Test
    public void bridgeGivesThePageTheUserIdAndTheAppVersion() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPUtils.setUserSuccess(app, true);
        SharedPUtils.setUserLogin(app, "name", "token", "", "0", "u42");
        Sm sm = (Sm) shadowOf(openPage()).getJavascriptInterface("sm");
        assertTrue(sm.isLogin());
        assertEquals("u42", sm.userValue("userId"));
        assertEquals("", sm.userValue("token"));
        assertEquals("1.0", sm.appVersionName());
        assertEquals(1, sm.appVersionCode());
    }

    /**
     * watchAd with no ad filled: without the local video nothing opens; with it the video screen opens and,
     * once its button shows after 13 s, pays the page through handlePlayCallBack().
     */
    @Test
    public void watchAdWithoutAnAdEndsInTheLocalVideo() throws Exception {
        WebView web = openPage();
        Sm sm = (Sm) shadowOf(web).getJavascriptInterface("sm");
        sm.watchAd(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(new File(page.getFilesDir(), "reward.mp4").createNewFile());
        sm.watchAd(5);
        shadowOf(Looper.getMainLooper()).idle();
        Intent video = shadowOf(page).getNextStartedActivity();
        assertEquals(RewardVideoWvActivity.class.getName(), video.getComponent().getClassName());
        RewardVideoWvActivity v = Robolectric.buildActivity(RewardVideoWvActivity.class, video).setup().get();
        View button = v.findViewById(R.id.buttons_menu);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // an empty link opens nothing and keeps the video
        v.findViewById(R.id.banner_img).performClick();
        v.onBackPressed();
        assertFalse(v.isFinishing());
        assertEquals(View.GONE, button.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:handlePlayCallBack()", shadowOf(web).getLastEvaluatedJavascript());
        assertTrue(v.isFinishing());
    }

    /** A banner screen (AdUtils) and the library's banner (HelpUtils) keep the screen's views, VIP or not. */
    @Test
    public void bannersLeaveTheScreenWholeForVipAndNonVip() {
        for (boolean vip : new boolean[]{false, true}) {
            SharedPUtils.setIsVip(RuntimeEnvironment.getApplication(), vip);
            GoodsSubsidyActivity a = Robolectric.buildActivity(GoodsSubsidyActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            FrameLayout ad = a.findViewById(R.id.fl_ad);
            ViewGroup parent = (ViewGroup) ad.getParent();
            int views = parent.getChildCount();
            HelpUtils.showBannerLayout(a, ad, "csj", "gdt", 0, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(parent, a.findViewById(R.id.fl_ad).getParent());
            assertEquals(views, parent.getChildCount());
            assertEquals(View.VISIBLE, a.findViewById(R.id.btn_save).getVisibility());
            assertEquals(0, ad.getChildCount());
            assertEquals(vip ? View.GONE : View.VISIBLE, ad.getVisibility());
        }
    }
}
