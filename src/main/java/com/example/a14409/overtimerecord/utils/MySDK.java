package com.example.a14409.overtimerecord.utils;

import com.jalbedor.lib.ui.splash.AdvertisingUtils;

/** Outside SDKs, started once the user has agreed to the privacy policy. */
public class MySDK {

    public static void initSdk() {
        AdvertisingUtils.initSmConifg();
    }
}
