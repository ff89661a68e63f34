/*
 * Shows a centered, dimmed popup with a styled title, a start button and a close text, built as a
 * separate Dialog inside showDialog. Callers attach behavior afterwards through the two chained
 * setters and dismiss the popup with closeDialog. Both depend on showDialog having run, since that
 * is where the buttons and the dialog are assigned.
 */
package com.jalbedor.login.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.jalbedor.lib.R;

public class StimulateNewVideoDialog extends Dialog {
    public static final int WRAP_CONTENT = WindowManager.LayoutParams.WRAP_CONTENT;
    private TextView colse_dialog_btn;
    private Button start_video_btn;
    private TextView title_text;
    private Dialog dialog;
    private View dialogView;
    private Activity mContext;

    public StimulateNewVideoDialog(Context context) {
        super(context);
    }

    public void showDialog(final Activity activity) {
        this.mContext = activity;
        dialog = new Dialog(activity, R.style.custom_dialog_sdk);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_newstimulate_layout_sdk, null);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        start_video_btn = (Button) dialog.findViewById(R.id.start_video_btn);
        colse_dialog_btn = (TextView) dialog.findViewById(R.id.colse_dialog_btn);
        title_text = (TextView) dialog.findViewById(R.id.title_text);
        // Html.fromHtml turns the font tag into colored spans, while the trailing full stop stays
        // outside the tag and keeps the default color.
        title_text.setText(Html.fromHtml("<font color='#FF9300' size='17'>恭喜您获得计算大师称号,观看激励视频领取大师权益</font>。"));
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


    private int getScreenPixelsWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Returns this so both listeners can be set in one chain. Called before showDialog,
     * start_video_btn is still null.
     */
    public StimulateNewVideoDialog setStart_video_btn(View.OnClickListener onClickListener) {
        start_video_btn.setOnClickListener(onClickListener);
        return this;
    }


    public StimulateNewVideoDialog setClose_btn(View.OnClickListener onClickListener) {
        colse_dialog_btn.setOnClickListener(onClickListener);
        return this;

    }

    /**
     * Dismisses the inner popup created by showDialog, not this instance.
     */
    public void closeDialog() {
        dialog.dismiss();
    }
}
