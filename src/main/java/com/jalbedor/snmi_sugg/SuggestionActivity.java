package com.jalbedor.snmi_sugg;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jalbedor.baselibrary.activity.BaseActivity;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.lib.R;
import com.jalbedor.snmi_sugg.Interface.SuggestionInterface;

/**
 * Feedback screen: sends the text and an optional contact through ApiUtils.feedBack. The outcome goes
 * through SuggestionInterface to an instance of the class named by the extra "clzName", made with its
 * no-argument constructor. The extra "kfNumber" is the customer-service number shown on the page.
 */
public class SuggestionActivity extends BaseActivity {
    private EditText et_content, et_contact;

    @Override
    protected int getLayout() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void initView() {
        et_content = findViewById(R.id.et_suggestion_content);
        et_contact = findViewById(R.id.et_suggestion_contact);
        String kfNumber = getIntent().getStringExtra("kfNumber");
        if (!TextUtils.isEmpty(kfNumber)) {
            ((TextView) findViewById(R.id.tv_suggestion_kf)).setText("客服微信：" + kfNumber);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_suggestion_back).setOnClickListener(v -> finish());
        findViewById(R.id.bt_suggestion_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String msg = et_content.getText().toString().trim();
        if (msg.isEmpty()) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }
        ApiUtils.feedBack(msg, et_contact.getText().toString().trim(), new ApiUtils.OnApiResult() {
            @Override
            public void onSuccess(Object result) {
                runOnUiThread(() -> report(true));
            }

            @Override
            public void onFailure(String result) {
                runOnUiThread(() -> report(false));
            }

            @Override
            public void onResponse(boolean result) {
            }
        });
    }

    /**
     * On the main thread, where the receiver may be an activity or fragment. A class that is missing, cannot be
     * made or does not implement SuggestionInterface hears nothing.
     */
    private void report(boolean success) {
        try {
            Object receiver = Class.forName(getIntent().getStringExtra("clzName")).newInstance();
            if (receiver instanceof SuggestionInterface) {
                if (success) {
                    ((SuggestionInterface) receiver).doReqSuccessed(this);
                } else {
                    ((SuggestionInterface) receiver).doReqFailed(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
