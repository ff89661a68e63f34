/*
 * Second-stage consent dialog, which the first dialog opens from its left button. It says the app
 * cannot be entered without agreeing and offers an agree button gated by the checkbox, plus an
 * exit button that is made visible on only one distribution channel. Tapping the
 * personal-information link reopens a full CommonPrivacyPolicyDialog and closes this one. Agreeing
 * there records an event, saves a preference flag and forwards onRight to this dialog's OnClick.
 * The caller learns the outcome only through OnClick, where onLeftClick means refusal.
 */
package com.jalbedor.baselibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPStaticUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.AppUtils;
import com.jalbedor.baselibrary.utils.CommonUtils;
import com.jalbedor.lib.R;
import com.umeng.analytics.AnalyticsConfig;

public class CommonPrivacyPolicySecondaryDialog extends Dialog implements DialogInterface.OnCancelListener {

    private String mUserTag = "sm";
    OnClick onClick;
    private Context mContext;
    private Window window;
    private CheckBox agreeBox;
    private TextView tv_hint;


    public interface OnClick {
        void onLeftClick();

        void onRight();
    }

    private boolean isClick = false;

    private CommonPrivacyPolicyDialog commonPrivacyPolicyDialog;

    /**
     * Only a cancel listener is registered. Unlike the first dialog, a plain dismiss reports
     * nothing here.
     */
    public CommonPrivacyPolicySecondaryDialog(Context context, String userTag, OnClick onClick) {
        super(context, R.style.custom_smSDK_dialog);
        this.mContext = context;
        this.mUserTag = userTag;
        this.onClick = onClick;
        setOnCancelListener(this);
    }

    public CommonPrivacyPolicySecondaryDialog(Context context, OnClick onClick) {
        this(context, "sm", onClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = getWindow();

        View inflate = View.inflate(mContext, R.layout.smbase_dialog_privacy_secondary_policy, null);
        setContentView(inflate);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        // Because the dialog is not cancelable, onCancel runs only when cancel() is called in
        // code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);


        Button btLeft = (Button) inflate.findViewById(R.id.bt_lefttwo);
        Button btRight = (Button) inflate.findViewById(R.id.bt_righttwo);
        TextView tv_privacy_content = (TextView) inflate.findViewById(R.id.tv_privacy_content);

        agreeBox = (CheckBox) inflate.findViewById(R.id.BBox6);
        tv_hint = (TextView) inflate.findViewById(R.id.tv_hint);



        SpannableString spannableString1 = new SpannableString("《用户协议》");
        SpannableString spannableString2 = new SpannableString("《隐私政策》");
        MyClickableSpanBottom span1 = new MyClickableSpanBottom("《用户协议》", this.mContext);
        MyClickableSpanBottom span2 = new MyClickableSpanBottom("《隐私政策》", this.mContext);

        // Each title is six characters long, so the span from 0 to 6 covers it whole.
        spannableString1.setSpan(span1, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(span2, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The hint links use MyClickableSpanBottom, which opens the agreement pages directly
        // instead of reopening the first dialog.
        tv_hint.setText("同意");
        tv_hint.append(spannableString1);
        tv_hint.append("和");
        tv_hint.append(spannableString2);
        tv_hint.setMovementMethod(LinkMovementMethod.getInstance());


        // The channel comes from the analytics config. If it is empty, neither branch runs and the
        // layout's default visibility and padding stay in place.
        String channel = AnalyticsConfig.getChannel(mContext);

        if (!TextUtils.isEmpty(channel)) {
            // the left button is only made visible on the yingyongbao channel
            if ("yingyongbao".equals(channel)) {
                // The left button is shown only in this branch. The 20 px left padding on the
                // right button leaves room next to it.
                btLeft.setVisibility(View.VISIBLE);
                btRight.setPadding(20, 0, 0, 0);
            } else {
                btRight.setPadding(0, 0, 0, 0);
            }
        }



        SpannableString personalInfoString = new SpannableString("《个人信息保护》");
        SpannableString privacyPolicyString = new SpannableString("《隐私政策》");
        MyClickableSpan personalInfoSpan = new MyClickableSpan("《个人信息保护》", this.mContext);
        MyClickableSpan privacyPolicySpan = new MyClickableSpan("《隐私政策》", this.mContext);

        // "《个人信息保护》" is eight characters long, so the span from 0 to 8 covers the whole title.
        personalInfoString.setSpan(personalInfoSpan, 0, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyPolicyString.setSpan(privacyPolicySpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The app name from AppUtils is placed before the link. The only link in this text is the
        // personal-information one.
        tv_privacy_content.setText("进入" + AppUtils.getAppName(mContext) + "App前,需先同意");
        tv_privacy_content.append(personalInfoString);
        tv_privacy_content.append("指引,否则将退出应用");


        tv_privacy_content.setMovementMethod(LinkMovementMethod.getInstance());

        // Exit path: forwards onLeftClick when a callback exists, then closes this dialog.
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (onClick != null)
                    onClick.onLeftClick();

                dismiss();
            }
        });
        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same checkbox gate as the first dialog: if the box is unticked, a toast appears
                // and the dialog stays open.
                if (agreeBox.isChecked()) {
                    if (onClick != null)
                        onClick.onRight();

                    dismiss();
                } else {
                    Toast.makeText(mContext, "请勾选同意《用户协议》及《隐私政策》", Toast.LENGTH_SHORT).show();
                }

            }
        });


