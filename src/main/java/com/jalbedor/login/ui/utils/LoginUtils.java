/*
 * Lets the login screens open the privacy page by passing the activity and the page title straight
 * to CommonUtils.
 */
package com.jalbedor.login.ui.utils;

import android.app.Activity;

import com.jalbedor.baselibrary.utils.CommonUtils;

public class LoginUtils {

    /** Same as CommonUtils.startPrivacyActivity. */
    public static void startPrivacyActivity(Activity activity, String title) {
        CommonUtils.startPrivacyActivity(activity, title);
    }
}
