package com.example.a14409.overtimerecord.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * App date helpers for pay periods. A pay period starts on the stored "checking" day
 * (SaveShare) at 00:00 and lasts one month.
 */
public class Utils {

    public static String getDateStr(long millis, String pattern) {
        return DateUtils.l2s(millis, pattern);
    }

    /** "yyyy-MM-dd" text to a Date. */
    public static Date getStrDate(String date) {
        return DateUtils.stringToDate(date, "yyyy-MM-dd");
    }

    /**
     * "yyyy-MM-" of the month in which the pay period holding date starts: the date's own month
     * from the checking day on, the month before when the day comes earlier. Callers append the
     * two-digit checking day.
     */
    public static String obWageName(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        if (c.get(Calendar.DAY_OF_MONTH) < SaveShare.getNumberValue(com.blankj.utilcode.util.Utils.getApp(), "checking").intValue()) {
            c.add(Calendar.MONTH, -1);
        }
        return DateUtils.l2s(c.getTimeInMillis(), "yyyy-MM-");
    }
}
