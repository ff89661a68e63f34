/*
 * Starts the GDT and CSJ ad SDKs for whichever networks have ids set in ADConstant. The GDT start
 * listener ignores both success and failure.
 */
package com.jalbedor.lib.ui.splash;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

public class AdvertisingUtils {

    public static void initSmConifg() {
        if (!TextUtils.isEmpty(ADConstant.GDT_APPID)) {
            GDTAdSdk.initWithoutStart(Utils.getApp(), ADConstant.GDT_APPID);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {

                }

                @Override
                public void onStartFailed(Exception e) {

                }
            });
            // This runs right after start is requested, not after start succeeds, because the
            // listener does nothing.
            GlobalSetting.setAgreePrivacyStrategy(false);
        }
        if (!TextUtils.isEmpty(ADConstant.CSJ_CODEID)) {
            TTAdManagerHolder.init(Utils.getApp());
        }
    }
}
