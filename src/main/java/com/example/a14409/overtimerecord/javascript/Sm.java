/*
 * Exposes app functions to web pages through a WebView JavaScript bridge. These cover login state
 * and user id, app version and package info, a device id, WeChat sharing to friends or timeline,
 * and rewarded video ads. Bridge methods look up the foreground activity through ActivityUtils and
 * return early when there is none. login registers a one-shot lifecycle callback on a BaseActivity
 * so that the page reloads after a successful login. The static helpers load and show an ad SDK
 * rewarded video, download a reward video and its settings into app storage, and start the screen
 * that plays that file.
 */
package com.example.a14409.overtimerecord.javascript;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.RewardVideoBean;
import com.example.a14409.overtimerecord.ui.activity.RewardVideoWvActivity;
import com.example.a14409.overtimerecord.utils.DownloadVideoUtil;
import com.example.a14409.overtimerecord.utils.HelpUtils;
import com.example.a14409.overtimerecord.utils.MyShareUtils;
import com.example.a14409.overtimerecord.utils.RewardUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.jalbedor.baselibrary.CommonWebJs;
import com.jalbedor.baselibrary.activity.BaseActivity;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack;
import com.jalbedor.lib.utils.Contants;
import com.jalbedor.login.ui.bean.UserBean;
import com.jalbedor.login.ui.utils.SharedPUtils;
import com.umeng.analytics.MobclickAgent;
import com.xuexiang.xui.widget.toast.XToast;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Sm extends CommonWebJs {
    WebView mWebView;
    /**
     * Static, so the latest amount passed to ShowRewardVideo is shared by all instances and all
     * pages.
     */
    public static int coin ;




    /**
     * Static flag written by csjAdVideo and its listener. It is reset to false at each request and
     * on load or error, and set true only just before a cached ad is shown.
     */
    private static boolean mIsLoaded;
    public Sm(WebView webView) {
        super(webView);
        mWebView = webView;
    }

    //  微信分享 好友
    @JavascriptInterface
    public void wxShareHttp(String url,String title,String miaoshu,String imgurl) {
        // The last argument picks the target: 0 here for friends, 1 from wxShareHttpTimeline for
        // the timeline.
        shareWx(url,title,miaoshu,imgurl,0);
    }

    @JavascriptInterface
    public void login() {
        // The bridge is not tied to an activity, so the foreground one is looked up. With none,
        // there is nothing to start the login screen from.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        // The reload hook is attached only to a BaseActivity. It runs when that activity next
        // resumes, as it does on return from login, and it reloads the superclass's web view only
        // if a login is now stored.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setBaseLife(getReloadActionLife(() -> {
                if (SharedPUtils.getUserSuccess(activity) && mWeb != null) {//登录成功后刷新网页
                    mWeb.reload();
                }
            }));
        }
        UserUtils.goToLoginActivity(activity);
    }


    @JavascriptInterface
    public boolean isLogin() {
        return SharedPUtils.getUserSuccess(Utils.getApp());
    }

    @JavascriptInterface
    public int appVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    /**
     * 获取app的versionName
     */
    @JavascriptInterface
    public String appVersionName() {
        return AppUtils.getAppVersionName();
    }

    /**
     * 获取app的applicationId
     */
    @JavascriptInterface
    public String appPackageName() {
        return AppUtils.getAppPackageName();
    }

    /**
     * Only the key userId is supported. Any other key returns an empty string, and so does any
     * exception thrown while reading the stored user or its id.
     */
    @JavascriptInterface
    public String userValue(String key) {
        try {
            UserBean.User user = SharedPUtils.getUserLogin(Utils.getApp());
            switch (key) {
                case "userId":
                    return user.getUserid();
                default:
                    return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    @JavascriptInterface
    public String getDinfo() {
        return ServiceUtils.getOaid();
    }

    // 微信分享 朋友圈
    @JavascriptInterface
    public void wxShareHttpTimeline(String url,String title,String miaoshu,String imgurl) {
        shareWx(url,title,miaoshu,imgurl,1);
    }
    /**
     * Reports act_share, returns if no activity is in front, and pauses the splash lifecycle loop
     * before sharing.
     */
    private void shareWx(String url,String title,String miaoshu,String imgurl,int to) {
        ApiUtils.report("act_share");
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        SplashActivityLifecycleCallBack.pauseLoop();
        try {
            // Glide loads a 150x150 thumbnail and waits up to one second. Bridge methods run on
            // WebView's background thread, so this blocking get does not run on the UI thread. On
            // success the share is sent and the method returns.
            MyShareUtils.shareWxHtml(url,title,miaoshu,
                    Glide.with(activity).asBitmap().load(imgurl).submit(150,150).get(1, TimeUnit.SECONDS),to);//缩略图，用于分享

            return;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }

        // 加载失败时使用应用图标作为缩略图
        MyShareUtils.shareWxHtml(url,title,miaoshu,
                BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher),to);//缩略图，用于分享

    }


    /**
     * Builds a callback that acts only on resume. It passes null to setBaseLife, undoing the
     * registration made in login, and then runs the action. The cast requires the resumed activity
     * to be a BaseActivity, which login checks before registering.
     */
    private Application.ActivityLifecycleCallbacks getReloadActionLife(Runnable runnable) {
        return new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                ((BaseActivity) activity).setBaseLife(null);
                if (runnable != null)
                    runnable.run();
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        };
    }

    @JavascriptInterface
    public void watchAd(int coin) {
        // The call goes ahead only when HelpUtils.isFastClick() returns true; the timing rule
        // lives in that helper.
        if(!HelpUtils.isFastClick()){
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        // Delegates to RewardUtils with an empty string, this bridge's WebView and the requested
        // coin amount. The static ShowRewardVideo of this class is not on this path.
        RewardUtils.ShowRewardVideo(activity, "", mWebView,coin);

    }

    /**
     * Does nothing without a configured CSJ_VIP_ID or a foreground activity. It requests one
     * rewarded video, and the ad is shown from onRewardVideoCached rather than on load.
     */
    public static void csjAdVideo() {
        if (TextUtils.isEmpty(Contants.CSJ_VIP_ID)) {
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        activity.setTheme(R.style.XUITheme_Phone);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Contants.CSJ_VIP_ID)
                .setUserID("vip_exit")//用户id,必传参数
                .setMediaExtra("media_extra")//附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        mIsLoaded = false;
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            TTRewardVideoAd mttRewardVideoAd;

            @Override
            public void onError(int code, String message) {
                // A load failure is only logged. Nothing is shown to the user, and mIsLoaded stays
                // false.
                LogUtils.i(code, message);
                mIsLoaded = false;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Keeps the ad so the cached callback can show it. Every interaction callback
                // below is empty, so close, skip and reward events trigger nothing here.
                mttRewardVideoAd = ad;
                mIsLoaded = false;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                // The foreground activity is looked up again when caching finishes, instead of
                // reusing the one from the request.
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity == null) {
                    return;
                }
                if (mttRewardVideoAd != null) {
                    mIsLoaded = true;
                    // The reference is cleared right after showing. A second cached callback for
                    // this listener therefore shows the toast instead of replaying the same ad.
                    mttRewardVideoAd.showRewardVideoAd(topActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    mttRewardVideoAd = null;
                } else {
                    XToast.info(Utils.getApp(), "请先加载广告").show();
                }
            }

            // This overload is empty, so showing happens only in the no-argument
            // onRewardVideoCached.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }
    /**
     * Stores coin1 in the static coin, then, on the UI thread, logs the event to analytics and to
     * ApiUtils.report and starts csjAdVideo. Any exception in that sequence is logged and does not
     * leave the Runnable.
     */
    public static void ShowRewardVideo(int coin1) {
        coin = coin1;
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    MobclickAgent.onEvent(activity,"ad init ShowRewardVideo");
                    ApiUtils.report("ad init ShowRewardVideo");

                    csjAdVideo();

                }catch (Exception e){
                    Log.d("errorsssss",e.toString());
                }

            }
        });
    }
    /**
     * Starts RewardVideoWvActivity with request code 10010, but only if reward.mp4 already exists
     * in the app files directory, where getHttpSMRewardVideo saves it. If the file is missing,
     * this only logs.
     */
    public static void PlaySMRewardVideo(Activity activity) {//播放激励视频
        String videoPath = activity.getFilesDir().getAbsolutePath()+"/reward.mp4";
        File file = new File(videoPath);
        if(file.exists()){
            Log.d("aa","========当前视频存在============");
            Intent intent = new Intent(activity, RewardVideoWvActivity.class);
            activity.startActivityForResult(intent, 10010);
        }else{
            Log.d("aa","========当前视频不存在============");
        }

    }
    /**
     * Runs on the IO thread pool. It fetches reward settings as JSON and, when they are valid,
     * stores values in SPUtils and downloads the video to the files directory as reward.mp4. An
     * IOException from the request leaves doInBackground and reaches onFail, which passes it to
     * the default handling.
     */
    public static void getHttpSMRewardVideo(Activity activity) {//直接下载视频
       ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
           @Override
           public String doInBackground() throws IOException {
               OkHttpClient client = new OkHttpClient.Builder().build();
               String url = "https://rap2api.taobao.org/app/mock/274395/taobao/getRewardVideo";
                   Request request = new Request.Builder()
                           .url(url)
                           .build();

                    Response response = client.newCall(request).execute();
                    RewardVideoBean rewardVideoBean = GsonUtils.fromJson(response.body().string(), RewardVideoBean.class);
                    if (rewardVideoBean!=null){
                        // Nothing is saved or downloaded unless the response parses, its code is
                        // 200 and its data is non-null.
                        if (rewardVideoBean.getCode() == 200 && rewardVideoBean.getData() != null) {
                            Log.i("aa","============onDownload======"+rewardVideoBean.toString());
                            // dplink and banner2 are saved before the download starts, so they
                            // exist even if the download later fails.
                            SPUtils.getInstance().put("dplink",rewardVideoBean.getData().getDplink());
                            SPUtils.getInstance().put("banner2",rewardVideoBean.getData().getBanner_02());

                            DownloadVideoUtil.download(rewardVideoBean.getData().getVideo(), activity.getFilesDir().getAbsolutePath(), "reward.mp4", new DownloadVideoUtil.OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(File file) {
                                    // videoPath is stored only on success. A failed download only
                                    // logs, so any earlier stored path stays as it was.
                                    SPUtils.getInstance().put("videoPath",file.getAbsolutePath());
                                    Log.i("aa","============onDownloadSuccess======"+file.getAbsolutePath());
                                }
                                @Override
                                public void onDownloading(int progress) {
                                    Log.i("aa","============onDownloading======"+progress);
                                }

                                @Override
                                public void onDownloadFailed(Exception e) {
                                    Log.i("aa","============onDownloadFailed======"+e.getMessage());
                                }
                            });
                        }
                    }

                   // The result is always null and onSuccess ignores it. All effects happen
                   // through SPUtils and the downloaded file.
                   return null;
               }
               @Override
               public void onSuccess(String result) {
               }

               @Override
               public void onFail(Throwable t) {
                   super.onFail(t);
               }
           });
    }

    public static void AddUserCoin(){
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }


    }


}
