/*
 * Answers login-state questions from the login library's saved user and supplies the current user
 * id. It also opens the login screen, keeps a task-coin balance in shared preferences and routes
 * mini-app entries. All state lives in preferences or public static fields, so every method is
 * static and any caller can read or change that state.
 */
package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.login.ui.UserLoginActivity;
import com.jalbedor.login.ui.bean.UserBean;
import com.jalbedor.login.ui.utils.SharedPUtils;

public class UserUtils {
    /**
     * Set whenever goToLoginActivity is called, before the network check, so it is true even when
     * the login screen was not opened.
     */
    public static boolean openLoginActivity;
    /**
     * Preference key for the flag that isLogin requires on top of a saved user.
     */
    public static String sp_buildUserInfoSuccess = "buildUserInfoSuccess";
    public static int MINIAPP_MONEY_RECORD = 1;
    public static boolean isLoginFirst() {
        return SharedPUtils.getUserSuccess(MyApplication.getAppContext()) && SharedPUtils.getUserLogin(MyApplication.getAppContext()) != null;
    }

    /**
     * Same test as isLoginFirst plus the buildUserInfoSuccess flag, which reads false when unset.
     * A saved user without that flag passes isLoginFirst and isLoginWithoutBuild but fails this
     * check.
     */
    public static boolean isLogin() {
        return SharedPUtils.getUserSuccess(MyApplication.getAppContext()) && SharedPUtils.getUserLogin(MyApplication.getAppContext()) != null && SPUtils.getInstance().getBoolean(sp_buildUserInfoSuccess);
    }

    public static boolean isLoginWithoutBuild() {
        return SharedPUtils.getUserSuccess(MyApplication.getAppContext()) && SharedPUtils.getUserLogin(MyApplication.getAppContext()) != null;
    }

    /**
     * Returns an empty string when no user is saved, so request builders get "" as the user id.
     */
    public static String getUserId() {
        final UserBean.User userLogin = SharedPUtils.getUserLogin(MyApplication.getAppContext());
        if (userLogin != null) {
            return userLogin.getUserid();
        }
        return "";
    }


    public static void goToLoginActivity(Activity activity) {
        openLoginActivity = true;
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showShort("当前网络不可用~");
            return;
        }
        // Both tables are copied into Constents fields before the login screen opens. The result
        // comes back to the calling activity under request code 10010.
        Constents.hourlyWorksForMerge = DB.workDao().select();
        Constents.priceTypeBeansForMerge = DB.priceTypeDao().select();
        Intent intent = new Intent(activity, UserLoginActivity.class);
        intent.putExtra("user_WxAppid", ADConstant.WE_CHAT_ID);
        activity.startActivityForResult(intent, 10010);
        NetUtils.report("登录页", NetUtils.REPORT_TYPE_SHOW);
    }

    public static void goToTaskActivity(Context context, String channelCode) {
        goToTaskActivity(context, channelCode, false);
    }

    public static void goToTaskActivity(Context context, String channelCode, String pointCode) {
        goToTaskActivity(context, channelCode, false, pointCode);
    }

    /**
     * The shorter overloads fill in false for isCountDown and an empty pointCode, and all of them
     * end in the four-argument form.
     */
    public static void goToTaskActivity(Context context, String channelCode, boolean isCountDown) {
        goToTaskActivity(context, channelCode, isCountDown, "");

    }


    public static void goToTaskActivity(Context context, String channelCode, boolean isCountDown, String pointCode) {
    }

    /**
     * Adds coin, which may be negative, to the stored balance and clamps the result at zero. For
     * example, a balance of 5 plus -8 gives -3, so 0 is stored.
     */
    public static void addCoin(int coin) {
        final int coinAccount = SPStaticUtils.getInt("TaskCoinAccount", 0);
        Log.i("snmiteste", "addCoin1----" + coinAccount);
        int finalCoin = coinAccount + coin;
        if (finalCoin >= 0) {
            SPStaticUtils.put("TaskCoinAccount", finalCoin);
        } else {
            SPStaticUtils.put("TaskCoinAccount", 0);
        }
        Log.i("snmiteste", "addCoin2----" + getCoin());

    }

    public static int getCoin() {
        return SPStaticUtils.getInt("TaskCoinAccount", 0);
    }

    public static void goToMiniAppByType(Context context, int type) {
        // Only MINIAPP_MONEY_RECORD is handled; any other type does nothing.
        if (type == MINIAPP_MONEY_RECORD) {
            UserUtils.goToMiniApp(context, "__UNI__APP_ID");
            NetUtils.report("记账", NetUtils.REPORT_TYPE_SHOW);
        }
    }

    public static void goToMiniApp(Context context, String id) {
    }

    /**
     * Returns false when the key was never written.
     */
    public static boolean isAgreePrivacy() {
        return SPStaticUtils.getBoolean("KEY_IS_SHOW_PRIVACYDIALOG", false);
    }
}
