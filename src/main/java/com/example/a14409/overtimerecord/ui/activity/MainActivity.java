/*
 * Runs the app's main tabbed screen. On start it registers for bus events, opens tab 0, handles a
 * shortcut intent and calls ServiceUtils, NetUtils and UploadManager. The tab clicks, processLogic
 * and showFrom all switch pages through setTab. setTab replaces the shown fragment, restyles the
 * five tab buttons, sets the status bar, reports the tab and notifies any listener. Bus events, a
 * resume/pause banner timer and the login result act on the same state: the pages array, stored
 * flags and the guide overlay.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.ui.fragment.*;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.UploadManager;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.google.common.eventbus.Subscribe;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

import me.jessyan.autosize.AutoSize;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The main screen: five bottom tabs that swap their pages into mContentFrame, as GoodsMainActivity
 * does. Back is handled by SplashActivityLifecycleCallBack, which knows this screen by getName().
 */
public class MainActivity extends BaseActivity {
    /**
     * Five parallel rows of tab views. setTab indexes the icons and texts 0 to 4 in this order,
     * matching NORMAL, SELECT and NAMES.
     */
    ImageButton ib_tab1, ib_tab2, ib_tab3, ib_tab4, ib_tab5;
    LinearLayout ll_tab1, ll_tab2, ll_tab3, ll_tab4, ll_tab5;
    TextView tv_tab1, tv_tab2, tv_tab3, tv_tab4, tv_tab5;
    ImageView iv_new_game_dot, iv_new_my_dot, iv_tab_3, iv_guide_close;
    FrameLayout mContentFrame, container;
    LinearLayout ll_main_root, ll_top_message;
    RelativeLayout ll_guide, rl_guide_bg;

    /** Told on every tab switch: isFirst is false only while the "my" tab shows. */
    public interface OnActionClickListener {
        void onActionClick(boolean isFirst);
    }

    /**
     * Icon per tab, unselected here and selected below. Index i is tab i, so both arrays must keep
     * five entries in tab order.
     */
    private static final int[] NORMAL = {R.mipmap.bottom_home1_normal, R.mipmap.bottom_home2_normal,
            R.mipmap.bottom_home3_normal, R.mipmap.bottom_home4_normal, R.mipmap.bottom_home5_normal};
    private static final int[] SELECT = {R.mipmap.bottom_home1_select, R.mipmap.bottom_home2_select,
            R.mipmap.bottom_home3_select, R.mipmap.bottom_home4_select, R.mipmap.bottom_home5_select};
    /**
     * The tab names sent with the show report in setTab.
     */
    private static final String[] NAMES = {"首页", "统计", "任务中心", "招聘", "我的"};
    /** Tab pages by position; a tab whose page is null keeps its look and content when tapped. */
    final Fragment[] pages = new Fragment[5];
    /**
     * Holds at most one listener; a later setter call replaces it, and null turns notifications
     * off.
     */
    private OnActionClickListener onActionClickListener;
    /**
     * Bound to the main looper, so bannerTick runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Turns the "my" page's banner every three seconds while this screen is in front. */
    private final Runnable bannerTick = new Runnable() {
        @Override
        public void run() {
            EventUtils.eventBus.post("animateViewPager");
            // Re-posts itself, so the chain runs until onPause removes it.
            handler.postDelayed(this, 3000);
        }
    };

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    public String getName() {
        return "main";
    }

    @Override
    protected void loadViewLayout() {
        // Fills all five slots. setTab returns early for any slot still null, so these must be set
        // before a tab can open.
        pages[0] = new HourWorkCalendarFragment();
        pages[1] = new MonthlyFragment();
        pages[2] = new FindFragment();
        pages[3] = new WorkFragment();
        pages[4] = new NewMyFragment();
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Registered first so posts made later in start-up, and afterwards, reach
        // handleEventMessage; onDestroy unregisters.
        EventUtils.eventBus.register(this);
        // Opens the first tab. showFrom may set it again when the launch intent came from the
        // shortcut.
        setTab(0);
        showFrom(getIntent());
        ServiceUtils.initMessage();
        // Runs only while the stored flag is true; an unset flag counts as true.
        if (SPStaticUtils.getBoolean("ToutiaoConver", true)) {
            NetUtils.ToutiaoConver(this);
        }
        UploadManager.getInstance().sysDataAll();
    }

    /**
     * Back from the login screen (request 10010) with a user: the account is built on the server,
     * the local data is uploaded and the pages hear "loginSuccess".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or UserUtils.isLoginFirst() returning false, ends here with
        // nothing done.
        if (requestCode != 10010 || !UserUtils.isLoginFirst()) {
            return;
        }
        NetUtils.buildUserInfo(new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object response) {
                // The flag is stored before the upload and the event, so anything those trigger
                // already sees it set.
                SPUtils.getInstance().put(UserUtils.sp_buildUserInfoSuccess, true);
                UploadManager.getInstance().checkAndUpload();
                EventUtils.eventBus.post("loginSuccess");
            }

            // A failure is dropped: no flag, no upload and no event.
            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent and not the launch one.
        setIntent(intent);
        showFrom(intent);
    }

    /** Back from the hour-work shortcut ("from" = "hourWork") shows the hour-work tab. */
    private void showFrom(Intent intent) {
        // Calling equals on the constant handles a missing "from" extra, which comes back as null.
        if ("hourWork".equals(intent.getStringExtra("from"))) {
            setTab(0);
        }
    }

