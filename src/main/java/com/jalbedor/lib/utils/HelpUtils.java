package com.jalbedor.lib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jalbedor.lib.ad.BannerADUtils;
import com.jalbedor.lib.ui.splash.TTAdManagerHolder;
import com.jalbedor.login.ui.utils.SharedPUtils;

/**
 * Ad and VIP helpers of the ad library. The VIP purchase page belongs to the pay service, which
 * is not rebuilt: onVipClick is a plain stand-in that says buying is not available and grants
 * nothing.
 */
public class HelpUtils {

    /** Banner callbacks, the same as BannerADUtils'. */
    public interface OnBannerClick extends BannerADUtils.OnBannerClick {
    }

    /** Stand-in for the VIP purchase page of the pay service. */
    public static void onVipClick(Activity activity) {
        ToastUtils.showShort("暂不支持购买会员");
    }

    /** The personalised-ad setting, stored and handed to the ad networks by TTAdManagerHolder. */
    public static void startAdSetActivity(Activity activity) {
        boolean[] on = {!"0".equals(SPStaticUtils.getString(TTAdManagerHolder.PERSONAL_AD_TYPE_CSJ))};
        new AlertDialog.Builder(activity).setTitle("广告设置")
                .setMultiChoiceItems(new String[]{"个性化广告推荐"}, on, (dialog, which, checked) -> TTAdManagerHolder.onPersonalData(checked))
                .setPositiveButton("确定", null).show();
    }

    /** Loads the CSJ VIP reward video (Contants.CSJ_VIP_ID) and shows it once cached. */
    public static void csjAdVideo() {
        Activity activity = ActivityUtils.getTopActivity();
        if (TextUtils.isEmpty(Contants.CSJ_VIP_ID) || activity == null) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(Contants.CSJ_VIP_ID).setUserID("vip_exit")
                .setMediaExtra("media_extra").setOrientation(TTAdConstant.VERTICAL).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            TTRewardVideoAd ad;

            @Override
            public void onError(int code, String message) {
                Log.d("HelpUtils", "csjAdVideo: " + code + " " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd loaded) {
                ad = loaded;
            }

            @Override
            public void onRewardVideoCached() {
                onRewardVideoCached(ad);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd cached) {
                Activity top = ActivityUtils.getTopActivity();
                if (cached != null && top != null) {
                    cached.showRewardVideoAd(top, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    ad = null;
                }
            }
        });
    }

    /**
     * A GDT native ad (posId, width dp, height) into container. This build has no GDT native-ad
     * SDK, so no ad fills and the container stays empty.
     */
    public static void initGDTById(Activity activity, FrameLayout container, String posId, Object listener, int width, int height, Object callback) {
        Log.d("HelpUtils", "GDT native " + posId + ": no ad");
    }

    /** A banner into container (none without one); VIP users get none. */
    public static void showBannerLayout(Activity activity, ViewGroup container, String csjId, String gdtId, long ksId, OnBannerClick onBannerClick) {
        if (container != null) {
            BannerADUtils.getInstance().init(activity, csjId, gdtId, ksId, onBannerClick, SharedPUtils.getIsVip(activity), container);
        }
    }
}
