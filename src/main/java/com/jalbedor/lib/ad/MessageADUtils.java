/*
 * Shows a non-cancelable message dialog, or fills a caller's container, with an ad chosen from an
 * ordered source list stored as JSON under "NewsFeedData". All state is static: the dialog, the
 * current express ad, the container, the activity, the auto-show and message flags, and a queue of
 * unstarted Threads. loadAdList turns each source entry into a queued task and starts the first
 * one; load or render failures of the express ad call nextAd to start the next. Render success
 * puts the ad view into the container and shows the dialog when auto-show is on. Button clicks, ad
 * clicks and dislike choices end in disView, which clears mAdDialog so that init can build a new
 * dialog; init does nothing while one exists.
 */
package com.jalbedor.lib.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.reflect.TypeToken;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.SmReport;
import com.jalbedor.lib.R;
import com.jalbedor.lib.bean.NewHttpResultBean;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.lib.ui.splash.AdHttpHolderUtils;
import com.jalbedor.lib.ui.splash.TTAdManagerHolder;
import com.jalbedor.lib.utils.HelpUtils;
import com.jalbedor.login.ui.utils.SharedPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class MessageADUtils {
    /**
     * Set when an express ad finishes loading and used only to log how long rendering took.
     */
    private static long startTime;
    /**
     * At most one dialog exists at a time: init returns early while this is non-null, and disView
     * resets it to null.
     */
    private static Dialog mAdDialog;

    /**
     * Most recently loaded express ad; the previous one is destroyed when a new one arrives, and
     * onDestroy destroys this one.
     */
    private static TTNativeExpressAd mTTAd;

    static ImageView iv_close_msg;

    private static FrameLayout mExpressContainer;
    /**
     * Set on the first download-progress callback so that its log line prints once; no code here
     * resets it.
     */
    private static boolean mHasShowDownloadActive = false;
    private static TTAdNative mTTAdNative;
    /**
     * Decides whether a successful render shows the dialog and whether onDestroy builds a
     * replacement dialog straight away.
     */
    private static boolean mAutoShow = true;

    /**
     * Activity stored by init or initNoContentAd; it supplies the UI thread, the VIP check and the
     * dislike callback's context.
     */
    private static Activity mContext;


    private static MessageADUtils messageADUtils;

    /**
     * Lazily creates the single instance with a double check; the instance only exposes show,
     * closeView and onDestroy, while all data lives in static fields.
     */
    public static MessageADUtils getInstance() {
        if (messageADUtils == null) {
            synchronized (MessageADUtils.class) {
                if (messageADUtils == null) {
                    messageADUtils = new MessageADUtils();
                }
            }
        }
        return messageADUtils;
    }

    public static void init(Activity context, MessageADUtils.OnClick onClick, String messageContent, String leftText, String rightText, boolean autoShow) {
        init(context, null, onClick, messageContent, leftText, rightText, autoShow);
    }

    /**
     * Passes no callback, empty texts and autoShow false, so a dialog built here appears only
     * through show().
     */
    public static void init(Activity context, Dialog dialog) {
        init(context, dialog, null, "", "", "", false);
    }

    public static void init(Activity context, Dialog dialog, OnClick onClick) {
        init(context, dialog, onClick, "", "", "", false);
    }

    /**
     * Queue of ad tasks in the stored source order; each task is popped and started at most once,
     * and every loadAdList call clears the queue first.
     */
    private static final LinkedList<Thread> AdTask = new LinkedList<>();

    /**
     * When true, report sends page type 4 in place of the caller's value.
     */
    private static boolean mIsMessageAd = false;

    /**
     * Fills a container supplied by the caller without building a dialog; the context and the
     * message flag are stored before the ads-enabled check, so they change even when ads are off.
     */
    public static void initNoContentAd(Activity context, FrameLayout container, boolean isMessageAd) {
        if (context == null) return;
        mIsMessageAd = isMessageAd;
        mContext = context;

        boolean isOpenAd = SPStaticUtils.getBoolean("is_open_ad");
        if (!isOpenAd) {
            return;
        }
        if (container == null) {
            return;
        }
        // Closes any interstitial owned by InsertAdUtils before loading this ad.
        InsertAdUtils.getInstance().closeAd();
        // An empty stored string means there is no source order, so nothing is loaded.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("NewsFeedData"))) {
            return;
        }

        String jsonStr = SPUtils.getInstance().getString("NewsFeedData");
        Log.d("mrs", "=============jsonStr========" + jsonStr);
        List<NewHttpResultBean.IsOrderData> adOrders = GsonUtils.fromJson(jsonStr, new TypeToken<List<NewHttpResultBean.IsOrderData>>() {

        }.getType());

        loadAdList(adOrders, container);
    }

    /**
     * With no callback given, the left button opens the VIP flow while this is true and a video ad
     * otherwise.
     */
    public static boolean isOpenVip = true;

    /**
     * Returns without effect if the code id is empty, the context is null, ads are disabled or a
     * dialog already exists; otherwise it builds the dialog and starts loading into its container.
     */
    public static void init(Activity context, Dialog dialog, OnClick onClick, String messageContent, String leftText,
                            String rightText, boolean autoShow) {

        if (TextUtils.isEmpty(ADConstant.CSJ_MESSAGE_CODE_ID)) {
            Log.d("csjad", "load onNativeExpressAdLoad : CSJ_MESSAGE_CODE_ID empty");
            return;
        }
        if (context == null) {

            return;
        }
        boolean isOpenAd = SPStaticUtils.getBoolean("is_open_ad");
        if (!isOpenAd) {
            return;
        }
        if (mAdDialog != null) {
            return;
        }
        InsertAdUtils.getInstance().closeAd();

        MessageADUtils.mContext = context;
        // Cleared so that reports from the dialog keep the page type the caller passes, which is 5
        // in this class.
        mIsMessageAd = false;
        mAutoShow = autoShow;
        mAdDialog = new Dialog(mContext, R.style.ad_message_dialog);
        mAdDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mAdDialog.setCancelable(false);
        mAdDialog.setCanceledOnTouchOutside(false);
        mAdDialog.setContentView(R.layout.layout_message_ad_exit_dialog);
        FrameLayout container = mAdDialog.findViewById(R.id.container);
        // The daily flag key is "QuitMesAD" followed by today's date, so a close tap affects only
        // the current calendar day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String dateStr = sdf.format(new Date(System.currentTimeMillis()));


        iv_close_msg = mAdDialog.findViewById(R.id.iv_close);
        // Closing hides the ad area and stores false for today, so later init calls that day still
        // build the dialog but skip loading an ad.
        iv_close_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.setVisibility(View.GONE);
                iv_close_msg.setVisibility(View.GONE);
                SPStaticUtils.put("QuitMesAD" + dateStr, false);
            }
        });

        // Defaults to true, so the first init of each day loads an ad.
        boolean isCloseAdEveryDay = SPStaticUtils.getBoolean("QuitMesAD" + dateStr, true);
        if (isCloseAdEveryDay) {
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("NewsFeedData"))) {

                String jsonStr = SPUtils.getInstance().getString("NewsFeedData");
                Log.d("mrs", "=============jsonStr========" + jsonStr);
                List<NewHttpResultBean.IsOrderData> adOrders = GsonUtils.fromJson(jsonStr, new TypeToken<List<NewHttpResultBean.IsOrderData>>() {

                }.getType());

                loadAdList(adOrders, container);
                // The close icon appears one second after loading starts; the no-argument Handler
                // uses the current thread's looper, so init must run on a looper thread such as
                // the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iv_close_msg.setVisibility(View.VISIBLE);
                    }
                }, 1000);
            }
        }

        if (mAdDialog == null) {
            return;
        }

        //标题描述设置
        TextView title = mAdDialog.findViewById(R.id.tv_message_ad_content);
        if (!TextUtils.isEmpty(messageContent)) {
            title.setText(messageContent);
        }

        TextView leftButton = mAdDialog.findViewById(R.id.bt_left);
        if (!TextUtils.isEmpty(leftText)) {
            leftButton.setText(leftText);
        }
        TextView rightButton = mAdDialog.findViewById(R.id.bt_right);
        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setText(rightText);
        }


        // Dismisses first, then runs the callback or the default VIP/video action, and finally
        // disView clears the field so the next init can build a new dialog.
        mAdDialog.findViewById(R.id.bt_left).setOnClickListener(v -> {
            ApiUtils.report("ad_type_message_video");
            mAdDialog.dismiss();
            if (onClick == null) {
                if (isOpenVip) {
                    HelpUtils.onVipClick(context);
                } else {
                    ApiUtils.report("csjAdVideoMessageAD");
                    HelpUtils.csjAdVideo();
                }
            } else {
                onClick.onLeftClick();
            }
            disView();
        });

        // With no callback, the app task is moved to the back and a quit event is reported before
        // the dialog is closed.
        mAdDialog.findViewById(R.id.bt_right).setOnClickListener(v -> {
            ApiUtils.report("ad_type_message_quit");
            if (onClick == null) {
                mContext.moveTaskToBack(true);
                new SmReport().report(SmReport.REPORT_TYPE_QUIT_BACK, SmReport.REPORT_TYPE_QUIT, "主页弹窗退出");
            } else {
                onClick.onRight();
            }
            mAdDialog.dismiss();
            disView();
        });
    }

    /**
     * Maps each entry's sdktype to a task: 2 prefers GDT_QUIT_MESSAGE over GDT_CLOSE_ID, 3 loads
     * at once when CSJ_QUIT_MESSAGE is set and queues otherwise, and 1 and 6 queue tasks that load
     * nothing; any other type is skipped. Example: types [3, 2] with CSJ_QUIT_MESSAGE empty and
     * CSJ_MESSAGE_CODE_ID and GDT_QUIT_MESSAGE set give the queue [type 3 task, type 2 task]; the
     * type 3 task starts, and its onError calls nextAd, which starts the type 2 task.
     */
    private static void loadAdList(List<NewHttpResultBean.IsOrderData> adOrders, FrameLayout
            container) {
        AdTask.clear();
        if (adOrders == null || adOrders.size() <= 0) {
            return;
        }
        for (int i = 0; i < adOrders.size(); i++) {

            // A positive test type overwrites the type of every entry, so all entries take the
            // same branch.
            if (ADConstant.ad_type_test > 0) {
                adOrders.get(i).setSdktype(ADConstant.ad_type_test);
            }

            Log.d("mrs", "=============下发的退插屏信息流顺序是============" + adOrders.get(i).getSdktype());
            switch (adOrders.get(i).getSdktype()) {
                case 1:
                    // This task has an empty body, so starting it loads nothing and nothing here
                    // calls nextAd afterwards.
                    AdTask.add(new Thread() {
                        @Override
                        public void run() {

                        }
                    });
                    break;
                case 2:
                    if (!TextUtils.isEmpty(ADConstant.GDT_QUIT_MESSAGE)) {
                        AdTask.add(new Thread() {
                            @Override
                            public void run() {
                                report(2, 5, 0);  //退插屏发送2

                                HelpUtils.initGDTById(mContext, container, ADConstant.GDT_QUIT_MESSAGE, null, 300, ViewGroup.LayoutParams.WRAP_CONTENT, null);
                            }
                        });
                    } else if (!TextUtils.isEmpty(ADConstant.GDT_CLOSE_ID)) {
                        AdTask.add(new Thread() {
                            @Override
                            public void run() {
                                report(2, 5, 0);  //退插屏发送2

                                initGDT(mContext, container, null, false);
                            }
                        });
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(ADConstant.CSJ_QUIT_MESSAGE)) {
                        // Loads directly on this path without queueing or sending the 0 event; the
                        // pop below still starts the first queued task separately.
                        loadExpressAd(mContext, ADConstant.CSJ_QUIT_MESSAGE, container, 0, 0);
                    } else if (!TextUtils.isEmpty(ADConstant.CSJ_MESSAGE_CODE_ID)) {
                        AdTask.add(new Thread() {
                            @Override
                            public void run() {
                                report(3, 5, 0); //退插屏发送3

                                loadExpressAd(mContext, ADConstant.CSJ_MESSAGE_CODE_ID, container, 0, 0);
                            }
                        });
                    }
                    break;
                case 6:
                    if (ADConstant.KS_QUIT_MESSAGE != 0) {
                        // Type 6 tasks only report; they load nothing and do not advance the
                        // queue.
                        AdTask.add(new Thread() {
                            @Override
                            public void run() {
                                report(6, 5, 0);

                            }
                        });
                    } else if (ADConstant.KS_MESSAGE_CODE_ID != 0) {
                        AdTask.add(new Thread() {
                            @Override
                            public void run() {
                                report(6, 5, 0);

                            }
                        });
                    }
                    break;
            }
        }
        // pop on an empty LinkedList throws NoSuchElementException, caught here when no entry
        // produced a task.
        try {
            AdTask.pop().start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A VIP user stops the chain, and an empty queue ends it silently; otherwise the next source's
     * task starts.
     */
    private static void nextAd() {
        boolean isVip = SharedPUtils.getIsVip(mContext);
        if (isVip) {
            return;
        }
        if (AdTask.size() == 0) {
            return;
        }
        AdTask.pop().start();
    }


    /**
     * Always posts to mContext's UI thread, so init or initNoContentAd must have set mContext
     * first; the context parameter is used only to create the ad loader. A width or height of zero
     * or less falls back to 250, so width 0 and height 300 request 250 by 300.
     */
    public static void loadExpressAd(Context context, String scenario, FrameLayout
            expressContainer, int width, int height) {

        Log.d("mrs", "========开始请求信息流退插屏穿山甲=============");
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
                mExpressContainer = expressContainer;
                // The container is emptied before the request, so an earlier ad view is gone even
                // if this load fails.
                mExpressContainer.removeAllViews();
                float expressViewWidth = 250;
                if (width > 0) {
                    expressViewWidth = width;
                }
                float expressViewHeight = 250;
                if (height > 0) {
                    expressViewHeight = height;
                }
                Log.d("mrs", "==============信息流ID是=============" + scenario);
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(scenario)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                        .build();
                // onError moves to the next source and reports event 2; a successful load replaces
                // mTTAd, binds its listeners, asks for a render and reports event 1.
                mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

                    @Override
                    public void onError(int code, String message) {
                        Log.d("csjad", "load error : " + code + ", " + message);
                        nextAd();
                        report(3, 5, 2);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // An empty result returns without calling nextAd, so the chain stops here.
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        Log.d("csjad", "load onNativeExpressAdLoad : ");
                        if (mTTAd != null) {
                            mTTAd.destroy();
                        }
                        mTTAd = ads.get(0);
                        bindAdListener(mTTAd);
                        startTime = System.currentTimeMillis();
                        ThreadUtils.runOnUiThread(() -> {
                            if (mTTAd != null) {
                                mTTAd.render();
                            }
                        });
                        report(3, 5, 1);
                    }
                });
            }
        });
    }

    /**
     * Reports events 9 on click, 5 on show, 6 on render failure and 31 on render success; a click
     * or a render failure also ends or advances the flow.
     */
    private static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("csjad", "onAdClicked");
                if (mAdDialog != null) {
                    Log.d("csjad", "dismiss");
                    mAdDialog.dismiss();
                }
                disView();
                report(3, 5, 9);
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("csjad", "onAdShow");
                report(3, 5, 5);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("csjad", "render fail:" + (System.currentTimeMillis() - startTime) + "   " + msg + " code:" + code);
                report(3, 5, 6);
                nextAd();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                report(3, 5, 31);
                Log.d("csjad", "render suc:" + (System.currentTimeMillis() - startTime));
                // The rendered view replaces whatever the container holds; the dialog is shown
                // only when auto-show is on and a dialog still exists, so the initNoContentAd path
                // only fills the container.
                try {
                    //返回view的宽高 单位 dp
                    mExpressContainer.removeAllViews();
                    mExpressContainer.addView(view);

                    if (mAutoShow) {
                        if (mAdDialog != null) {
                            mAdDialog.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // only download-type ads get a download listener
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.d("csjad", "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag makes the "downloading" message log once per process rather than on
                // every progress callback.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.d("csjad", "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("csjad", "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("csjad", "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d("csjad", "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d("csjad", "点击安装");
            }
        });
    }

    /**
     * Setting the field to null, even when it was already null, is what allows init to build a new
     * dialog later.
     */
    private static void disView() {
        if (mAdDialog != null) {
            Log.d("csjad", "dismiss");
            mAdDialog.dismiss();
        }
        mAdDialog = null;
    }

    /**
     * Picking a dislike reason removes the ad view and closes the dialog; cancel and show do
     * nothing.
     */
    private static void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        ad.setDislikeCallback(mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                mExpressContainer.removeAllViews();
                disView();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {
            }
        });
    }

    /**
     * If no dialog exists, one is built on the top activity with auto-show off and shown at once,
     * which can happen before any ad has rendered; exceptions are only logged.
     */
    public void show() {
        try {
            if (mAdDialog == null) {
                MessageADUtils.init(ActivityUtils.getTopActivity(), null);
            }
            if (mAdDialog != null) {
                mAdDialog.show();
            }
        } catch (Exception e) {
            Log.d("csjad", e.toString());
        }
    }

    public void closeView() {
        disView();
    }

    /**
     * Destroys the current ad and closes the dialog; when auto-show is off, a new dialog is built
     * right away on the top activity, and that init sets auto-show off again.
     */
    public void onDestroy() {
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        disView();
        if (!mAutoShow) {
            MessageADUtils.init(ActivityUtils.getTopActivity(), null);
        }
    }


    /**
     * The left and right buttons call onLeftClick and onRight; no code here calls onBack.
     */
    public interface OnClick {
        void onLeftClick();

        void onRight();

        void onBack();
    }

    /**
     * Loads into the given container with GDT_CLOSE_ID through HelpUtils, passing 300 and
     * WRAP_CONTENT as the size arguments.
     */
    public static void initGDT(Activity context, FrameLayout
            expressContainer, Dialog dialog, boolean isShowLeft) {

        Log.d("mrs", "========开始请求信息流退插屏广点通=============");
        HelpUtils.initGDTById(context, expressContainer, ADConstant.GDT_CLOSE_ID, null, 300, ViewGroup.LayoutParams.WRAP_CONTENT, null);
    }

    /**
     * For containers set up with the message flag, the page type is always sent as 4, whatever the
     * caller passes; init clears the flag for the dialog.
     */
    public static void report(int sdkType, int pageType, int eventType) {

        // For example, report(3, 5, 1) sends (3, 4, 1) after initNoContentAd was called with
        // isMessageAd true.
        AdHttpHolderUtils.report(sdkType, mIsMessageAd ? 4 : pageType, eventType);
    }
}