        tv_privacy_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

    }



    @Override
    public void onCancel(DialogInterface dialog) {
        // Reports a cancel as refusal while isClick is false and a callback exists.
        if (!isClick) {
            if (this.onClick != null)
                this.onClick.onLeftClick();
        }
    }

    /**
     * Link span in the content text. A tap replaces this dialog with a fresh full consent dialog.
     */
    public class MyClickableSpan extends ClickableSpan {
        String text;
        Context context;

        public MyClickableSpan(String str, Context context) {
            this.text = str;
            this.context = context;
        }

        @Override// onClick()是点击之后发生的事件
        public void onClick(View widget) {
            // The new dialog gets its own callback. Refusal there forwards to this dialog's
            // onLeftClick. Because this dialog is dismissed right after, the reopened dialog is
            // the only one left showing, and its left button would create a new secondary dialog
            // again.
            new CommonPrivacyPolicyDialog(context, new CommonPrivacyPolicyDialog.OnClick() {
                @Override
                public void onLeftClick() {

                    onClick.onLeftClick();
                }

                @Override
                public void onRight() {
                    Log.d("mrs", "=======onRight11111=======");
                    // The flag is stored only on this agreement path. The agree button in this
                    // dialog and the first dialog's own agree button do not store it.
                    SPStaticUtils.put("KEY_IS_SHOW_PRIVACYDIALOGISFRIST", true);

                    onClick.onRight();
                    // Sent after onRight has stored the consent, which the report waits for.
                    ApiUtils.reportprivacyopup("PRIVACYPOPUPRAGREE");

                }
            }).show();
            dismiss();
        }

    }

    /**
     * Opens an agreement page chosen by which keyword the stored text contains; any other text is
     * only logged.
     */
    public class MyClickableSpanBottom extends ClickableSpan {
        String text;
        Context context;

        public MyClickableSpanBottom(String str, Context context) {
            this.text = str;
            this.context = context;
        }

        @Override// onClick()是点击之后发生的事件
        public void onClick(View widget) {

            if (text.contains("用户协议")) {

                CommonUtils.startPrivacyActivity(context, "用户协议");
                Log.i("privacyspan", "privacytest111+" + text);
            } else if (text.contains("隐私政策")) {
                CommonUtils.startPrivacyActivity(context, "隐私政策");
                Log.i("privacyspan", "privacytest222+" + text);
            } else {
                Log.i("privacyspan", "privacytest333+" + text);
            }

        }

        /**
         * Only the link colour is set. Skipping super drops the default underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) { //字体部分修改
            ds.setColor(Color.parseColor("#3774F9"));//设置超链接颜色
        }

    }
}
