/*
 * Checks and requests the permission to draw over other apps. checkPermission asks PermissionUtils
 * whether the overlay permission is granted. openFloatPermisson sends the user to that
 * permission's settings screen for this package, or to the app's details page if that screen
 * cannot be started.
 */
package com.example.a14409.overtimerecord.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;

/** Permission to draw over other apps. */
public class FloatWindowManager {

    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    public boolean checkPermission(Context context) {
        // The context argument is not read; PermissionUtils alone gives the answer.
        return PermissionUtils.isGrantedDrawOverlays();
    }

    /** Opens the screen where the user allows drawing over other apps. */
    public static void openFloatPermisson(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } catch (Exception e) {
            // Any failure to start the overlay settings screen ends here, so the user still lands
            // on a settings page.
            AppUtils.launchAppDetailsSettings();
        }
    }
}
