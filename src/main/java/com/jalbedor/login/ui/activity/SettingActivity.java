/*
 * Implements the login SDK's settings screen: a toolbar with a back button, privacy-policy and
 * user-agreement entries, a personal entry and a log-out row that is shown only while a login is
 * stored. initData reads the caller's class name from the "clsName" extra, checks the login state
 * and starts an asynchronous request that fills the two URL fields by package name. Logging out
 * clears the login through AppLogOutUtils, hides the row, asks the caller's class to close its
 * login by reflection, then finishes the screen.
 */
package com.jalbedor.login.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.jalbedor.lib.R;
import com.jalbedor.lib.utils.HelpUtils;
import com.jalbedor.login.ui.base.BaseActivity;
import com.jalbedor.login.ui.bean.UserAgreementBean;
import com.jalbedor.login.ui.common.Conts;
import com.jalbedor.login.ui.interFace.LoginSDKInterface;
import com.jalbedor.login.ui.utils.AppLogOutUtils;
import com.jalbedor.login.ui.utils.LoginUtils;
import com.jalbedor.login.ui.utils.SharedPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private TextView toolbar_title;
    private RelativeLayout yszc_menu,yhxy_menu,rl_personal,user_close_login;
    /**
     * Holds the "clsName" extra; MyFragment sends its loginClass here, which can be "" or null,
     * and then doCloseLogin returns false.
     */
    private String clsName;

    /**
     * Both URLs stay null until getAppPrivacyUrl gets a non-empty response whose detail object is
     * present; on a request error they stay null.
     */
    private String userAgreementUrl;
    private String privacyPolicyUrl;
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_sdk;
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        yszc_menu = (RelativeLayout) findViewById(R.id.yszc_menu);
        yhxy_menu = (RelativeLayout) findViewById(R.id.yhxy_menu);
        rl_personal = (RelativeLayout) findViewById(R.id.rl_personal);
        user_close_login = (RelativeLayout) findViewById(R.id.user_close_login);
    }
    @Override
    protected void initData() {
        clsName = getIntent().getStringExtra("clsName");
        iv_back.setVisibility(View.VISIBLE);
        toolbar_title.setText("设置");
        // Only a stored successful login makes the log-out row visible; otherwise it keeps the
        // visibility the layout gives it.
        if(SharedPUtils.getUserSuccess(this)){
            user_close_login.setVisibility(View.VISIBLE);
        }
        getAppPrivacyUrl();
    }
    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        yszc_menu.setOnClickListener(this);
        yhxy_menu.setOnClickListener(this);
        rl_personal.setOnClickListener(this);
        user_close_login.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // library R ids are not constants, so no switch here
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.yszc_menu) {
            LoginUtils.startPrivacyActivity(SettingActivity.this, "隐私协议");
        } else if (id == R.id.yhxy_menu) {
            LoginUtils.startPrivacyActivity(SettingActivity.this, "用户协议");
        } else if (id == R.id.user_close_login) {
            // The local login is cleared before the host class is told, and the boolean from
            // doCloseLogin is ignored, so the screen finishes whether or not the host handled it.
            AppLogOutUtils.AppLogOut(SettingActivity.this);
            user_close_login.setVisibility(View.GONE);
            doCloseLogin(clsName);
            finish();
        } else if (id == R.id.rl_personal) {
            HelpUtils.startAdSetActivity(SettingActivity.this);
        }
    }

    /**
     * 关闭登录方法
     * @param cls 实现 LoginSDKInterface 的类名
     * @return 该类的 doCloseLogin 结果，失败时为 false
     */
    public boolean doCloseLogin(String cls){
        Class aClass = null;
        try {
            // A null name makes Class.forName throw NullPointerException and "" makes it throw
            // ClassNotFoundException; both fall into the catch below, as does a class with no
            // accessible no-argument constructor.
            aClass = Class.forName(cls);
            Object object = aClass.newInstance();
            // A class that loads but does not implement LoginSDKInterface raises no exception and
            // falls through to return false.
            if (object instanceof LoginSDKInterface) {
                return ((LoginSDKInterface)object).doCloseLogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends a GET to Conts.GETCHANNALBYPKG with the app's package name as "pkgName" and returns at
     * once, so the URL fields are set only later, from the callback.
     */
    public void getAppPrivacyUrl() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pkgName", AppUtils.getAppPackageName());
        GetBuilder getBuilder = OkHttpUtils.get().url(Conts.GETCHANNALBYPKG);
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    // The body is parsed into UserAgreementBean; a missing bean or missing detail
                    // leaves both fields as they were.
                    UserAgreementBean userAgreementBean = GsonUtils.fromJson(response, UserAgreementBean.class);
                    if(userAgreementBean != null && userAgreementBean.getDetail()!=null){
                        privacyPolicyUrl = userAgreementBean.getDetail().getPrivacyPolicyUrl();
                        userAgreementUrl = userAgreementBean.getDetail().getUserAgreementUrl();
                    }
                }
            }
        });
    }

}
