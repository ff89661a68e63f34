package com.jalbedor.baselibrary.utils;

import android.content.Context;

/**
 * App information of the base library.
 */
public class AppUtils {

    /** The application label. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
