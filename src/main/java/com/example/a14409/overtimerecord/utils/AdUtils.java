/*
 * Loads one banner ad through the TTAdSdk library into a FrameLayout that the caller supplies, and
 * returns at once for VIP users. The request asks for an ad as wide as the screen at a 4:1 ratio.
 * Once the ad loads, the interaction and dislike callbacks are bound before render() is called,
 * and a successful render replaces the container's contents with the ad view and makes the
 * container visible. Load errors and render failures are only logged.
 */
package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.login.ui.utils.SharedPUtils;

import java.util.List;

public class AdUtils {

    // banner广告id
    public static String CSJ_BANNER_ID_VIVO = "YOUR_CSJ_BANNER_ID_VIVO";
    public static String CSJ_BANNER_ID_SUBSIDY = "YOUR_CSJ_BANNER_ID_SUBSIDY";

    /**
     * Falls back to the default banner id from ADConstant, the same as passing an empty id.
     */
    public static void showBannerAd(Activity mContext,FrameLayout flAd) {
        showBannerAd(mContext,flAd,null);
    }

    public static void showBannerAd(Activity mContext,FrameLayout flAd,String adId) {
        // The VIP check comes before any SDK work, so VIP users trigger no ad request at all.
        boolean isVip = SharedPUtils.getIsVip(mContext);
        if (isVip) {
            return;
        }
        if (adId==null || adId.isEmpty()) {
            adId = ADConstant.CSJ_BANNER_ID;
        }
        //step1:创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
        int screenWidth = ScreenUtils.getScreenWidth();
        // The height is a quarter of the screen width, and multiplying before dividing means
        // integer division loses less than one pixel: a 1080 px wide screen gives 75 * 1080 / 300
        // = 270 px. Both sizes are converted to dp because the slot takes dp.
        int expressViewHeight = 75 * screenWidth / 300;

        //step2:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(expressViewHeight))//期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载
                .build();

        //step3:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("csjlog", "banner onError "+message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.i("csjlog", "banner onNativeExpressAdLoad "+ads.size());
                // Only the first ad is used, which matches the request for a single ad. An empty
                // list leaves the container untouched.
                if (ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                // 30 * 1000 ms, so the banner rotates every 30 seconds.
                mTTAd.setSlideIntervalTime(30 * 1000);//轮播间隔时间
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.i("csjlog", "banner onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.i("csjlog", "banner onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.i("csjlog", "banner onRenderFail");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //返回view的宽高 单位 dp
                        flAd.removeAllViews();
                        // Old views are cleared just above, so the container holds only the newest
                        // ad. The explicit VISIBLE covers a container the caller kept hidden until
                        // an ad arrives.
                        flAd.addView(view);
                        flAd.setVisibility(View.VISIBLE);
                        Log.i("csjlog", "banner onRenderSuccess");
                    }
                });
                //dislike设置
                bindDislike(mTTAd,mContext,flAd);
                //渲染广告
                mTTAd.render();
            }
        });
    }

    /**
     * Attaches the dislike dialog to the activity. Choosing a reason empties the container but
     * leaves its visibility as it is, and enforce only adds a log line.
     */
    private static void bindDislike(TTNativeExpressAd ad, Activity mContext,FrameLayout flAd ) {
        ad.setDislikeCallback(mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                Log.i("csjlog", "onShow");
            }

            @Override
            public void onSelected(int position, String value,boolean enforce) {
                Log.i("csjlog", "onSelected");
                flAd.removeAllViews();
                if (enforce) {
                    Log.i("csjlog", "穿山甲sdk强制将view关闭了");
                }
            }

            @Override
            public void onCancel() {
                Log.i("csjlog", "onCancel");
            }
        });
    }
}
