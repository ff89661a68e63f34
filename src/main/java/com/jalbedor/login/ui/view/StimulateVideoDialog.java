/*
 * Shows a centered, dimmed popup with a styled title, a start button, a close text and an ad area
 * filled by a class loaded by name. Whether the ad loads is tracked per calendar day in
 * SPStaticUtils. The first show of a day loads it, and closing the ad area stores false for that
 * day so later shows skip it. The setters and closeDialog need showDialog to have run first,
 * because that is where the views and the dialog are assigned.
 */
package com.jalbedor.login.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.jalbedor.lib.R;
import com.jalbedor.login.ui.interFace.SlVideoMsgAdSDKInterface;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StimulateVideoDialog extends Dialog {
    public static final int WRAP_CONTENT = WindowManager.LayoutParams.WRAP_CONTENT;
    private TextView colse_dialog_btn;
    private FrameLayout container;
    private Button start_video_btn;
    private TextView title_text;
    private Dialog dialog;
    private View dialogView;
    private Activity mContext;

    public StimulateVideoDialog(Context context) {
        super(context);
    }

    public void showDialog(final Activity activity, String className) {
        this.mContext = activity;
        dialog = new Dialog(activity, R.style.custom_dialog_sdk);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_stimulate_layout_sdk, null);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        container = (FrameLayout) dialog.findViewById(R.id.container);
        start_video_btn = (Button) dialog.findViewById(R.id.start_video_btn);
        colse_dialog_btn = (TextView) dialog.findViewById(R.id.colse_dialog_btn);
        title_text = (TextView) dialog.findViewById(R.id.title_text);
        View rl_container=dialogView.findViewById(R.id.rl_container);

        // The key is the fixed prefix plus today's date in yyyy/MM/dd form, so each day reads and
        // writes its own flag and a new day starts unset.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        String currentDate = formatter.format(new Date(System.currentTimeMillis()));

        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        // Hiding rl_container removes the ad area immediately, and the stored false keeps showAd
        // from running on later shows the same day.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_container.setVisibility(View.GONE);
                SPStaticUtils.put("StimulateVideoDialogAD"+currentDate,false);
            }
        });

        // A missing key reads as true, so the ad loads until the close image is tapped that day.
        // The close image becomes visible 2000 ms later through a Handler bound to the calling
        // thread's looper.
        if (SPStaticUtils.getBoolean("StimulateVideoDialogAD"+currentDate,true)){
            showAd(className);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    iv_close.setVisibility(View.VISIBLE);
                }
            },2000);
        }

        title_text.setText(Html.fromHtml("恭喜您获得 <font color='#FF9300' size='17'>1</font>天免广告特权,快来体验一下吧。"));
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WRAP_CONTENT;
            lp.height = WRAP_CONTENT;
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
    }

    /**
     * Instantiates className through its no-argument constructor and passes container to showAd
     * only when the object implements SlVideoMsgAdSDKInterface, so any other type does nothing.
     * Any exception, such as an unknown class, is printed and swallowed, so the dialog still
     * appears without an ad.
     */
    public void showAd(String className) {
        Log.i("erictest", "showAd" + className);
        try {
            Class<?> clazz = Class.forName(className);
            Object receiver = clazz.newInstance();
            if (receiver instanceof SlVideoMsgAdSDKInterface) {
                ((SlVideoMsgAdSDKInterface) receiver).showAd(container);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private int getScreenPixelsWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public StimulateVideoDialog setStart_video_btn(View.OnClickListener onClickListener) {
        start_video_btn.setOnClickListener(onClickListener);
        return this;
    }


    public StimulateVideoDialog setClose_btn(View.OnClickListener onClickListener) {
        colse_dialog_btn.setOnClickListener(onClickListener);
        return this;

    }

    /**
     * Dismisses the inner popup created by showDialog rather than this instance.
     */
    public void closeDialog() {
        dialog.dismiss();
    }
}
