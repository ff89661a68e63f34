/*
 * Shows the settings screen and carries out its account and clean-mode actions. processLogic sets
 * the logout button, the version text and the clean-mode guide row once. onResume recomputes the
 * VIP flag through setVip, syncs the clean-mode row and switch, and applies the theme to the
 * logout button. The switch listener and onClick write the same preference keys that onResume
 * reads ("clean_mode_open", "is_open_ad", "clean_mode_guide_show"), so choices made here survive
 * restarts. Logout and account deletion both end in clearData, which wipes local records and
 * preferences, restores a few kept values and finishes the activity.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.ui.view.DeleteUserTipDialog;
import com.example.a14409.overtimerecord.ui.view.QuitTipDialog;
import com.example.a14409.overtimerecord.utils.Constents;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.SPUtil;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.jalbedor.baselibrary.activity.CommonWebViewActivity;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.CommonUtils;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.lib.utils.HelpUtils;
import com.jalbedor.login.ui.utils.AppLogOutUtils;
import com.jalbedor.login.ui.utils.AppUtilsDevices;
import com.jalbedor.login.ui.utils.SharedPUtils;
import com.jalbedor.snmi_sugg.Interface.SuggestionInterface;
import com.jalbedor.snmi_sugg.SuggestionActivity;

import java.util.List;

/**
 * Also implements SuggestionInterface, whose two callbacks show a toast and close the activity
 * they are given.
 */
public class MoreSettingActivity extends BaseActivity implements SuggestionInterface {

