/*
 * Builds a queue of reward-video loaders from an ad order list saved in SharedPreferences under
 * "IncentiveVideoData", starts the first loader, and starts the next one when a CSJ or GDT load
 * fails, so networks are tried in the saved order. All state is static, so the activity, tag,
 * queue and the four public Runnable hooks are shared by every instance; the last init or
 * assignment wins. Each queued Thread reports a request event and then calls one loader. The SDK
 * listeners report events, run the matching hook, and on error call nextAd. Callers should set the
 * hooks and the activity before constructing, since the constructor may start a load at once.
 */
package com.jalbedor.ad;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.reflect.TypeToken;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.lib.bean.NewHttpResultBean;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.lib.ui.splash.AdHttpHolderUtils;
import com.jalbedor.lib.ui.splash.TTAdManagerHolder;
import com.jalbedor.login.ui.utils.SharedPUtils;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 加入了穿山甲回调，以及广点通回调
 * <p>
 * 添加广告初始化,用于更新广告排序 init
 */

public class AdVideoFactory {
    /**
     * Appended to ApiUtils.report event names such as "complete_" + tag; static, so setTag on any
     * instance changes it for all of them.
     */
    private static String tag;

    /**
     * Run when CSJ onRewardVerify or GDT onReward fires; a null hook is skipped, and one hook
     * serves whichever network ends up playing.
     */
    public static Runnable mRewardVerify;
    /**
     * Run from CSJ onVideoError and from GDT onError, which also moves on to the next queued
     * network.
     */
    public static Runnable mVideoErr;
    /**
     * Only the CSJ listener runs this; GDT onVideoComplete just logs.
     */
    public static Runnable mVideoComplete;
    /**
     * Run from CSJ onAdShow and GDT onADShow.
     */
    public static Runnable mVideoShow;

    /**
     * Run by the first CSJ onRewardVideoCached() and then cleared, so a pending action fires at
     * most once.
     */
    private static Runnable cachePlay;

    //穿山甲激励视频实体类实例
    private static TTRewardVideoAd mttRewardVideoAd;
    //穿山甲自定义渲染广告加载类
    private static TTAdNative mTTAdNative;

    //广点通激励视频实体类实例
    private static RewardVideoAD mRewardVideoAD;
    private static boolean mIsLoadSuccess;
    /**
     * The posId that mRewardVideoAD was built for; getRewardVideoAD compares against it to decide
     * whether the instance can be reused.
     */
    private static String mCurrentPosId;

    /**
     * Loader threads in priority order, not yet started. A Thread can be started only once, so
     * entries are popped before start and never reused.
     */
    private static final LinkedList<Thread> AdTask = new LinkedList<>();

    /**
     * Used to build and show GDT ads, to show CSJ ads and for the VIP check; only the init
     * overloads that take an Activity change it.
     */
    private static Activity mActivity;

    /**
     * Stores the activity, then delegates with the fixed tag "video" and the caller's ids.
     */
    public static AdVideoFactory init(
            Activity activity,
            String csjId,
            String gdtId,
            long ksId,
            String bdId) {
        mActivity = activity;
        return AdVideoFactory.init("video", csjId, gdtId, ksId, bdId);

    }

    /**
     * Takes the CSJ id from the caller and the GDT, KS and bd ids from ADConstant defaults.
     */
    public static AdVideoFactory init(String csjId, Activity activity) {
        mActivity = activity;
        return AdVideoFactory.init("video", csjId, ADConstant.GDT_REWARD_VIP_CODE_ID, ADConstant.KS_REWARD_VIP_CODE_ID, ADConstant.bd_REWARD_VIP_CODE_ID);

    }

    /**
     * Stores the activity and uses every default id under the tag "video".
     */
    public static AdVideoFactory init(Activity activity) {
        mActivity = activity;
        return AdVideoFactory.init("video");

    }

    /**
     * Leaves mActivity unchanged, so an activity stored by an earlier init call is the one used.
     */
    public static AdVideoFactory init(String adTag) {
        return new AdVideoFactory(adTag, ADConstant.CSJ_REWARD_VIP_CODE_ID, ADConstant.GDT_REWARD_VIP_CODE_ID, ADConstant.KS_REWARD_VIP_CODE_ID, ADConstant.bd_REWARD_VIP_CODE_ID);
    }

