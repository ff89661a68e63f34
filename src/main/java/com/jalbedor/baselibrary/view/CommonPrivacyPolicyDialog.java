/*
 * Shows a full-width consent dialog with the privacy notice, a checkbox and two buttons, and
 * reports the user's choice through OnClick. The right button forwards onRight only when the
 * checkbox is ticked. The left button passes the decision to a CommonPrivacyPolicySecondaryDialog,
 * whose own buttons forward to this dialog's OnClick. The isClick flag is shared by the button
 * handlers and the dismiss and cancel listeners, so a close reached through a button is not also
 * reported as a refusal.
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

import com.jalbedor.baselibrary.utils.CommonUtils;
import com.jalbedor.lib.R;

public class CommonPrivacyPolicyDialog extends
        Dialog implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    private String mUserTag = "sm";
    OnClick onClick;
    private CommonPrivacyPolicySecondaryDialog commonPrivacyPolicySecondaryDialog;
    private Context mContext;
    private Window window;
    private TextView tv_hint;


    /**
     * Receives the outcome: onLeftClick means refusal, which also covers a close that no button
     * caused, and onRight means agreement.
     */
    public interface OnClick {
        void onLeftClick();

        void onRight();
    }

    private TextView title_name;

    private CheckBox agreeBox;
    /**
     * Set to true before every button-driven dismiss. While it is false, onDismiss and onCancel
     * report the close as onLeftClick.
     */
    private boolean isClick = false;

    /**
     * The dialog registers itself as its own dismiss and cancel listener, so the refusal fallback
     * is wired from construction onward.
     */
    public CommonPrivacyPolicyDialog(Context context, OnClick onClick, String userTag) {
        super(context, R.style.custom_smSDK_dialog);
        this.mContext = context;
        this.onClick = onClick;
        mUserTag = userTag;
        setOnDismissListener(this);
        setOnCancelListener(this);
    }

    /**
     * Uses "sm" as the default userTag.
     */
    public CommonPrivacyPolicyDialog(Context context, OnClick onClick) {
        this(context, onClick, "sm");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = getWindow();

        // The layout is inflated without a parent. The window params are then set after
        // setContentView, so the dialog spans the screen width and its height follows the content.
        View inflate = View.inflate(mContext, R.layout.smbase_dialog_privacy_policy, null);
        setContentView(inflate);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        // The back key and touches outside the dialog cannot close it, so the user has to leave
        // through a button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);


        Button btLeft = (Button) inflate.findViewById(R.id.bt_left);
        Button btRight = (Button) inflate.findViewById(R.id.bt_right);
        TextView tv_privacy_content = (TextView) inflate.findViewById(R.id.tv_privacy_content);
        title_name = (TextView) inflate.findViewById(R.id.title_name);
        title_name.setText("个人信息保护指引");

        agreeBox = (CheckBox) inflate.findViewById(R.id.BBox6);

        tv_hint = (TextView) inflate.findViewById(R.id.tv_hint);



        SpannableString spannableString1 = new SpannableString("《用户协议》");
        SpannableString spannableString2 = new SpannableString("《隐私政策》");
        MyClickableSpan span1 = new MyClickableSpan("《用户协议》", this.mContext);
        MyClickableSpan span2 = new MyClickableSpan("《隐私政策》", this.mContext);

        // Each bracketed title is six characters long, so the span from 0 to 6 makes the whole
        // title, brackets included, clickable.
        spannableString1.setSpan(span1, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(span2, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The text is built by appending so the two span strings keep their ClickableSpan. The
        // same titles repeated inside the long plain string are not links.
        tv_privacy_content.setText("欢迎使用本产品！我们将通过");
        tv_privacy_content.append(spannableString1);
        tv_privacy_content.append("和");
        tv_privacy_content.append(spannableString2);
        tv_privacy_content.append("，帮助你了解我们为你提供的服务，及收集、处理个人信息的方式。如果您同意隐私政策，可通过阅读我们的《用户协议》和《隐私政策》详细了解相关条款，点击“同意”按钮代表你已同意前述协议及以下约定。\n"+
                "1、在您同意我们的隐私政策后，我们会将您的IMEI、IMSI、OAID、设备MAC地址、软件列表、设备序列号、android ID和手机安装列表等信息通过网络发送到服务端 ，完成app产品的数据备份功能，方便您今后在使用过程中不小心误删数据，可以恢复，该功能仅在您使用我们app设备过程中产生效果，若您退出app或者后台杀死进程，则不会做任何信息收集。"+
                "\n2、我们可能会申请系统设备权限收集国际移动设备识别码，以及收集其他设备信息如网络设备硬件地址、日志信息，用于识别设备，进行信息推送和安全风控，并申请存储权限，用于下载及缓存相关文件。"+
                "\n3、如果您想要注销本产品中的账号等相关个人信息，可以直接通过APP自助操作或者发送邮件到support@company.example,我们会在规定时间内完成处理，详情请查看《隐私政策》 。"+
                "\n4、在您同意我们的隐私政策后，为实现信息分享、第三方登录、参加相关活动、综合统计分析等目的所必需，我们可能会向其他应用或服务器发送、共享用户个人信息。"+
                "\n5、为了保证您的账户安全，在获得您的同意后，不论APP在前台还是后台，我们会获取您的手机相关信息，包括但不限于IMEI、IMSI、OAID、设备MAC地址、软件列表、设备序列号、android ID和手机安装列表等信息，并聚合了例如com.qq.e.ads com.tencent  com.qq.e.comm com.alipay.sdk等第三方sdk插件服务。"+
                "");
        // Without LinkMovementMethod the ClickableSpans would never receive taps.
        tv_privacy_content.setMovementMethod(LinkMovementMethod.getInstance());

        tv_hint.setText("同意");
        tv_hint.append(spannableString1);
        tv_hint.append("和");
        tv_hint.append(spannableString2);
        tv_hint.setMovementMethod(LinkMovementMethod.getInstance());


        // This button does not report directly. It sets isClick so that the dismiss below does not
        // fire onLeftClick, then shows the secondary dialog. Whichever button is pressed there is
        // forwarded to this dialog's OnClick, and the secondary dialog then closes itself.
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClick = true;
                commonPrivacyPolicySecondaryDialog = new CommonPrivacyPolicySecondaryDialog(mContext, new CommonPrivacyPolicySecondaryDialog.OnClick() {
                    @Override
                    public void onLeftClick() {

                        onClick.onLeftClick();

                        commonPrivacyPolicySecondaryDialog.dismiss();
                    }

                    @Override
                    public void onRight() {

                        onClick.onRight();
                        commonPrivacyPolicySecondaryDialog.dismiss();
                    }
                });
                commonPrivacyPolicySecondaryDialog.show();
                // The secondary dialog has already been shown and stays on screen by itself after
                // this one closes.
                dismiss();
            }
        });
        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // If the box is unticked, only a toast appears. The dialog stays open and isClick
                // stays false.
                if (agreeBox.isChecked()){
                    isClick = true;
                    onClick.onRight();
                    dismiss();
                }else {
                    Toast.makeText(mContext, "请勾选同意《用户协议》及《隐私政策》", Toast.LENGTH_SHORT).show();
                }


            }
        });

        // Returning true marks the long press as handled, so the content text runs no further
        // long-click behaviour.
        tv_privacy_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });



    }

    /**
     * Opens an in-app agreement page. It chooses the page by checking which keyword the stored
     * text contains; any other text is only logged.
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

            if (text.contains("用户协议")){

                CommonUtils.startPrivacyActivity(context, "用户协议");
                Log.i("privacyspan", "privacytest111+"+text);
            }else if (text.contains("隐私政策")){
                CommonUtils.startPrivacyActivity(context, "隐私政策");
                Log.i("privacyspan", "privacytest222+"+text);
            }else {
                Log.i("privacyspan", "privacytest333+"+text);
            }

        }

        /**
         * Only the colour is set. Because super is not called, the default link styling, such as
         * the underline, is skipped.
         */
        @Override
        public void updateDrawState(TextPaint ds) { //字体部分修改
            ds.setColor(Color.parseColor("#3774F9"));//设置超链接颜色
        }

    }


    /**
     * Catches any dismissal that no button path started and reports it as refusal, but only if a
     * callback was supplied.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!isClick){
            if (this.onClick!=null)
            this.onClick.onLeftClick();
        }
    }

    /**
     * Applies the same fallback to cancellation, with the same isClick and null-callback guards.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (!isClick){
            if (this.onClick!=null)
            this.onClick.onLeftClick();
        }
    }
}
