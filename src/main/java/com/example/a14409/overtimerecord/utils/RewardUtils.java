/*
 * Requests a rewarded video ad from the TTAdSdk, shows it when asked, and falls back to a locally
 * stored video when no cached ad is ready. All state is held in static fields shared by every
 * caller. initGDTAd must run first: its load callbacks store the ad in mttRewardVideoAd and set
 * mIsLoaded once the video is cached. ShowRewardVideo then records the activity, web view and code
 * and shows that ad, or calls PlaySMRewardVideo, which needs the reward.mp4 file that
 * getHttpSMRewardVideo downloads. Closing an ad starts a new load, and AddUserCoin only reaches
 * the page after ShowRewardVideo has stored a web view.
 */
package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.example.a14409.overtimerecord.bean.RewardVideoBean;
import com.example.a14409.overtimerecord.ui.activity.RewardVideoWvActivity;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RewardUtils {
    /**
     * Ad slot code id passed to the AdSlot builder; initGDTAd does nothing at all when it is
     * empty.
     */
    public static String CSJ_REWARD_VIP_CODE_ID_CHOUJINAG = "945987923";
    /**
     * Replaced with a new loader on every initGDTAd call.
     */
    private static TTAdNative mTTAdNative;
    //激励视频广告视图
    private static TTRewardVideoAd mttRewardVideoAd;
    public static boolean isShowed = false;
    public static int type = 0;
    /**
     * True only between onRewardVideoCached and the next load or show, so an ad is shown only once
     * its video is cached locally.
     */
    private static boolean mIsLoaded = false;
    /**
     * Set by ShowRewardVideo and read by AddUserCoin, which does nothing while this or mActivity
     * is still null.
     */
    private static WebView webView;
    private static Activity mActivity;
    /**
     * Holds the code argument from the most recent ShowRewardVideo call.
     */
    public static int coin;
    /**
     * Makes the download-active event report once per download; it is cleared on idle, on failure
     * and at the start of each load.
     */
    private static boolean mHasShowDownloadActive = false;


    /**
     * Loads one rewarded ad asynchronously and wires its show and download listeners; returns with
     * no request when the code id is empty or the web view is null.
     */
    public static void initGDTAd(final Activity activity, final WebView agentWeb) {
        if (TextUtils.isEmpty(RewardUtils.CSJ_REWARD_VIP_CODE_ID_CHOUJINAG)) {
            return;
        }
        if (agentWeb == null) {
            return;
        }
        MobclickAgent.onEvent(activity, "ad init");
        ApiUtils.report("ad init");
        //step2:创建TTAdNative对象,createAdNative(Context context) banner广告context需要传入Activity对象
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        //step4:创建激励视频的广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CSJ_REWARD_VIP_CODE_ID_CHOUJINAG)
                .setExpressViewAcceptedSize(500,500)
                .setUserID("user123")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //step5:请求广告，调用激励视频异步请求接口
        mIsLoaded = false;
        // Both flags are reset before the request, so a previous ad's cached state cannot let
        // ShowRewardVideo show before the new ad is ready.
        mHasShowDownloadActive = false;
        // The request returns at once; the listener methods below run later as the SDK reports
        // progress.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // mIsLoaded stays false after an error, so ShowRewardVideo takes the local-video
                // fallback.
                mIsLoaded = false;
                MobclickAgent.onEvent(activity, "ad init onError");
                ApiUtils.report("ad init onError");
                Log.d("mrs", "=============code=========" + code);
                Log.d("mrs", "=============message=========" + message);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {
                // The only place mIsLoaded becomes true, which is the condition ShowRewardVideo
                // checks together with a non-null ad.
                mIsLoaded = true;
                MobclickAgent.onEvent(activity, "ad init onRewardVideoCached");
                ApiUtils.report("ad init onRewardVideoCached");
            }

            //视频广告素材加载到，如title,视频url等，此时可以调用showRewardVideoAd展示广告，但不一定有视频缓存
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                // The ad material is stored but not yet marked ready; showing waits for the cached
                // callback.
                mIsLoaded = false;

                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                        MobclickAgent.onEvent(activity, "ad init onAdShow");
                        ApiUtils.report("ad init onAdShow 展示");
                        Log.d("mrs", "==========激励视频广告展示回调===========");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        MobclickAgent.onEvent(activity, "ad init onAdVideoBarClick");
                        ApiUtils.report("ad init onAdVideoBarClick");

                        Log.d("mrs", "==========激励视频下载bar点击回调===========");
                    }
                    @Override
                    public void onAdClose() {
                        MobclickAgent.onEvent(activity, "ad init onAdClose");
                        ApiUtils.report("ad init onAdClose");
                        Log.d("mrs", "==========激励视频广告关闭回调===========");
                        // Closing the ad starts the next load with the same activity and web view,
                        // so another ad can be ready for the next ShowRewardVideo.
                        initGDTAd(activity,agentWeb);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("mrs", "==========激励视频播放完成回调===========");
                        Log.d("mrs complete","overlookVideo");
                        try {
                            // isShowed is set here, set to the verify flag in onRewardVerify, and
                            // cleared on skip.
                            // Code outside this class reads it to decide whether the user earned
                            // the reward.
                            isShowed = true;
                            Log.d("mrs onreward","overlookVideo");
                        } catch (Exception e) {
                            ToastUtils.allShow(e.toString());
                        }

                    }

                    @Override
                    public void onVideoError() {

                        Log.d("mrs", "==========激励播放错误回调===========");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                        // The SDK's verification result overwrites the true set on completion, so
                        // a failed verification ends with the flag false.
                        isShowed = rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                        // A skip clears the flag so no reward is granted for this view.
                        isShowed = false;
                        MobclickAgent.onEvent(activity, "ad init onSkippedVideo");
                        ApiUtils.report("ad init onSkippedVideo");
                        Log.d("mrs", "==========激励视频广告跳过回调===========");
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Progress callbacks repeat during a download; the flag limits the
                        // analytics event to the first one.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            MobclickAgent.onEvent(activity, "ad init onDownloadActive");
                            ApiUtils.report("ad init onDownloadActive");
                            Log.d("mrs", "==========下载中，点击下载区域暂停===========");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        MobclickAgent.onEvent(activity, "ad init onDownloadPaused");
                        ApiUtils.report("ad init onDownloadPaused");
                        Log.d("mrs", "==========下载暂停，点击下载区域继续===========");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        // Clearing the flag lets a retried download report its active event again.
                        mHasShowDownloadActive = false;
                        MobclickAgent.onEvent(activity, "ad init onDownloadFailed");
                        ApiUtils.report("ad init onDownloadFailed");
                        Log.d("mrs", "==========下载失败，点击下载区域重新下载===========");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        MobclickAgent.onEvent(activity, "ad init onDownloadFinished");
                        ApiUtils.report("ad init onDownloadFinished");
                        Log.d("mrs", "==========下载完成，点击下载区域重新下载===========");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        MobclickAgent.onEvent(activity, "ad init onInstalled");
                        ApiUtils.report("ad init onInstalled");
                        Log.d("mrs", "==========安装完成，点击下载区域打开===========");
                    }
                });
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }

    /**
     * Stores the web view, activity and code for AddUserCoin, then shows the ad on the UI thread;
     * the type argument is not read.
     */
    public static void ShowRewardVideo(final Activity activity, String type, WebView web,
                                       int code) {
        webView = web;
        mActivity = activity;
        coin = code;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The ad is shown only when it exists and its video is cached; anything else
                    // takes the local fallback.
                    if (mttRewardVideoAd != null && mIsLoaded) {
                        MobclickAgent.onEvent(activity, "ad init ShowRewardVideo");
                        ApiUtils.report("ad init ShowRewardVideo");
                        mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        // Clearing the reference stops the same ad object being shown twice; a new
                        // one arrives only after onAdClose reloads.
                        mttRewardVideoAd = null;
                    } else {
                        MobclickAgent.onEvent(activity, "ad  not init");
                        ApiUtils.report("ad not init");
                        // Starts the local video screen, which does nothing if reward.mp4 has not
                        // been downloaded yet.
                        PlaySMRewardVideo(activity);
                    }
                } catch (Exception e) {
                    // Any exception from showing is only logged, so the caller gets no ad and no
                    // error.
                    Log.d("errorsssss", e.toString());
                }
            }
        });


    }


    /**
     * Calls the page's handlePlayCallBack function in the stored web view and ignores the returned
     * value; it does nothing until ShowRewardVideo has stored an activity and web view.
     */
    public static void AddUserCoin() {
        if (mActivity != null && webView != null) {
            // Posting to the web view runs the script on the UI thread, which evaluateJavascript
            // needs.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("javascript:handlePlayCallBack()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            });
        }

    }


    /**
     * 快速点击处理
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Shared by all callers, so one call's timestamp affects the next call from anywhere in the
     * app.
     */
    private static long lastClickTime;

    /**
     * Returns true when at least 1000 ms have passed since the previous call, despite the name.
     * Calls at 5000 and 5600 return true then false. Because the timestamp is updated even on a
     * false result, a further call at 6200 is also false, so steady rapid taps keep being refused.
     */
    public static boolean isFastClick() {
        boolean mayProceed;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            mayProceed = true;
        } else {
            mayProceed = false;
        }
        lastClickTime = currentClickTime;
        return mayProceed;
    }



    /**
     * 播放本地视频
     */
    public static void PlaySMRewardVideo(Activity activity) {
        // Same directory and file name that getHttpSMRewardVideo downloads to.
        String rewardFilePath = activity.getFilesDir().getAbsolutePath() + "/reward.mp4";
        File file = new File(rewardFilePath);
        if (file.exists()) {
            Log.d("aa", "========当前视频存在============");
            Intent intent = new Intent(activity, RewardVideoWvActivity.class);
            // The result comes back to the calling activity's onActivityResult with request code
            // 10010.
            activity.startActivityForResult(intent, 10010);
        } else {
            // With no file nothing is shown and the caller is not told.
            Log.d("aa", "========当前视频不存在============");
        }
    }


    /**
     * 请求激励视频信息并下载到本地
     */
    public static void getHttpSMRewardVideo(Activity activity) {
        // Runs on an IO thread, so the blocking HTTP call below does not touch the UI thread.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws IOException {
                OkHttpClient client = new OkHttpClient.Builder().build();
                Request request = new Request.Builder()
                        .url("https://rap2api.taobao.org/app/mock/274395/taobao/getRewardVideo")
                        .build();
                // The synchronous execute throws IOException on network failure, which the task
                // passes to onFail.
                final Response response = client.newCall(request).execute();
                // The JSON body is parsed into RewardVideoBean with Gson.
                RewardVideoBean rewardVideoBean = GsonUtils.fromJson(response.body().string(), RewardVideoBean.class);
                // Nothing is stored or downloaded unless the response parses and reports code 200
                // with non-null data.
                if (rewardVideoBean != null && rewardVideoBean.getCode() == 200) {
                    if (rewardVideoBean.getData() != null) {
                        // The link and banner values are kept in the default SharedPreferences
                        // under the keys dplink and banner2.
                        SPUtils.getInstance().put("dplink", rewardVideoBean.getData().getDplink());
                        SPUtils.getInstance().put("banner2", rewardVideoBean.getData().getBanner_02());
                        // Saves the video as reward.mp4 in the app's files directory, the file
                        // PlaySMRewardVideo checks for.
                        DownloadVideoUtil.download(rewardVideoBean.getData().getVideo(),
                                activity.getFilesDir().getAbsolutePath(),
                                "reward.mp4", new DownloadVideoUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(File file) {
                                        // The saved file's absolute path is also stored under the
                                        // key videoPath.
                                        SPUtils.getInstance().put("videoPath", file.getAbsolutePath());
                                    }

                                    @Override
                                    public void onDownloading(int progress) {

                                    }

                                    @Override
                                    public void onDownloadFailed(Exception e) {

                                    }
                                });
                    }
                }
                // No result is produced; onSuccess receives null and does nothing with it.
                return null;
            }

            @Override
            public void onFail(Throwable t) {
                // A failure is only passed to the default handler; nothing is retried and no prefs
                // are written.
                super.onFail(t);
            }

            @Override
            public void onSuccess(String result) {
            }
        });
    }
}
