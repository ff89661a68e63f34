/*
 * Watches activity lifecycles across the app to decide when a splash ad should reappear, and turns
 * the back key on the main screen into sending the task to the background. One instance is
 * registered with the Application. Started and stopped callbacks count the visible activities, and
 * the first start after that count reaches zero sets isStartSplash. The next resume of an
 * SmBaseActivity then relaunches the launcher intent with an "isAd" extra, unless showAd is off or
 * the intent carries open_ad=false. The main activity is remembered until it is destroyed, and at
 * that point the callback unregisters itself.
 */
package com.jalbedor.lib.ui.splash;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.jalbedor.baselibrary.activity.BaseActivity;
import com.jalbedor.baselibrary.activity.SmBaseActivity;
import com.jalbedor.baselibrary.activity.SmBaseActivityBean;
import com.jalbedor.baselibrary.utils.SmReport;
import com.jalbedor.lib.ad.InsertAdUtils;
import com.jalbedor.lib.ad.MessageADUtils;
import com.jalbedor.login.ui.utils.SharedPUtils;
import com.jalbedor.sdk.Ad;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 这里具体处理：退出、开屏显示等功能
 */
public class SplashActivityLifecycleCallBack implements
        Application.ActivityLifecycleCallbacks, SmBaseActivity.OnKeyDown {
    public static boolean showAd = true; //true:展示开屏  false:不展示
    /**
     * Gates AppStatus: while this is false, time spent in the background no longer marks
     * isStartSplash. pauseLoop clears it, and each SmBaseActivity resume sets it again.
     */
    public static boolean isBackgroundLoop = true;
    public static boolean hasWritePermisson = true;
    //是否有开屏广告权限
    private static boolean applyPermission = true;
    public static boolean useForegroundBackground = true;
    public static boolean appInBackground;
    private static boolean runMain;
    /**
     * Static handle so the static pauseLoop can reach the registered instance. It is weak, so this
     * field does not by itself keep the instance alive.
     */
    private static WeakReference<SplashActivityLifecycleCallBack> callback;
    private int foregroundActivityCount;
    private boolean isStartSplash, isOpenAd = false, isOpen;
    /**
     * Volatile because AppStatus polls it on its own thread while onActivityCreated sets it on the
     * main thread. A value of true ends the loop.
     */
    private volatile boolean stop;
    SmBaseActivity mainActivity;
    private long mExitTime;

    public static void register(Application application) {
        if (application == null)
            return;
        // Reuses the existing instance while it is still reachable, and unregisters it before
        // registering it again so repeated calls do not deliver each callback twice.
        if (callback == null || callback.get() == null)
            callback = new WeakReference<>(new SplashActivityLifecycleCallBack());
        application.unregisterActivityLifecycleCallbacks(callback.get());
        application.registerActivityLifecycleCallbacks(callback.get());
    }

    public static boolean isIsBackgroundLoop() {
        return isBackgroundLoop;
    }

    public static void setIsBackgroundLoop(boolean backgroundLoop) {
        isBackgroundLoop = backgroundLoop;
    }

    public static void pauseLoop() {
        isBackgroundLoop = false;
        // Also clears any pending isStartSplash, so a splash already flagged by a background
        // period is not shown on the next resume.
        if (callback == null)
            return;
        SplashActivityLifecycleCallBack instance = callback.get();
        if (instance != null)
            instance.isStartSplash = false;
    }

    /**
     * 主页面是否在运行
     */
    public static boolean isRunMain() {
        return runMain;
    }

    /**
     * 判断程序是否在前台
     *
     * @return true = 前台   false = 后台状态
     */
    public static boolean isAppForeground() {
        // Returns false until the privacy flag is stored as true. The prefix match also counts the
        // app's extra processes, whose names begin with the package name, as foreground.
        boolean privacyAccepted = SPStaticUtils.getBoolean("KEY_IS_SHOW_PRIVACYDIALOG", false);
        if (!privacyAccepted)
            return false;
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null)
            return false;
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list == null || list.size() == 0)
            return false;
        // IMPORTANCE_FOREGROUND表示程序在前台运行
        for (ActivityManager.RunningAppProcessInfo appProcess : list) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    appProcess.processName.startsWith(Utils.getApp().getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 不显示广告
     */
    public static void NoPermission() {
        applyPermission = false;
    }

    public static void ApplyPermission() {
        applyPermission = true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only an SmBaseActivity whose getName is "main" counts as the main screen. Setting stop
        // ends any running AppStatus loop, and setting SmBaseActivityBean.keyDown routes back
        // presses to smOnKeyDown.
        if (activity instanceof SmBaseActivity) {
            SmBaseActivity smBaseActivity = (SmBaseActivity) activity;
            String name = smBaseActivity.getName();
            if ("main".equals(name)) {
                mainActivity = smBaseActivity; //主页面
                stop = true;
                isOpenAd = false;//开屏
                isOpen = SPStaticUtils.getBoolean(ADKey.ISOPENCLOSEAPPAD, false);//关闭app开屏广告
                SmBaseActivityBean.keyDown = this;//处理返回键的按下事件
                getAppSwitchConfig(activity);  //广告：广告开关等请求网络
                runMain = true;
            }
        }
    }

    /**
     * 广告：广告开关等请求网络
     *
     * @param activity
     */
    private void getAppSwitchConfig(Activity activity) {
        // The stored switch defaults to false, so Ad.configAD runs only after the switch has been
        // saved as on.
        boolean isOpenAd = SPStaticUtils.getBoolean(ADKey.ISOPENAD);
        if (isOpenAd) {
            Log.d("snmitest", "adconfig  getAppSwitchConfig");
            Ad.configAD(activity);
        }
    }

    /**
     * 实际上就是为了维持后台检测广告的能力，因为手机会进入休眠状态
     */
    private void startLoop() {
        stop = false;
        new Thread(new AppStatus()).start();
    }

    /**
     * 进入应用前的开屏广告
     */
    private void showSplash() {
        Activity activity = ActivityUtils.getTopActivity();
        // Skips when a BaseSplashActivity is already on top, so repeated resumes do not stack
        // splash screens.
        if (activity != null && activity instanceof BaseSplashActivity) {
            return;
        }
        PackageManager packageManager = Utils.getApp().getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(AppUtils.getAppPackageName());
        if (intent == null)
            return;
        intent.putExtra("isAd", true);
        Utils.getApp().startActivity(intent);
        showAd = true;
    }

    /**
     * 双击返回，退出应用
     */
    public void doubleClickQuitBrowser() {
        if (mainActivity == null)
            return;
        // Any open insert or message ad is closed first. A second press within 1000 ms of the
        // stored time moves the task back at once; otherwise the press time is stored and a check
        // runs 500 ms later.
        InsertAdUtils.getInstance().closeAd();
        MessageADUtils.getInstance().closeView();
        if (System.currentTimeMillis() - mExitTime < 1000) {
            if (mainActivity instanceof BaseActivity) {
                ((BaseActivity) mainActivity).moveTaskToBack(true);
                new SmReport().report(SmReport.REPORT_TYPE_QUIT_BACK, SmReport.REPORT_TYPE_QUIT, "主页");
            }
            isOpen = SPStaticUtils.getBoolean(ADKey.ISOPENCLOSEAPPAD, false);//关闭app开屏广告
            return;
        }
        mExitTime = System.currentTimeMillis();
        ThreadUtils.runOnUiThreadDelayed(() -> {
            try {
                // The count key is OPENCLOSEAPPADNUM plus today's date, and it defaults to -2 when
                // nothing was stored today. The first branch is taken only by a non-VIP user with
                // the close-app switch on and a count above zero, and it moves to back without a
                // report. Every other case reports event 500 and then moves to back. For example,
                // no stored count gives -2, so the else branch runs.
                int openCloseNum = SPStaticUtils.getInt(ADKey.OPENCLOSEAPPADNUM + DateUtil.getCurrentDateStr(DateUtil.FORMAT_TYPE_DATE2), -2);//关闭app次数开屏
                Log.d("timesss", openCloseNum + "" + (!SharedPUtils.getIsVip((Activity) mainActivity)) + isOpen);
                //首页(判断是否是会员)
                if (!SharedPUtils.getIsVip((Activity) mainActivity) && isOpen && openCloseNum > 0) {
                    Log.d("timesss", openCloseNum + "---1111");
                    if (mainActivity instanceof BaseActivity)
                        ((BaseActivity) mainActivity).moveTaskToBack(true);
                } else {
                    report(500);
                    if (mainActivity instanceof BaseActivity && mainActivity != null) {
                        ((BaseActivity) mainActivity).moveTaskToBack(true);
                        new SmReport().report(SmReport.REPORT_TYPE_QUIT_BACK, SmReport.REPORT_TYPE_QUIT, "主页无广告退出");
                    }
                }
            } catch (Exception e) {
                // If anything in the check throws, whatever activity is on top is sent to the
                // background instead.
                try {
                    Activity currentActivity = ActivityUtils.getTopActivity();
                    if (currentActivity != null)
                        currentActivity.moveTaskToBack(true);
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * 设置返回事件的监听
     */
    @Override
    public Boolean smOnKeyDown(int keyCode, KeyEvent event) {
        // Returns true to consume the back key. For any other key, or when no main activity is
        // known, it returns null rather than false.
        if (keyCode == KeyEvent.KEYCODE_BACK && mainActivity != null) {
            doubleClickQuitBrowser();
            return true;  //拦截这次返回
        }
        return null;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The first start after the count reached zero marks the return from the background and
        // flags a splash for the next SmBaseActivity resume.
        ++foregroundActivityCount;
        if (appInBackground) {
            appInBackground = false;
            isStartSplash = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        SmReport.showNetWorkErr();
        if (activity == null)
            return;
        try {
            // The OnePixelActivity check runs only once privacy is accepted. When it matches, the
            // whole resume is ignored, including the splash check and ad closing.
            boolean privacyAccepted = SPStaticUtils.getBoolean("KEY_IS_SHOW_PRIVACYDIALOG", false);
            if (privacyAccepted) {
                String shortClassName = activity.getComponentName().getShortClassName();

                if ("com.daemon.onepixel.OnePixelActivity".equals(shortClassName))
                    return;
            }
            // Lets the main activity be picked up on resume when this callback was registered
            // after main was created.
            if (mainActivity == null)
                onActivityCreated(activity, null);
            Intent intent = activity.getIntent();
            if (intent != null) {
                // A missing "open_ad" extra counts as true. A value of false cancels the pending
                // splash for this resume.
                boolean openAd = intent.getBooleanExtra("open_ad", true);
                if (!openAd) {  //不显示开屏广告
                    isStartSplash = false;
                    isBackgroundLoop = true;
                    return;
                }
            }
            if (activity instanceof SmBaseActivity) {
                if (isStartSplash && showAd)
                    showSplash();  //进入应用前的开屏广告
                // Every SmBaseActivity resume consumes the pending flag, whether or not a splash
                // was shown.
                isStartSplash = false;
                isBackgroundLoop = true;
            }
            InsertAdUtils.getInstance().closeAd();
            MessageADUtils.getInstance().closeView();
        } catch (Exception e) {
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        --foregroundActivityCount;
        // For example, main plus one child activity gives a count of 2. Stopping both leaves 0, so
        // appInBackground stays true until the next start.
        appInBackground = foregroundActivityCount == 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the remembered main activity triggers teardown. After unregistering, no callbacks
        // arrive until register is called again.
        if (mainActivity == activity) {
            boolean privacyAccepted = SPStaticUtils.getBoolean("KEY_IS_SHOW_PRIVACYDIALOG", false);
            if (privacyAccepted)
                BaseSplashActivity.clean(activity.getApplication());
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            SmBaseActivityBean.isShow = false;
            mainActivity = null;
            runMain = false;
        }
    }

    private void report(int eventType) {
        AdHttpHolderUtils.report(3, 5, eventType);
    }

    /**
     * Polls once a second until stop is set, marking isStartSplash whenever the app is not in the
     * foreground and the loop is enabled. It never clears the flag, and run resets stop to false
     * on entry.
     */
    public class AppStatus implements Runnable {
        @Override
        public void run() {
            stop = false;
            while (!stop) {
                try {
                    if (!isAppForeground() && isBackgroundLoop) {
                        isStartSplash = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SystemClock.sleep(1000);
            }
        }
    }

}
