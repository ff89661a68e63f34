package com.example.a14409.overtimerecord.utils;

import com.blankj.utilcode.util.NetworkUtils;

/** Network settings. */
public class NetWorkUtils {

    /** Opens the system network settings, where mobile data is switched on. */
    public static void gotoMobileNet() {
        NetworkUtils.openWirelessSettings();
    }
}
