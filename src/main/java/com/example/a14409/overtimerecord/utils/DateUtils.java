package com.example.a14409.overtimerecord.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers over epoch millis and SimpleDateFormat patterns (default locale and time zone).
 * Stored rows hold their time as epoch-millis text while screens and the server use date text,
 * so getLongDate, stringToDate, getDate and formatDateTime take either form.
 */
public class DateUtils {

    public static String l2s(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }

    public static String dateToString(Date date, String pattern) {
        return TimeUtils.date2String(date, pattern);
    }

    public static long stringToLong(String date, String pattern) throws ParseException {
        return TimeUtils.getSafeDateFormat(pattern).parse(date).getTime();
    }

    /** Parses date text, or epoch-millis text cut to the pattern's precision; null if neither. */
    public static Date stringToDate(String date, String pattern) {
        if (date == null) return null;
        try {
            if (TextUtils.isDigitsOnly(date) && date.length() != pattern.length()) {
                date = l2s(Long.parseLong(date), pattern);
            }
            return TimeUtils.getSafeDateFormat(pattern).parse(date);
        } catch (ParseException | NumberFormatException e) {
            return null;
        }
    }

    /** Like stringToDate, as millis; 0 when the text is neither form. */
    public static long getLongDate(String date, String pattern) {
        Date d = stringToDate(date, pattern);
        return d == null ? 0 : d.getTime();
    }

    /** "yyyy-MM-dd" of a row time. */
    public static String getDate(String time) {
        return l2s(getLongDate(time, "yyyy-MM-dd"), "yyyy-MM-dd");
    }

    /** "yyyy-MM-dd HH:mm:ss" of a row time, as the server takes it. */
    public static String formatDateTime(String time) {
        return l2s(getLongDate(time, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
    }

    /** Monday 00:00 of the current week (weeks run Monday to Sunday). */
    public static Date getThisWeekMonday2() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
