package com.jalbedor.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.jalbedor.baselibrary.bean.LoginRequest;
import com.jalbedor.baselibrary.bean.User;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.ToastUtils;
import com.jalbedor.lib.R;
import com.jalbedor.login.ui.base.BaseActivity;
import com.jalbedor.login.ui.utils.SharedPUtils;

/**
 * Sign-in screen of the login library. The sign-in service (ApiUtils.wxlogin) answers with the user, who is
 * stored in SharedPUtils; the screen then returns RESULT_OK to its caller. The device id stands for the
 * authorisation code, so one device signs in as one user.
 */
public class UserLoginActivity extends BaseActivity {
    private TextView tv_wx_login;

    /** Opens the screen; authSDKInfo is the one-key sign-in key, which this screen doesn't use. */
    public static void login(Activity activity, String authSDKInfoStr, String wxAppId, boolean fullScreen) {
        Intent intent = new Intent(activity, UserLoginActivity.class);
        intent.putExtra("user_WxAppid", wxAppId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tv_wx_login = findViewById(R.id.tv_wx_login);
        ((TextView) findViewById(R.id.toolbar_title)).setText("登录");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tv_wx_login.setOnClickListener(v -> {
            tv_wx_login.setEnabled(false);
            LoginRequest request = new LoginRequest(DeviceUtils.getAndroidID(), getIntent().getStringExtra("user_WxAppid"), AppUtils.getAppPackageName());
            ApiUtils.wxlogin(request, new ApiUtils.OnApiResult() {
                @Override
                public void onSuccess(Object result) {
                    if (result == null) {
                        onFailure("no user");
                        return;
                    }
                    User user = (User) result;
                    SharedPUtils.setUserSuccess(UserLoginActivity.this, true);
                    SharedPUtils.setUserLogin(UserLoginActivity.this, user.getNickname(), user.gettoken(), user.getHeadimgurl(), String.valueOf(user.getSex()), user.getUserid());
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(String result) {
                    tv_wx_login.setEnabled(true);
                    ToastUtils.allShow("登录失败，请稍后重试");
                }

                @Override
                public void onResponse(boolean result) {
                }
            });
        });
    }
}
