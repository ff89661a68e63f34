package com.example.a14409.overtimerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.a14409.overtimerecord.goods.ui.activity.GoodsSubsidyActivity;
import com.jalbedor.lib.utils.HelpUtils;
import com.jalbedor.login.ui.utils.SharedPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Web pages and their bridge, the reward video of a page's task, and the ad helpers the screens call. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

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
