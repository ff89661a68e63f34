/*
 * Static helpers that screens call to route message clicks and navigation, install a downloaded
 * APK, open group-chat links, seed a welcome message, choose a check-in dialog and classify users
 * by install time. msgOnClick switches on a message type string and sends it to goToVIP, the
 * feedback screen, statistics, a web view, the task screen, or the group-join path. That path uses
 * checkApkInstalled to choose between joinQQGroup and the app store. Several helpers share state
 * through SPStaticUtils keys: the sign-in day count, the initMessage flag, installDate, the
 * privacy-dialog flag and the cached sm_oaid.
 */
package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.bean.MessageBean;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.ui.activity.StatisticsActivity;
import com.example.a14409.overtimerecord.ui.activity.WebviewActivity;
import com.example.a14409.overtimerecord.ui.view.SignDialog;
import com.example.a14409.overtimerecord.ui.view.SignSuccessDialog;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.login.ui.fragment.MyFragment;
import com.jalbedor.oaid.DevicesUtil;
import com.jalbedor.snmi_sugg.SuggestionActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class ServiceUtils {

    /**
     * Stored count of sign-in days, read by showSignDialog: values below 4 show SignDialog,
     * exactly 4 shows SignSuccessDialog, and anything higher shows nothing.
     */
    public static String SP_KEY_SIGN_DAY_COUNT = "sign_day_count";
    public static String SP_KEY_SIGN_SUCCESS = "sign_success";
    /**
     * Callback run through the ImageView's post queue, and so on the UI thread, once the summed
     * frame delays of one loop have elapsed.
     */
    public interface GifListener {
        void gifPlayComplete();
    }
    /*
    * 播放一次GIF
    * */
    public static void setGifOneTime(Context mContext, String rsid, final ImageView img, final int loopCount, final GifListener gifListener) {
        // Loads rsid as a GIF into img. Both listener callbacks return false, so Glide still hands
        // the drawable or the error to the target as usual.
        Glide.with(mContext).asGif().load(rsid).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }
            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    int duration = 0;
                    // Per-frame delays are not public, so reflection walks GifDrawable.state, then
                    // GifState.frameLoader, then GifFrameLoader.gifDecoder, and calls
                    // GifDecoder.getDelay(i). If any lookup fails, the exception is only printed,
                    // setLoopCount is skipped and gifPlayComplete is never called.
                    try {
                        // 通过反射取得GifDecoder
                        Field gifStateField = GifDrawable.class.getDeclaredField("state");
                        gifStateField.setAccessible(true);
                        Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                        Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                        gifFrameLoaderField.setAccessible(true);
                        Class gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                        Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                        gifDecoderField.setAccessible(true);
                        Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                        Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(gifStateField.get(resource)));
                        Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                        getDelayMethod.setAccessible(true);
                        //设置播放次数
                        resource.setLoopCount(loopCount);
                        //获得总帧数
                        int count = resource.getFrameCount();
                        //计算动画时长
                        for (int i = 0; i < count; i++) {
                            // Delays are in milliseconds, so 10 frames of 100 ms give a duration
                            // of 1000, whatever loopCount is.
                            int delay = (int) getDelayMethod.invoke(gifDecoder, i);
                            duration += delay;
                        }
                        //动画播完一轮后回调
                        img.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(gifListener!=null){
                                    gifListener.gifPlayComplete();
                                }
                            }
                        }, duration);
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }

                return false;
            }
        }).into(img);
    }

    /**
     * Does nothing if the file is absent, and any failure during URI building or launch is logged,
     * not thrown.
     */
    public static void doApk(Context context, String file) {
        try {
            File apkFile = new File(file);
            if (apkFile.exists()) {
                Intent it = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri apkUri = FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".fileprovider", apkFile);
                    it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    it.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    // API 23 and below accept a plain file URI.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    it.addCategory(Intent.CATEGORY_DEFAULT);
                    it.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                }
                context.startActivity(it);
            }
        } catch (Exception e) {
            Log.d("SDK", "安装错误------>" + e.getMessage());
        }
    }




    /**
     * Casts mContext to Activity, so callers must pass an Activity or a ClassCastException is
     * thrown. After opening the VIP flow it reports msgId and a show event for the member page.
     */
    public static void goToVIP(Context mContext, String msgId) {
        com.jalbedor.lib.utils.HelpUtils.onVipClick((Activity) mContext);
        ApiUtils.report(msgId);
        NetUtils.report("会员中心", NetUtils.REPORT_TYPE_SHOW);
    }

    /**
     * Opens the feedback screen with className as clzName, then reports a page-show event and
     * msgId. kfNumber here is a literal string, whereas msgOnClick passes ADConstant.KF_NUMBER.
     */
    public static void goToFeedBack(Context mContext, String className, String msgId) {
        Intent intent = new Intent(mContext, SuggestionActivity.class);
        intent.putExtra("kfNumber", "KF_NUMBER_PLACEHOLDER");
        intent.putExtra("clzName", className);
        mContext.startActivity(intent);

        NetUtils.report("意见反馈页", NetUtils.REPORT_TYPE_SHOW);
        ApiUtils.report(msgId);
    }

    public static void goToFuli(Activity activity) {
        UserUtils.goToTaskActivity(activity, "fuli");
    }

    /**
     * True while the current time is at or before the parsed cutoff. If parsing throws, task_end
     * stays 0 and the method returns false for any time after the epoch.
     */
    public static boolean isHideTab() {
        long current = System.currentTimeMillis();//当前时间毫秒数
        long task_end = 0;
        try {
            task_end = DateUtils.stringToLong("2021/04/31 12:00", "yyyy/MM/dd hh:mm");
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        if (current <= task_end) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断apk是否已安装
     * @param context
     * @param packagename  :应用包名
     */
    public static boolean checkApkInstalled(Context context, String packagename) {
        // A null or empty name returns false. Otherwise presence depends only on whether
        // PackageManager throws NameNotFoundException.
        if (TextUtils.isEmpty(packagename))
            return false;
        ApplicationInfo info;
        try {
            info = context.getPackageManager().getApplicationInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }
        return info != null;
    }

    /**
     * Returns true once startActivity accepts the group-chat link built from sQQ. When no app
     * handles that scheme, it returns false even if the fallback launch succeeds.
     */
    public static boolean openQQGroup(Context context,String sQQ){
        try{
            Log.i("snmitest","openQQGroup start");
            String qr = "mqqwpa://im/chat?chat_type=group&uin=" + sQQ;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qr)));
            Log.i("snmitest","openQQGroup end");
            return true;
        }catch (ActivityNotFoundException e){
            Log.i("snmitest","openQQGroup catch");
            // This fallback parses a bare package name as a URI; if nothing handles it either,
            // the method returns false.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("com.tencent.mobileqq")));
            } catch (ActivityNotFoundException e2) {
            }
        }
        return false;
    }
    /**
     * Returns true only if some activity accepted the intent. The key is appended inside an
     * already percent-encoded URL parameter, so it must itself be URL-safe.
     */
    public static boolean joinQQGroup(Context context,String key){
        //参数都是固定不变的，实际使用只需要替换这个key，key由qq群平台在原生SDK申请群的时候分配的一个字符串。
        String url = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key;
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            //出现异常（手机可能未安装QQ）
            return false;
        }
    }


    /**
     * Unknown types, including the type_text used by initMessage, do nothing. A null msgType
     * throws NullPointerException from the string switch, and msgContent is read only for
     * type_url.
     */
    public static void msgOnClick(Context mContext, String msgType, String msgContent) {
        switch (msgType) {
            case "type_vip":
                ServiceUtils.goToVIP(mContext, "message_vip");
                break;
            case "type_feedback":
                // Same launch as goToFeedBack, but with ADConstant.KF_NUMBER, MyFragment as
                // clzName, and no reporting.
                Intent intent = new Intent(mContext, SuggestionActivity.class);
                intent.putExtra("kfNumber", ADConstant.KF_NUMBER);
                intent.putExtra("clzName", MyFragment.class.getName());
                mContext.startActivity(intent);
                break;
            case "type_statistics":
                Intent statisticsIntent = new Intent(mContext, StatisticsActivity.class);
                // Passes the current time as the statistics start time.
                statisticsIntent.putExtra("selectStartTime", new Date().getTime());
                mContext.startActivity(statisticsIntent);
                break;
            case "type_url":
                Intent webViewIntent = new Intent(mContext, WebviewActivity.class);
                webViewIntent.putExtra("url", msgContent);
                mContext.startActivity(webViewIntent);
                break;
            case "type_task":
                UserUtils.goToTaskActivity(mContext, "message_task");
                break;
            case "type_qq":
                // Opens the group-join link only when the hard-coded package is installed;
                // otherwise it sends the user to that package's store listing.
                if(ServiceUtils.checkApkInstalled(mContext, "com.tencent.mobileqq")){
                    ServiceUtils.joinQQGroup(mContext, "QQ_GROUP_KEY_PLACEHOLDER");
                }else{
                    AppMarketUtil.goStore("com.tencent.mobileqq");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs once: the initMessage flag defaults to true and is set to false after seeding, so later
     * calls do nothing. The single-message list is stored as list.toString() under "message" in
     * the message_info preferences, which replaces any value already there, and new_msg is set to
     * true.
     */
    public static void initMessage(){
        if (SPStaticUtils.getBoolean("initMessage", true)) {
            List list = new ArrayList();
            MessageBean message = new MessageBean();
            message.setMegTitle("");
            message.setMsgContent("欢迎使用记工时，使用过程中如果遇到任何问题，请加入QQ群：123456789，和全国的工友一起交流哦~");
            message.setMsgId("init");
            message.setMsgType("type_text");
            message.setCreatedAtStamp(System.currentTimeMillis());
            list.add(message);
            SPUtils.getInstance("message_info").put("message", list.toString());
            SPStaticUtils.put("new_msg", true);
            SPStaticUtils.put("initMessage", false);
        }
    }

    /**
     * With no stored count the default 0 applies, so first-time users see SignDialog.
     */
    public static void showSignDialog(Context mContext) {
        if (SPStaticUtils.getInt(SP_KEY_SIGN_DAY_COUNT, 0) < 4) {
            new SignDialog(mContext).show();
        } else if (SPStaticUtils.getInt(SP_KEY_SIGN_DAY_COUNT, 0) == 4) {
            new SignSuccessDialog(mContext).show();
        }
    }

    /***
     * 获取应用第一次安装的日期
     */
    public static long getFirstInstallDate() {
        // Formats the first install time with a pattern that has no milliseconds field and parses
        // it back, so the result keeps only what that pattern holds. Any exception, from the
        // package lookup or the parse, returns 0.
        PackageManager manager = MyApplication.getAppContext().getPackageManager();
        long firstInstallTime = 0;
        long lastUpdateTime = 0;
        try {
            PackageInfo info = manager.getPackageInfo(MyApplication.getAppContext().getPackageName(), 0);
            firstInstallTime = info.firstInstallTime;//首次安装
            lastUpdateTime = info.lastUpdateTime;//最后一次更新时间
            Log.i("snmitest",("firstInstallTime="+DateUtils.l2s(firstInstallTime,"yyyy-MM-dd HH:mm:ss"))+"      "+DateUtils.l2s(lastUpdateTime,"yyyy-MM-dd HH:mm:ss"));
            return DateUtils.stringToLong(DateUtils.l2s(firstInstallTime,"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * True when the stored installDate is less than 30 000 ms after the first install time. For
     * example, a value stored 5 s after install gives 5000 < 30000, and a negative difference also
     * counts. If getFirstInstallDate returns 0, the difference is the whole stored value.
     */
    public static boolean isNewUser(){
        if (SPStaticUtils.getLong("installDate") - getFirstInstallDate() < 1000 * 30) {
            return true;
        }else{
            return false;
        }
    }
    public static boolean isOldUser(){
        // 1000*60*60*24*14 = 1 209 600 000 ms, or 14 days, which fits in int before widening. True
        // when the stored installDate is at least that long after the first install.
        if (SPStaticUtils.getLong("installDate") - getFirstInstallDate() >= 1000 * 60 * 60 * 24 * 14) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * 获取本地sm_oaid
     */
    public static String getOaid() {
        // Before the privacy flag is true, each call returns a new random UUID and stores nothing.
        // Afterwards, the first call fetches the device id and caches it under sm_oaid, and later
        // calls return the cache. An empty fetched id is stored too, but because it is empty the
        // next call fetches again.
        String sm_oaid;
        if(SPStaticUtils.getBoolean("KEY_IS_SHOW_PRIVACYDIALOG",false)){
            //同意隐私协议之后，才去获取设备识别号
            if(TextUtils.isEmpty(SPStaticUtils.getString("sm_oaid"))){
                //第一次
                sm_oaid = DevicesUtil.getOaid();
                SPStaticUtils.put("sm_oaid",sm_oaid);
                Log.i("snmitest","getsm_oaid:sm_oaid:"+sm_oaid);
            }else{
                //獲取本地
                sm_oaid = SPStaticUtils.getString("sm_oaid");
                Log.i("snmitest","getsm_oaid:local:"+sm_oaid);
            }
        }else{
            //临时id
            String sm_DUUID = UUID.randomUUID().toString();
            Log.i("snmitest","getsm_oaid:DUUID:"+sm_DUUID);
            return sm_DUUID;
        }
        return sm_oaid;
    }

    
}
