package com.jalbedor.baselibrary.utils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.jalbedor.oaid.DevicesUtil;

/**
 * Device ids of the base library. An id the device refuses (no permission, no hardware) is "".
 */
public class CommonUtils {

    public static String getAndroidID() {
        return DeviceUtils.getAndroidID();
    }

    public static String getIMEI() {
        try {
            return PhoneUtils.getIMEI();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMacAddress() {
        try {
            return DeviceUtils.getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOaid() {
        return DevicesUtil.getOaid();
    }
}
