package com.jalbedor.login.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppUtilsDevices {

    /**
     * True when the time "yyyy/MM/dd HH:mm:ss" has passed (a VIP expiry is over). A time that
     * does not parse counts as passed.
     */
    public static boolean DateTimeSP(String time) {
        try {
            return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA).parse(time).getTime() <= System.currentTimeMillis();
        } catch (ParseException | NullPointerException e) {
            return true;
        }
    }
}
