/*
 * Wraps the device-id getters of the utility library and the OAID helper. Only the IMEI and MAC
 * lookups catch exceptions; the Android id and OAID are returned exactly as the helpers give them.
 * startPrivacyActivity asks the agreement service for this package's page addresses, then opens
 * CommonWebViewActivity with the chosen URL from the callback. A network error, unparsable JSON
 * and a missing payload all end in the same retry toast.
 */
package com.jalbedor.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalbedor.baselibrary.activity.CommonWebViewActivity;
import com.jalbedor.login.ui.bean.UserAgreementBean;
import com.jalbedor.login.ui.common.Conts;
import com.jalbedor.oaid.DevicesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Collections;

import okhttp3.Call;

/**
 * Device ids and agreement pages of the base library. An id the device refuses (no permission, no
 * hardware) is "".
 */
public class CommonUtils {

    public static String getAndroidID() {
        return DeviceUtils.getAndroidID();
    }

    public static String getIMEI() {
        try {
            return PhoneUtils.getIMEI();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMacAddress() {
        try {
            return DeviceUtils.getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOaid() {
        return DevicesUtil.getOaid();
    }

    /**
     * Opens the privacy policy (a title with "隐私") or the user agreement, at the address that the
     * agreement service gives for this package.
     */
    public static void startPrivacyActivity(Context context, String title) {
        // A GET with one parameter, pkgName, set to this app's package name; execute runs it
        // asynchronously and reports to the callback below.
        OkHttpUtils.get().url(Conts.GETCHANNALBYPKG).params(Collections.singletonMap("pkgName", AppUtils.getAppPackageName()))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort("网络不给力，请稍候重试");
            }

            @Override
            public void onResponse(String response, int id) {
                UserAgreementBean bean;
                // Malformed JSON makes Gson throw; the exception is caught, and the case is
                // handled like a null result.
                try {
                    bean = GsonUtils.fromJson(response, UserAgreementBean.class);
                } catch (Exception e) {
                    bean = null;
                }
                if (bean == null || bean.getDetail() == null) {
                    // Reuses the error path with a null call and exception, so onError must not
                    // read either argument.
                    onError(null, null, id);
                    return;
                }
                // The page is chosen by substring: a title such as "隐私政策" opens the privacy
                // policy, and any other title, for example "用户协议", opens the user agreement. A
                // null URL from the service is passed on as it is.
                String url = title.contains("隐私") ? bean.getDetail().getPrivacyPolicyUrl() : bean.getDetail().getUserAgreementUrl();
                Intent intent = new Intent(context, CommonWebViewActivity.class).putExtra("url", url);
                // Starting an activity from a non-Activity context, such as the application,
                // requires FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
    }
}
