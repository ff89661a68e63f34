/*
 * Runs the launch screen on top of BaseSplashActivity. initSDK starts the app's SDKs, and gotoMain
 * opens MainActivity and then resets per-launch flags and preferences. startApp starts
 * MainActivity, adding a "from" extra only when a deep-link page name is present. It also moves
 * the "showADGuide" preference from 1 to 2. On the "vivo" analytics channel, isTest stays true
 * only until startApp first clears "first_in". startAction passes control to
 * UserUtils.goToTaskActivity with the tag btn_splash.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.utils.Constents;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.MySDK;
import com.example.a14409.overtimerecord.utils.UploadManager;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.lib.ui.splash.BaseSplashActivity;
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack;
import com.umeng.analytics.AnalyticsConfig;

import java.text.ParseException;

public class SplashActivity extends BaseSplashActivity {


    /**
     * Starts MainActivity with the last path segment of the launch URI as "from" when there is
     * one, and then returns true, so gotoMain does not start MainActivity again with no "from".
     */
    private boolean openDeep() {
        // A missing intent or missing data means a normal launch. A null or empty last path
        // segment also falls through to false.
        if (getIntent() == null)
            return false;
        Uri uri = getIntent().getData();
        if (null == uri) {
            return false;
        } else {
            String page = uri.getLastPathSegment();

            if (!TextUtils.isEmpty(page)) {
                startApp(page);
                return true;
            }

        }
        return false;
    }

    @Override
    protected void gotoMain() {
        SplashActivityLifecycleCallBack.NoPermission();
        // A deep-link launch starts MainActivity once, through openDeep; the steps below run
        // for every launch.
        if (!openDeep()) startApp("");
        ApiUtils.report("home_enter_user");
        try {
            // A value of 0 or less means no install time has been stored yet, so it is written
            // once and then kept on later launches. The current time is formatted to whole seconds
            // and parsed back, so the milliseconds are dropped. For example, a time 0.123 s past a
            // second is stored as that whole second.
            if (SPStaticUtils.getLong("installDate") <= 0) {
                SPStaticUtils.put("installDate", DateUtils.stringToLong(DateUtils.l2s(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
            }
        } catch (ParseException e) {
            // On a parse failure the install date stays unset and is tried again on the next
            // launch.
            e.printStackTrace();
        }

        // These ad flags are switched on again on every launch.
        Constents.showHomeAD = true;
        Constents.showInsertAd = true;
        Constents.showMyBannerAD = true;
        Constents.showHomeBannerAD = true;
        // Cleared, so that the main screen's sysDataAll syncs once per launch.
        UploadManager.isSysn = false;
        SPStaticUtils.put("canSys", true);
        // Only an empty theme value is replaced, with red. A theme picked earlier in settings
        // therefore survives restarts.
        if (TextUtils.isEmpty(
                SPStaticUtils.getString(Constents.theme_set)
        )) {
            SPStaticUtils.put(Constents.theme_set, Constents.theme_red);

        }
    }

    @Override
    protected void initSDK() {
        MySDK.initSdk();

    }

    @Override
    protected void initCode() {

    }

    private void startApp(String page) {
        Constents.noOperate = true;
        Intent intent = new Intent(this, MainActivity.class);

        if (!TextUtils.isEmpty(page)) {
            intent.putExtra("from", page);
        }
        startActivity(intent);

        // The guide flag only moves from 1 to 2; a value of 0 or 2 stays as it is.
        if (SPStaticUtils.getInt("showADGuide", 0) == 1) {
            SPStaticUtils.put("showADGuide", 2);

        }

        // Clearing first_in here makes isTest false from then on.
        if (AnalyticsConfig.getChannel(MyApplication.getAppContext()).equals("vivo")) {
            SPStaticUtils.put("first_in", false);
        }

    }

    @Override
    protected boolean isTest() {
        // first_in defaults to true, so this holds only on the vivo channel before startApp has
        // run once.
        return AnalyticsConfig.getChannel(MyApplication.getAppContext()).equals("vivo") && SPStaticUtils.getBoolean("first_in", true);
    }


    @Override
    protected void startAction() {
        UserUtils.goToTaskActivity(this, "btn_splash");
    }
}
