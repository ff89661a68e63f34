/*
 * Writes a value to the "share_data" preferences file with the setter that matches its runtime
 * class; sp is also used by readers in this package such as SynUtils.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** Preferences of any simple type, kept apart from the default store (so logout keeps them). */
public class SPUtil {

    static final String FILE_NAME = "share_data";

    static SharedPreferences sp(Context context) {
        // A null context falls back to the application from Utils.getApp().
        return (context != null ? context : Utils.getApp()).getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, null included, is stored as its String.valueOf text, so null becomes
            // "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, while the new value is visible in memory at
        // once.
        editor.apply();
    }
}
