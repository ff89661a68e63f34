package com.jalbedor.login.ui.utils;

import android.app.Activity;

/**
 * Logout of the login module.
 */
public class AppLogOutUtils {

    /** Forgets the signed-in user. */
    public static void AppLogOut(Activity activity) {
        SharedPUtils.sp(activity).edit().remove(SharedPUtils.USER_SUCCESS).remove(SharedPUtils.USER).apply();
    }
}
