package com.jalbedor.lib.ui.splash;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalbedor.baselibrary.view.CommonPrivacyPolicyDialog;
import com.jalbedor.login.ui.utils.SharedPUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Library splash screen. The first launch asks for privacy consent (stored under
 * KEY_IS_SHOW_PRIVACYDIALOG); once it is given, the SDKs start, the start action or the splash ad
 * runs, and gotoMain() opens the app. A relaunch with the extra isAd=true (a return from the
 * background) only shows the splash ad and finishes.
 */
public abstract class BaseSplashActivity extends AppCompatActivity {
    public static final String KEY_IS_SHOW_PRIVACYDIALOG = "KEY_IS_SHOW_PRIVACYDIALOG";
    protected FrameLayout splashContainer;
    private boolean done;

    protected abstract void gotoMain();

    protected abstract void initSDK();

    protected abstract void initCode();

    /** true in store-review mode: no splash ad. */
    protected abstract boolean isTest();

    protected abstract void startAction();

    /** Called when the main screen is destroyed after consent: the analytics session ends. */
    static void clean(Application application) {
        MobclickAgent.onKillProcess(application);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashContainer = new FrameLayout(this);
        setContentView(splashContainer);
        SplashActivityLifecycleCallBack.register(getApplication());
        initCode();
        if (getIntent().getBooleanExtra("isAd", false)) {
            showSplashAd(this::finish);
        } else if (SPStaticUtils.getBoolean(KEY_IS_SHOW_PRIVACYDIALOG, false)) {
            start();
        } else {
            new CommonPrivacyPolicyDialog(this, new CommonPrivacyPolicyDialog.OnClick() {
                @Override
                public void onLeftClick() {
                    finish();
                }

                @Override
                public void onRight() {
                    SPStaticUtils.put(KEY_IS_SHOW_PRIVACYDIALOG, true);
                    start();
                }
            }).show();
        }
    }

    private void start() {
        initSDK();
        if (ADConstant.startActionType == ADConstant.STARTACTION_TYPE_TASK) {
            startAction();
        }
        if (ADConstant.startActionType == ADConstant.STARTACTION_TYPE_AD) {
            showSplashAd(this::enter);
        } else {
            enter();
        }
    }

    private void enter() {
        if (done) return;
        done = true;
        gotoMain();
        finish();
    }

    /**
     * Shows the CSJ express ad of ADConstant.CSJ_CODEID full screen for three seconds, then runs
     * next. Review mode, clean mode, VIP users and a closed ad switch skip it; so do a failed load
     * or render.
     */
    private void showSplashAd(Runnable next) {
        if (isTest() || SPStaticUtils.getBoolean("clean_mode_open") || SharedPUtils.getIsVip(this)
                || !SPStaticUtils.getBoolean(ADKey.ISOPENAD)) {
            next.run();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(ADConstant.CSJ_CODEID).setAdCount(1)
                .setExpressViewAcceptedSize(360, 640).build();
        TTAdManagerHolder.get().createAdNative(this).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                next.run();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    next.run();
                    return;
                }
                ads.get(0).setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        next.run();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        splashContainer.addView(view);
                        splashContainer.postDelayed(next, 3000);
                    }
                });
                ads.get(0).render();
            }
        });
    }
}
