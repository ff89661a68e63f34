package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

/**
 * Salary and attendance settings as text: "checking" (the day the pay period starts, 1 when
 * unset), "checkingVersion" ("version#lastVersion") and the overtime pay keys of
 * Constents.OverTime.
 */
public class SaveShare {

    private static SharedPreferences sp(Context context) {
        return (context != null ? context : Utils.getApp()).getSharedPreferences("SaveShare", Context.MODE_PRIVATE);
    }

    public static void saveValue(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /** The stored text, "" when absent ("checking": "1"). */
    public static String getValue(Context context, String key) {
        String value = sp(context).getString(key, "");
        return TextUtils.isEmpty(value) && "checking".equals(key) ? "1" : value;
    }

    /** The stored value as a number, 0 when absent or not a number ("checking": 1). */
    public static Double getNumberValue(Context context, String key) {
        try {
            return Double.valueOf(getValue(context, key));
        } catch (NumberFormatException e) {
            return "checking".equals(key) ? 1d : 0d;
        }
    }
}
