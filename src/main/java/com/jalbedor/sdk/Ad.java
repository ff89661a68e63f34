package com.jalbedor.sdk;

import android.app.Activity;

import com.blankj.utilcode.util.SPStaticUtils;
import com.jalbedor.baselibrary.bean.AppSwitchConfigInfo;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.lib.ui.splash.ADKey;
import com.umeng.analytics.AnalyticsConfig;

/**
 * Ad configuration of the app, asked from the switch service when the main screen opens.
 */
public class Ad {

    /** Stores the service's answer for this channel under ADKey.ISOPENAD; a failed request keeps the old value. */
    public static void configAD(Activity activity) {
        ApiUtils.getAppSwitchConfig(AnalyticsConfig.getChannel(activity), ADKey.ISOPENAD, new ApiUtils.OnApiResult() {
            @Override
            public void onSuccess(Object result) {
                SPStaticUtils.put(ADKey.ISOPENAD, result instanceof AppSwitchConfigInfo && ((AppSwitchConfigInfo) result).isOpen());
            }

            @Override
            public void onFailure(String result) {
            }

            @Override
            public void onResponse(boolean result) {
            }
        });
    }
}
