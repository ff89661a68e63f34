package com.example.a14409.overtimerecord;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack;
import com.umeng.commonsdk.UMConfigure;

/**
 * The application; keeps its context for the code that has none at hand (databases, preferences).
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Utils.init(this);
        // Channel and app key come from the manifest (UMENG_CHANNEL, UMENG_APPKEY); analytics start
        // only after consent.
        UMConfigure.preInit(this, null, null);
        SplashActivityLifecycleCallBack.register(this);
    }

    public static Context getAppContext() {
        return context;
    }
}