    public static AdVideoFactory init(String adTag, String csjId, String gdtId, long ksId, String bdId) {
        return new AdVideoFactory(adTag, csjId, gdtId, ksId, bdId);
    }

    /**
     * Constructing has a side effect: if an order list is saved, it rebuilds the queue and starts
     * its first loader; if nothing is saved, no load starts.
     */
    private AdVideoFactory(String adTag, String csjId, String gdtId, long ksId, String bdId) {
        tag = adTag;
        // A missing or empty preference skips parsing, and any queue left from an earlier call is
        // kept.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("IncentiveVideoData"))) {
            String jsonStr = SPUtils.getInstance().getString("IncentiveVideoData");
            Log.d("mrs", "=============jsonStr========" + jsonStr);
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds IsOrderData objects rather than plain maps.
            Type listType = new TypeToken<List<NewHttpResultBean.IsOrderData>>() {
            }.getType();
            List<NewHttpResultBean.IsOrderData> adOrders = GsonUtils.fromJson(jsonStr, listType);
            loadAdList(adOrders, csjId, gdtId, ksId, bdId);
        }

    }

    private AdVideoFactory(String adTag) {
        this("video", ADConstant.CSJ_REWARD_VIP_CODE_ID, ADConstant.GDT_REWARD_VIP_CODE_ID, ADConstant.KS_REWARD_VIP_CODE_ID, ADConstant.bd_REWARD_VIP_CODE_ID);
    }

    /**
     * Uses the tag "video" with the caller's ids.
     */
    private AdVideoFactory(String csjId, String gdtId, long ksId, String bdId) {
        this("video", csjId, gdtId, ksId, bdId);
    }

    /**
     * 加载隐形广告队列，先加载优先级最高Id的视频广告
     */
    private static void loadAdList(List<NewHttpResultBean.IsOrderData> adOrders, String csjId, String gdtId, long ksId, String bdId) {
        // Drops threads left from an earlier list, so the queue order comes only from adOrders.
        AdTask.clear();
        //大于0就代表有广告可以加载
        if (adOrders != null && adOrders.size() > 0) {
            for (int i = 0; i < adOrders.size(); i++) {
                // A positive ad_type_test overwrites every entry's type; for example, a list of
                // three entries with ad_type_test 3 yields three CSJ loaders.
                if (ADConstant.ad_type_test > 0){
                    //测试代码，
                    adOrders.get(i).setSdktype(ADConstant.ad_type_test);
                }
                Log.d("mrs", "=============下发的激励视频顺序是============" + adOrders.get(i).getSdktype());
                // Maps sdktype to a loader: 2 is GDT, 3 is CSJ, 5 is bd and 6 is KS. Types 2, 3
                // and 5 are skipped when their id is empty, type 6 when the KS constant is 0, and
                // unlisted types add nothing.
                switch (adOrders.get(i).getSdktype()) {
                    case 1:
                        // The run body is empty and never calls nextAd, so once this entry starts
                        // the chain goes no further.
                        AdTask.add(new Thread() {
                            @Override
                            public void run() {

                            }
                        });
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(ADConstant.GDT_REWARD_VIP_CODE_ID)) {
                            AdTask.add(new Thread() {
                                @Override
                                public void run() {
                                    // Reports event 0 for the network before its load starts; each
                                    // loader thread follows this same pattern.
                                    report(2, 6, 0);
                                    initGDTRewardVideo(gdtId);
                                }
                            });
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(csjId)) {
                            AdTask.add(new Thread() {
                                @Override
                                public void run() {
                                    report(3, 6, 0);
                                    initCSJAd(csjId);
                                }
                            });
                        }
                        break;
                    case 5:
                        if (!TextUtils.isEmpty(bdId)) {
                            AdTask.add(new Thread() {
                                @Override
                                public void run() {
                                    report(5, 6, 0);
                                    initBdReVideo(bdId);
                                }
                            });
                        }
                        break;
                    case 6:
                        if (ADConstant.KS_REWARD_VIP_CODE_ID != 0) {
                            // This run body only reports the request; it starts no load and calls
                            // no nextAd.
                            AdTask.add(new Thread() {
                                @Override
                                public void run() {
                                    report(6, 6, 0);

                                }
                            });
                        }
                        break;
                }
            }
            //启动队列中的第一个广告
            if (!AdTask.isEmpty()) {
                // Only the head starts here; the rest wait until a loader's error callback calls
                // nextAd, so loads run one at a time.
                AdTask.pop().start();
            }
        }

    }

    /**
     * 板块失败后加载队列中的下一个Ad
     */
    private static void nextAd() {
        // For VIP users the fallback stops, and the remaining entries stay in the queue.
        if (SharedPUtils.getIsVip(mActivity)) {
            return;
        }
        // An empty queue means every network has been tried, and nothing more happens.
        if (AdTask.size() != 0) {
            AdTask.pop().start();
        }
    }

    /**
     * 修改当前的广告标记
     *
     * @param newTag 修改的标记
     */
    public void setTag(String newTag) {
        // Writes the static tag, so the change is seen by all instances and by callbacks already
        // registered.
        tag = newTag;
    }

    /**
     * 防多次点击
     */
    private static long lastClickTime;

    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Returns true when at least 1000 ms have passed since the previous call, and resets the timer
     * on every call. For example, calls at t=0, 500 and 1200 return true, false, false, because
     * 1200 − 500 is only 700.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean delayPassed = false;
        if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            delayPassed = true;
        }
        lastClickTime = currentTime;
        return delayPassed;
    }

    //穿山甲请求进行中标记
    private static AtomicBoolean mInitAd = new AtomicBoolean(false);

    /**
     * 加载穿山甲广告
     */
    public synchronized static void initCSJAd(String csjAdCodeId) {
        // The request uses the top activity, while the show in the cached callback uses mActivity.
        // mInitAd lets only one CSJ request be in flight, and either onError or
        // onRewardVideoCached() clears it.
        Log.d("mrs", "==================穿山甲激励视频开始请求========");
        if (TextUtils.isEmpty(csjAdCodeId)) {
            Log.d("mrs", "adCode is Null");
            return;
        }
        Activity ac = ActivityUtils.getTopActivity();
        if (null == ac) {
            return;
        }
        //上一个请求还没回，不能再请求
        if (mInitAd.get()) {
            return;
        }
        //标记开始一轮穿山甲加载
        mInitAd.set(true);
        //init sdk
        TTAdManagerHolder.init(ac);
        //create ad Native
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(ac);
        // Requests a vertical reward video for the given code id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjAdCodeId)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        //load reward video ad
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Clears the in-flight flag before nextAd, so a later CSJ entry in the queue can
                // send its own request.
                Log.d("mrs", code + message);
                //标记本轮结束
                mInitAd.set(false);
                report(3, 6, 4);
                nextAd();
            }

            @Override
            public void onRewardVideoCached() {
                // Runs the pending play action, if there is one, then clears both it and the
                // in-flight flag.
                if (cachePlay != null) {
                    cachePlay.run();
                    cachePlay = null;
                }
                //标记本轮结束
                mInitAd.set(false);
                report(3, 6, 31);
            }

            // Shows mttRewardVideoAd, so onRewardVideoAdLoad must already have stored the ad.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                //下载完成，可以放心播放视频
                mttRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Stores the loaded ad for the show step and wires the reward listener that drives
                // the hooks and reports.
                report(3, 6, 1);
                mttRewardVideoAd = ttRewardVideoAd;
                Log.d("mrs", "========穿山甲激励视频填充开始===========");

                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        if (mVideoShow != null) {
                            mVideoShow.run();
                        }
                        Log.d("mrs", "===========穿山甲激励视频展示成功===========");
                        report(3, 6, 5);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        report(3, 6, 9);
                    }

                    @Override
                    public void onAdClose() {
                        // Drops the closed ad, so only a new load can make one showable again.
                        mttRewardVideoAd = null;
                    }

                    @Override
                    public void onVideoComplete() {
                        if (mVideoComplete != null) {
                            mVideoComplete.run();
                        }
                        //视频播放完成
                        ApiUtils.report("ad_csj_video", "complete_" + tag);

                    }

                    @Override
                    public void onVideoError() {
                        if (mVideoErr != null) {
                            mVideoErr.run();
                        }
                        ApiUtils.report("ad_csj_video", "perr_" + tag);
                        report(3, 6, 6);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Runs the reward hook whatever rewardVerify and errorCode say.
                        if (mRewardVerify != null) {
                            mRewardVerify.run();
                        }
                        ApiUtils.report("ad_csj_video", "verify_" + tag);
                        report(3, 6, 100);
                        Log.i("snmitest", "RewardVerify_csj");
                    }

                    @Override
                    public void onSkippedVideo() {
                        report(3, 6, 7);
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }
                });
                // The play-again listener only logs, so no hooks or reports fire for a second
                // viewing.
                ttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d("mrs", "Callback --> rewardPlayAgain show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("mrs", "Callback --> rewardPlayAgain bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("mrs", "Callback --> rewardPlayAgain close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("mrs", "Callback --> rewardPlayAgain complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e("mrs", "Callback --> rewardPlayAgain error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.e("mrs", "Callback --> " + "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg);
                        Log.i("snmitest", "RewardVerify_csj2");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e("mrs", "Callback --> rewardPlayAgain has onSkippedVideo");
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }
                });
            }
        });
    }

    /**
     * 获取广点通广告
     */
    public synchronized static void initGDTRewardVideo(String gdtCodeId) {
        // Stores the instance in mRewardVideoAD before loading, because onVideoCached shows the ad
        // through that static field.
        Log.d("mrs", "==================广点通激励视频开始请求========");
        mRewardVideoAD = getRewardVideoAD(gdtCodeId);
        mIsLoadSuccess = false;
        mRewardVideoAD.loadAD();
    }

    /**
     * 获取广点通广告单例
     */
    protected static RewardVideoAD getRewardVideoAD(String posId) {
        Log.d("mrs", "=============ADConstant.GDT_REWARD_VIP_CODE_ID===========" + posId);
        // Reuses the current instance when one exists for the same posId; otherwise it builds a
        // new one bound to mActivity and the shared listener below.
        RewardVideoAD rewardVideoAD = mRewardVideoAD;
        if (mRewardVideoAD == null || !posId.equals(mCurrentPosId)) {
            rewardVideoAD = new RewardVideoAD(mActivity, posId, new RewardVideoADListener() {

                @Override
                public void onADLoad() {
                    Log.i("mrs", "onADLoad");
                }

                @Override
                public void onVideoCached() {
                    // Shows the ad as soon as its video is cached, using the stored activity.
                    report(2, 6, 1);
                    Log.i("mrs", "onVideoCached");
                    mRewardVideoAD.showAD(mActivity);
                }

                @Override
                public void onADShow() {
                    if (mVideoShow != null) {
                        mVideoShow.run();
                    }
                    report(2, 6, 5);
                    Log.i("mrs", "onADShow");
                }

                @Override
                public void onADExpose() {
                    Log.i("mrs", "onADExpose");
                }

                @Override
                public void onReward(Map<String, Object> map) {
                    Log.i("mrs", "onReward");
                    Log.i("snmitest", "RewardVerify_gdt");
                    if (mRewardVerify != null) {
                        mRewardVerify.run();
                    }
                    report(2, 6, 100);
                }

                @Override
                public void onADClick() {
                    report(2, 6, 9);
                    Log.i("mrs", "onADClick");
                }

                @Override
                public void onVideoComplete() {

                    Log.i("mrs", "onVideoComplete");

                }

                @Override
                public void onADClose() {
                    Log.i("mrs", "onADClose");
                }

                @Override
                public void onError(AdError adError) {
                    // Runs the error hook, then moves on to the next queued network.
                    if (mVideoErr != null) {
                        mVideoErr.run();
                    }
                    report(2, 6, 2);
                    nextAd();
                    Log.i("mrs", "onError, adError=" + adError.getErrorMsg());
                }
            }, true);
            // Records the posId only after construction, so a later call with the same id reuses
            // this instance.
            mCurrentPosId = posId;
        }
        return rewardVideoAD;
    }

    /**
     * Forwards the network code, page 6 and the event code; the network codes match the switch
     * cases in loadAdList.
     */
    private static void report(int sdkType, int pageType, int eventType) {
        AdHttpHolderUtils.report(sdkType, pageType, eventType);
    }

    /**
     * @param bdId 传入百度广告模块id
     */
    public static void initBdReVideo(String bdId) {
    }

}