    void setTab(int pos) {
        // A pos outside 0 to 4 throws here on the array index.
        if (pages[pos] == null) {
            return;
        }
        // commitAllowingStateLoss lets the swap run even after state is saved, for example when
        // called from onNewIntent, where commit would throw. The change can then be lost if the
        // activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.mContentFrame, pages[pos]).commitAllowingStateLoss();
        ImageButton[] icons = {ib_tab1, ib_tab2, ib_tab3, ib_tab4, ib_tab5};
        TextView[] texts = {tv_tab1, tv_tab2, tv_tab3, tv_tab4, tv_tab5};
        // All five tabs are restyled, so the previous selection never needs tracking. For example,
        // pos 2 gives tab 2 SELECT[2], the selected colour and bold text, and the other four their
        // NORMAL icons.
        for (int i = 0; i < 5; i++) {
            icons[i].setImageResource(i == pos ? SELECT[i] : NORMAL[i]);
            texts[i].setTextColor(getResources().getColor(i == pos ? R.color.color_bottom_select : R.color.color_bottom_normal));
            texts[i].getPaint().setFakeBoldText(i == pos);
        }
        AutoSize.autoConvertDensityOfGlobal(this);
        try {
            // The "my" tab (4) gets a light status bar and the others dark. A failure here is only
            // printed and does not stop the switch.
            if (pos == 4) {
                StatusBarUtils.setStatusBarLightMode(this);
            } else {
                StatusBarUtils.setStatusBarDarkMode(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetUtils.report(NAMES[pos], NetUtils.REPORT_TYPE_SHOW);
        if (onActionClickListener != null) {
            // pos 4 sends false; any other tab sends true.
            onActionClickListener.onActionClick(pos != 4);
        }
    }

    @Override
    protected void setListener() {
        // Tabs 1, 3, 4 and 5 save their label under "quit"; tab 2 leaves the last saved label in
        // place.
        ll_tab1.setOnClickListener(v -> {
            setTab(0);
            SPStaticUtils.put("quit", "记工时");
            ApiUtils.report("mod_home");
        });
        ll_tab2.setOnClickListener(v -> {
            setTab(1);
            ApiUtils.report("mod_statistics");
        });
        ll_tab3.setOnClickListener(v -> {
            setTab(2);
            SPStaticUtils.put("quit", "任务中心");
        });
        ll_tab4.setOnClickListener(v -> {
            // Location permission is requested with code 101 when missing, but the tab opens at
            // once without waiting for the answer.
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                EasyPermissions.requestPermissions(this, "需要获取定位的权限", 101,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            }
            setTab(3);
            ApiUtils.report("mod_job");
            SPStaticUtils.put("quit", "招聘");
        });
        ll_tab5.setOnClickListener(v -> {
            ApiUtils.report("mod_mine");
            setTab(4);
            SPStaticUtils.put("quit", "我的");
        });
        iv_guide_close.setOnClickListener(v -> ll_guide.setVisibility(View.GONE));
        // Tapping the guide body hides it and runs tab 3's click handler, so the same tab switch
        // and "quit" label apply.
        rl_guide_bg.setOnClickListener(v -> {
            ll_guide.setVisibility(View.GONE);
            ll_tab3.performClick();
        });
    }

    /**
     * The home guide's last step ("showGuideTask") and a saved entry ("showTaskGuide") lead on to
     * the guide step that points at tab 3, shown once.
     */
    @Subscribe
    public void handleEventMessage(String action) {
        // The flag defaults to true and is set false before the guide shows, so the guide shows at
        // most once. Any other string posted on the bus is ignored here.
        if (("showGuideTask".equals(action) || "showTaskGuide".equals(action))
                && pages[2] != null && SPStaticUtils.getBoolean("showGuideSalary3", true)) {
            SPStaticUtils.put("showGuideSalary3", false);
            ll_guide.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dot shows when "new_msg" is true or unset.
        iv_new_my_dot.setVisibility(SPStaticUtils.getBoolean("new_msg", true) ? View.VISIBLE : View.GONE);
        // Pairs with onPause: each resume starts one tick chain, first firing three seconds later.
        handler.postDelayed(bannerTick, 3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes any pending post, ending the chain while the screen is paused.
        handler.removeCallbacks(bannerTick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in processLogic, so the bus stops calling this instance.
        EventUtils.eventBus.unregister(this);
    }
}
