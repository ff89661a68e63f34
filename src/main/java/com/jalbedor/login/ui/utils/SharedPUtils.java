package com.jalbedor.login.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalbedor.login.ui.bean.UserBean;

/**
 * Login and VIP state of the login module, in its own preferences file. VIP is only what the
 * callers store: the flag and its expiry ("yyyy/MM/dd HH:mm:ss").
 */
public class SharedPUtils {
    static final String USER_SUCCESS = "userSuccess";
    static final String USER = "user";
    private static final String IS_VIP = "isVip";
    private static final String VIP_EXPIRE = "vipExpire";

    static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences("login_sdk", Context.MODE_PRIVATE);
    }

    public static boolean getUserSuccess(Context context) {
        return sp(context).getBoolean(USER_SUCCESS, false);
    }

    public static void setUserSuccess(Context context, boolean success) {
        sp(context).edit().putBoolean(USER_SUCCESS, success).apply();
    }

    /** The stored user, or null when none is stored. */
    public static UserBean.User getUserLogin(Context context) {
        String json = sp(context).getString(USER, null);
        return json == null ? null : new Gson().fromJson(json, UserBean.User.class);
    }

    public static void setUserLogin(Context context, String name, String token, String icon, String sex, String userid) {
        String json = new Gson().toJson(new UserBean.User(name, token, icon, sex, userid));
        sp(context).edit().putString(USER, json).apply();
    }

    public static boolean getIsVip(Context context) {
        return sp(context).getBoolean(IS_VIP, false);
    }

    public static void setIsVip(Context context, boolean vip) {
        sp(context).edit().putBoolean(IS_VIP, vip).apply();
    }

    /** The VIP expiry, "" when none. */
    public static String getVipExpire(Context context) {
        return sp(context).getString(VIP_EXPIRE, "");
    }

    public static void setVipExpire(Context context, String expire) {
        sp(context).edit().putString(VIP_EXPIRE, expire).apply();
    }
}
