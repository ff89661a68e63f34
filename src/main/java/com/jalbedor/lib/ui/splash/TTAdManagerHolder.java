/*
 * Builds and applies the CSJ SDK configuration and records the user's personalized-ad choice for
 * three networks. init starts the SDK once an app id is set. buildConfig assembles the config from
 * ADConstant and a stored personalization value. onPersonalData stores that value, rebuilds the
 * config so the SDK takes it up, and then pushes the GDT setting. The CSJ value must therefore be
 * written before buildConfig runs.
 */
package com.jalbedor.lib.ui.splash;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.jalbedor.baselibrary.utils.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class TTAdManagerHolder {
    /**
     * 该类用于获取和更新TTAdConfig和TTCustomController
     */
    private static TTAdManager sAdManager;

    public static TTAdManager get() {
        // Caches the manager from TTAdSdk.getAdManager on the first call and returns the cached
        // manager afterwards.
        if (sAdManager == null) {
            sAdManager = TTAdSdk.getAdManager();
        }
        return sAdManager;
    }

    public static void init(Context context) {
        doInit(context);
    }

    //开发者可以选择在与用户交互后再执行TTAdSdk.init()初始化sdk
    private static void doInit(Context context) {
        if (sAdManager == null) {
            //广告相关SDK
            get();
        }
        // Nothing is initialized when CSJ_APPID is empty. An SDK that already reports ready is
        // left alone, so later calls do no work. The start callback only logs the result.
        if (!TextUtils.isEmpty(ADConstant.CSJ_APPID)) {
            if (!TTAdSdk.isSdkReady()) {
                TTAdSdk.init(context, buildConfig());
                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        LogUtils.i("success: " + TTAdSdk.isSdkReady());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        LogUtils.i("fail:  code = " + code + " msg = " + msg);

                    }
                });
            }
        }
    }

    public static TTAdConfig buildConfig() {
        // The controller refuses the SDK location, phone state, external storage, wifi state and
        // Android ID access, and alist returns false. It supplies IMEI, MAC and OAID values from
        // CommonUtils.
        TTCustomController ttCustomController = new TTCustomController() {
            /**
             * 能否使用位置信息
             */
            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            /**
             * 能否使用电话状态
             */
            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            /**
             * 设备IMEI
             */
            @Override
            public String getDevImei() {
                return CommonUtils.getIMEI();
            }

            /**
             * 能否写入外部存储
             */
            @Override
            public boolean isCanUseWriteExternal() {
                return false;
            }

            /**
             *设备Mac 地址
             */
            @Override
            public String getMacAddress() {
                return CommonUtils.getMacAddress();
            }

            //能否使用 WIFI 状态
            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            //能否使用 ANDROID_ID
            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            @Override
            public boolean alist() {
                return false;
            }

            //设备oaid
            @Override
            public String getDevOaid() {
                return CommonUtils.getOaid();
            }
        };
        // The personalization value is read from preferences on every build, so building again
        // after a new value is stored is what applies the change.
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                //appid在穿山甲申请
                .appId(ADConstant.CSJ_APPID)
                //是否允许sdk展示通知栏提示,若设置为false则会导致通知栏不显示下载进度
                .allowShowNotify(true)
                //是否显示debug日志,线上包建议关闭
                .debug(false)
                //使用Textureview控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用Textureview
                .useTextureView(true)
                .appName(AppUtils.getAppName())
                //落地页主题
                .titleBarTheme(1)
                //允许直接下载的网络状态
                .directDownloadNetworkType(4, 3)
                //是否允许sdk打开使用聚合功能
                .useMediation(ADConstant.CSJ_USE_GROMORE)
                .supportMultiProcess(false)
                .data(getData(SPStaticUtils.getString(PERSONAL_AD_TYPE_CSJ)))
                //自定义controller
                .customController(ttCustomController);
        return builder.build();
    }

    public static String PERSONAL_AD_TYPE_CSJ = "PERSONAL_AD_TYPE_CSJ"; //"1" = 个性化广告  "0" = 非个性化广告
    public static String PERSONAL_AD_TYPE_GDT = "PERSONAL_AD_TYPE_GDT"; //0 = 个性化广告  1 = 非个性化广告
    public static String PERSONAL_AD_TYPE_KS = "PERSONAL_AD_TYPE_KS"; //true = 个性化广告  false = 非个性化广告

    /**
     * 该方法根据隐私协议做改变
     *
     * @param isPersonalize true = 个性化广告
     */
    public static void onPersonalData(boolean isPersonalize) {
        try {
            // For example, false stores "0" for CSJ, 1 for GDT and false for KS, and the GDT state
            // is read back right after it is written. Only NumberFormatException is caught, and it
            // resets the three values to an empty string, 0 and false.
            SPStaticUtils.put(PERSONAL_AD_TYPE_CSJ, isPersonalize ? "1" : "0");
            //更新AdConfig
            TTAdSdk.updateAdConfig(buildConfig());
            SPStaticUtils.put(PERSONAL_AD_TYPE_GDT, isPersonalize ? 0 : 1);
            GlobalSetting.setPersonalizedState(SPStaticUtils.getInt(PERSONAL_AD_TYPE_GDT, 0));
            SPStaticUtils.put(PERSONAL_AD_TYPE_KS, isPersonalize);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            SPStaticUtils.put(PERSONAL_AD_TYPE_CSJ, "");
            SPStaticUtils.put(PERSONAL_AD_TYPE_GDT, 0);
            SPStaticUtils.put(PERSONAL_AD_TYPE_KS, false);
        }
    }

    /**
     * 穿山甲个性化广告推荐设置
     *
     * @param type "0"：不参与个性化广告推荐
     *             "1"：参与个性化广告推荐
     */
    private static String getData(String type) {
        try {
            // Wraps the value in a one-element JSON array; for "1" the result is
            // [{"name":"personal_ads_type","value":"1"}]. Any JSON error returns an empty string
            // instead.
            JSONObject personalAdObj = new JSONObject();
            personalAdObj.put("name", "personal_ads_type");
            personalAdObj.put("value", type);
            JSONArray data = new JSONArray();
            data.put(personalAdObj);
            return data.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
