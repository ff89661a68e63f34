package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.ui.view.NotificationDialog;

/** Asks for notifications. */
public class NotificationUtil {

    /**
     * Shows NotificationDialog when notifications are off, at most once a day (key
     * "showNotificationDialog" + yyyyMMdd, also set for the day by a logout).
     */
    public static void showNotificationDialog(Activity activity) {
        if (activity == null || NotificationUtils.areNotificationsEnabled()) return;
        String date = DateUtils.l2s(System.currentTimeMillis(), "yyyyMMdd");
        if (!SPStaticUtils.getBoolean("showNotificationDialog" + date, true)) return;
        SPStaticUtils.put("showNotificationDialog" + date, false);
        SPStaticUtils.put("showNotificationDialogtime", date);
        new NotificationDialog(activity).show();
    }

    /** Opens the notification settings of the app. */
    public static void gotoSet(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            AppUtils.launchAppDetailsSettings();
        }
    }
}