    @BindView(R.id.rl_ipc)
    RelativeLayout rlIpc;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.rl_clean_mode_guide)
    RelativeLayout rl_clean_mode_guide;
    /**
     * Holds the clean-mode upsell dialog so showCleanMode can refuse to build a second one while
     * this one is still showing; it is replaced each time a new dialog is built.
     */
    Dialog mDialog;
    @BindView(R.id.more_clean_mode)
    RelativeLayout more_clean_mode;
    @BindView(R.id.login_out)
    View login_out;
    @BindView(R.id.rl_delete_user)
    View rl_delete_user;
    @BindView(R.id.switch_clean_mode)
    SwitchCompat switch_clean_mode;
    @Override
    protected int getContentId() {
        return R.layout.activity_more_setting;
    }

    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // The logout button appears only when SharedPUtils reports a logged-in user; onResume does
        // not recheck this, so only this call sets its visibility.
        if (SharedPUtils.getUserSuccess(this)){
            login_out.setVisibility(View.VISIBLE);
        }else {
            login_out.setVisibility(View.GONE);
        }
        // Joins version name and version code with a dot, e.g. name "2.1" and code 15 give
        // "2.1.15".
        tv_version.setText(AppUtils.getAppVersionName()+"."+AppUtils.getAppVersionCode());
        // The guide row defaults to visible when the key is absent, and stays visible until a tap
        // in onClick stores false.
        if (SPStaticUtils.getBoolean("clean_mode_guide_show",true)) {

            rl_clean_mode_guide.setVisibility(View.VISIBLE);
        } else {
            rl_clean_mode_guide.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void setListener() {
        // A SwitchCompat flips its own checked state before this listener runs, so every branch
        // below sets the state explicitly from the stored preference instead of keeping the
        // toggle.
        switch_clean_mode.setOnClickListener(v -> {
        // Refreshes the VIP flag first so the check below uses the current expiry rather than a
        // stale stored flag.
        setVip(MoreSettingActivity.this);
            Log.i("smmitest","1111111111"+ SharedPUtils.getIsVip(MoreSettingActivity.this) + SharedPUtils.getVipExpire(MoreSettingActivity.this));

        // The stored flag, not the switch's visual state, decides the direction: false means the
        // user is trying to turn clean mode on.
        if (!SPStaticUtils.getBoolean("clean_mode_open")) {
            // A user without VIP gets the upsell dialog and the switch is forced back off, so
            // clean mode is never switched on without VIP.
            if (!SharedPUtils.getIsVip(MoreSettingActivity.this)) {
                NetUtils.report("纯净模式开关弹窗", NetUtils.REPORT_TYPE_SHOW);
                showCleanMode(MoreSettingActivity.this);
                switch_clean_mode.setChecked(false);
                ApiUtils.report("clean_mode_open_vip");
            } else {
                NetUtils.report("纯净模式开关打开", NetUtils.REPORT_TYPE_SHOW);
                // Persists the choice, tells other components through the event bus, then starts
                // SplashActivity with clean mode now on.
                SPStaticUtils.put("clean_mode_open", true);
                switch_clean_mode.setChecked(true);
                EventUtils.eventBus.post("clean_mode_change");
                startActivity(new Intent(MoreSettingActivity.this, SplashActivity.class));
                ApiUtils.report("clean_mode_open");

            }

        } else {
            NetUtils.report("纯净模式开关关闭", NetUtils.REPORT_TYPE_SHOW);
            // Turning clean mode off needs no VIP check; the flag is cleared and the same change
            // event is posted.
            SPStaticUtils.put("clean_mode_open", false);
            switch_clean_mode.setChecked(false);
            EventUtils.eventBus.post("clean_mode_change");
            ApiUtils.report("clean_mode_close");
        }
            // The click itself is reported on every path, after the branch-specific reports.
            NetUtils.report("纯净模式开关", NetUtils.REPORT_TYPE_CLICK);
        });
    }
    
    /**
     * Builds and shows a full-screen dialog offering VIP; its open button sends the user to the
     * VIP page through ServiceUtils.goToVIP, while the close icon, a tap outside or Back only
     * dismiss it.
     */
    public void showCleanMode(Activity activity) {
        ApiUtils.report("showCleanModeDialog");
        // Returns early while an earlier dialog is still showing, so repeated switch taps don't
        // stack dialogs; the report above is still sent on every call.
        if (mDialog != null && mDialog.isShowing()) return;
        mDialog = new Dialog(activity, R.style.custom_dialog_sdk);
        View dataView = LayoutInflater.from(activity).inflate(R.layout.dialog_clean_mode_tip, null);
        mDialog.setContentView(dataView);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);

        mDialog.findViewById(R.id.bt_clean_mode_open).setOnClickListener(view -> {
            mDialog.dismiss();
            ServiceUtils.goToVIP(MoreSettingActivity.this, "cleanmode_dialog_open");
            ApiUtils.report("cleanmode_dialog_open_vip");
        });

        mDialog.findViewById(R.id.iv_cleanmode_close).setOnClickListener(new View.OnClickListener() {
            //弹窗关闭按钮
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                ApiUtils.report("cleanmode_dialog_close");
            }
        });
        // The size is set after setContentView so the dialog fills the screen instead of wrapping
        // its content; getWindow can return null, hence the check.
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
        }

        mDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // VIP status is recomputed on every resume, so coming back from the VIP page updates the
        // switch without restarting the activity.
        setVip(this);
        // The clean-mode row is visible only when "is_open_ad" is true; for a user without VIP the
        // switch keeps whatever state it already had.
        if (SPStaticUtils.getBoolean("is_open_ad")) {
            if (SharedPUtils.getIsVip(this)) {
                    if (SPStaticUtils.getBoolean("clean_mode_open")) {
                    switch_clean_mode.setChecked(true);
                } else {
                    switch_clean_mode.setChecked(false);
                }
            }
            more_clean_mode.setVisibility(View.VISIBLE);
        } else {
            more_clean_mode.setVisibility(View.GONE);
        }
        setTheme();
    }

    /**
     * Picks the logout button background from the stored theme, treating a missing value as the
     * red theme; any other value gets the default drawable.
     */
    private void setTheme() {

        if (SPStaticUtils.getString(Constents.theme_set,Constents.theme_red).equals(Constents.theme_red)){
            login_out.setBackgroundResource(R.drawable.home_btn_red_theme);
        }else {
            login_out.setBackgroundResource(R.drawable.home_btn);
        }
    }

    /**
     * Recomputes the VIP flag from the stored expiry string: an empty expiry means not VIP;
     * otherwise the flag becomes false when AppUtilsDevices.DateTimeSP returns true for that
     * string and true when it returns false. It is static so any screen with a Context can call
     * it. If anything inside throws, the stack trace is printed and the flag is not updated.
     */
    public static void setVip(Context context) {
        try {
            if (TextUtils.isEmpty(SharedPUtils.getVipExpire(context))) {
                SharedPUtils.setIsVip(context, false);
            } else {
                if (AppUtilsDevices.DateTimeSP(SharedPUtils.getVipExpire(context))) {
                    SharedPUtils.setIsVip(context, false);
                } else {
                    SharedPUtils.setIsVip(context, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * One handler for every listed row, dispatched by view id; the view bindings forward each of
     * these views' clicks here.
     */
    @OnClick({R.id.back,R.id.rl_delete_user, R.id.login_out,R.id.privacy_service,R.id.user_service, R.id.rl_ipc, R.id.rl_clean_mode_guide,R.id.rl_feedback,R.id.rl_ad, R.id.rl_theme})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.login_out:
                // Logout asks for confirmation first; only the left button acts, clearing local
                // data and the "login_complete" key, while the right button does nothing here.
                new QuitTipDialog(this, new QuitTipDialog.OnClick() {
                    @Override
                    public void onLeft() {
                        clearData();
                        SPStaticUtils.remove("login_complete");
                        ApiUtils.report("btn_logout_click_has_net");
                        ApiUtils.report("btn_logout_click");
                    }

                    @Override
                    public void onRight() {

                    }
                }).show();

                break;
            case R.id.rl_delete_user:
                new DeleteUserTipDialog(this, new DeleteUserTipDialog.OnClick() {
                    @Override
                    public void onLeft() {
                        // Deletion needs the server, so with no connection only a toast is shown
                        // and nothing local is removed.
                        boolean connected = NetworkUtils.isConnected();
                        if (connected) {
                            // Local data is wiped only in the success callback, so a failed
                            // request leaves the account and its records in place.
                            NetUtils.deleteUser(new NetUtils.ResponseCallBack() {
                                @Override
                                public void onSucces(Object response) {
                                    clearData();
                                    SPStaticUtils.remove("login_complete");
                                    ApiUtils.report("btn_delete_user_click");
                                    ToastUtils.showShort("注销成功");
                                }
                                @Override
                                public void onError(String msg) {
                                    ToastUtils.showShort("注销用户信息失败");
                                }
                            });

                        } else {
                            ToastUtils.showShort("网络不给力，请稍候重试");
                        }
                    }

                    @Override
                    public void onRight() {

                    }
                }).show();
                break;
            case R.id.rl_clean_mode_guide:
                // Hiding the guide row is stored, so processLogic keeps it hidden on later visits.
                rl_clean_mode_guide.setVisibility(View.GONE);
                SPStaticUtils.put("clean_mode_guide_show", false);
                break;
            case R.id.privacy_service:
                CommonUtils.startPrivacyActivity(this, "隐私政策");
                break;
            case R.id.rl_feedback:
                // The feedback screen receives a contact number and this class's name as extras.
                Intent intent = new Intent(this, SuggestionActivity.class);
                intent.putExtra("kfNumber", ADConstant.KF_NUMBER);
                intent.putExtra("clzName", MoreSettingActivity.class.getName());
                startActivity(intent);
                break;

            case R.id.user_service:
                CommonUtils.startPrivacyActivity(this, "用户协议");

                break;
            case R.id.rl_ipc:
                Intent beianIntent = new Intent(this,CommonWebViewActivity.class);
                beianIntent.putExtra("url", "https://beian.miit.gov.cn/");
                startActivity(beianIntent);
                break;
            case R.id.rl_ad:
                HelpUtils.startAdSetActivity(this);
                break;
            case R.id.rl_theme:
                startActivity(new Intent(this,SettingThemeActivity.class));
                ApiUtils.report("theme_set");
                break;
            default:
                break;
        }
    }

    /**
     * Finishes the activity passed in by the caller, not necessarily this settings screen.
     */
    @Override
    public void doReqSuccessed(Activity activity) {
        ToastUtils.showLong("反馈成功");
        activity.finish();
    }

    @Override
    public void doReqFailed(Activity activity) {
        ToastUtils.showLong("反馈失败");
        activity.finish();
    }

    /**
     * Signs the user out locally and wipes their data while keeping a few values. The reads at the
     * start must happen before SPUtils.getInstance().clear(), which empties the default
     * preferences store that SPStaticUtils also uses, and the kept values are written back after
     * it.
     */
    private void clearData() {
        //激励视频广告开关 && 激励视频签到成功 && 激励视频签到天数 && 激励视频签到显示时间日期
        boolean isOpenAd = SPStaticUtils.getBoolean("is_open_ad");
        boolean signSuccess = SPStaticUtils.getBoolean(ServiceUtils.SP_KEY_SIGN_SUCCESS);
        int signDayCount = SPStaticUtils.getInt(ServiceUtils.SP_KEY_SIGN_DAY_COUNT, 0);
        // The sign-in record's key is "sign_date" followed by today's date in yyyy-MM-dd form; its
        // value is read only when present.
        String signDate = "sign_date" + DateUtils.l2s(System.currentTimeMillis(), "yyyy-MM-dd");
        String sp_signdate = "";
        if (!TextUtils.isEmpty(SPStaticUtils.getString(signDate))) {
            sp_signdate = SPStaticUtils.getString(signDate);
        }
        boolean isOpenAd1 = SPStaticUtils.getBoolean("is_open_ad");

        // Logs out through the login library and clears the stored login state before local
        // records are removed.
        AppLogOutUtils.AppLogOut(MoreSettingActivity.this);
        SharedPUtils.setUserSuccess(MoreSettingActivity.this,false);
        SharedPUtils.setUserLogin(MoreSettingActivity.this,"","","","","");


        // Every work record and every price type is deleted row by row, leaving both tables empty.
        List<HourlyWorkBean> data = DB.workDao().select();
        for (HourlyWorkBean d : data) {
            DB.workDao().del(d);
        }
        List<PriceTypeBean> priceTypes = DB.priceTypeDao().select();
        for (PriceTypeBean priceType : priceTypes) {
            DB.priceTypeDao().del(priceType);
        }
        // The in-memory merge list is emptied too, so records held for merging don't outlive the
        // wiped tables.
        if (Constents.hourlyWorksForMerge != null && Constents.hourlyWorksForMerge.size() > 0) {
            Constents.hourlyWorksForMerge.clear();
        }
        SPUtil.put(MyApplication.getAppContext(),"isSynData",false);
        // Empties the default preferences; the writes after this re-seed what the next start
        // needs: the privacy dialog flag set to true, sync and guide flags set to false, and
        // today's notification keys.
        SPUtils.getInstance().clear();

        SPStaticUtils.put("is_open_ad", isOpenAd);
        SPStaticUtils.put("KEY_IS_SHOW_PRIVACYDIALOG", true);
        SPUtils.getInstance().put(UserUtils.sp_buildUserInfoSuccess, false);
        SPUtils.getInstance().put("initUploadOrDownload", false);
        SPStaticUtils.put("showGuideSalary1", false);
        SPStaticUtils.put("showGuideSalary2", false);
        SPStaticUtils.put("showGuideSalary3", false);
        String today = DateUtils.l2s(System.currentTimeMillis(), "yyyyMMdd");
        // Marks today's notification dialog as not shown, keyed with today's date in yyyyMMdd
        // form, and stores that date.
        SPStaticUtils.put("showNotificationDialog" + today, false);
        SPStaticUtils.put("showNotificationDialogtime", today);

        SPStaticUtils.put("is_open_ad", isOpenAd1);
        // Restores the sign-in values read before the clear.
        SPStaticUtils.put(ServiceUtils.SP_KEY_SIGN_SUCCESS, signSuccess);
        SPStaticUtils.put(ServiceUtils.SP_KEY_SIGN_DAY_COUNT, signDayCount);
        if (!TextUtils.isEmpty(sp_signdate)) {
            SPStaticUtils.put("sign_date" + DateUtils.l2s(System.currentTimeMillis(), "yyyy-MM-dd"), DateUtils.l2s(System.currentTimeMillis(), "yyyy-MM-dd"));
        }
        // Subscribers on the event bus receive "logout" before this screen closes.
        EventUtils.eventBus.post("logout");
        finish();

    }
}
