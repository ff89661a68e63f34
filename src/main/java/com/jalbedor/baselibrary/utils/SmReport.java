package com.jalbedor.baselibrary.utils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.jalbedor.baselibrary.api.APIService;
import com.jalbedor.baselibrary.bean.ApiResult;
import com.umeng.analytics.AnalyticsConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The library's own event reports, sent to the report service (ApiUtils.URL_API_REPORT) with the
 * app's version, package, channel and device id. Like ApiUtils.report, nothing is sent before the
 * privacy consent.
 */
public class SmReport {
    public static String REPORT_TYPE_QUIT = "退出";
    public static String REPORT_TYPE_QUIT_BACK = "back退出";

    /** One event, "name" or "name={json}". */
    public void report(String event) {
        send(event);
    }

    /** An event of a type and subtype on a page, e.g. (REPORT_TYPE_QUIT_BACK, REPORT_TYPE_QUIT, "主页"). */
    public void report(String type, String subType, String page) {
        send(type + ":" + subType + "=" + page);
    }

    public void snmiReport(String title, String content) {
        send(title + "=" + content);
    }

    private static void send(String event) {
        if (!SPStaticUtils.getBoolean("KEY_IS_SHOW_PRIVACYDIALOG", false)) {
            return;
        }
        try {
            APIService service = new Retrofit.Builder().baseUrl(ApiUtils.URL_API_REPORT)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class);
            service.report("sm", EncodeUtils.urlEncode(AppUtils.getAppVersionName()),
                    EncodeUtils.urlEncode(AppUtils.getAppPackageName()),
                    EncodeUtils.urlEncode(AnalyticsConfig.getChannel(Utils.getApp())),
                    EncodeUtils.urlEncode(ApiUtils.deviceId), EncodeUtils.urlEncode(event)).enqueue(new Callback<ApiResult<Object>>() {
                @Override
                public void onResponse(Call<ApiResult<Object>> call, Response<ApiResult<Object>> response) {
                }

                @Override
                public void onFailure(Call<ApiResult<Object>> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Tells the user when the device has no network. */
    public static void showNetWorkErr() {
        if (!NetworkUtils.isConnected()) {
            com.blankj.utilcode.util.ToastUtils.showShort("网络不可用，请检查网络设置");
        }
    }
}
