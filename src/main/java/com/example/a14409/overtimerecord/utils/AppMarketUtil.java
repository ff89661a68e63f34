package com.example.a14409.overtimerecord.utils;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

/** App store. */
public class AppMarketUtil {

    /** Opens the page of the package in an installed app store. */
    public static void goStore(String packageName) {
        // The new-task flag is required because the intent is started from the application context
        // rather than from an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (IntentUtils.isIntentAvailable(intent)) {
            Utils.getApp().startActivity(intent);
        } else {
            ToastUtils.showShort("未找到应用市场");
        }
    }
}
