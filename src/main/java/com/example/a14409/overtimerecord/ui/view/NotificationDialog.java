/*
 * Prompts the user to turn on notifications. The open row sends the user to settings through
 * NotificationUtil and reports notification_open. The close control reports notification_close.
 * Both dismiss the dialog. The back key may also close it, which dismisses with no click report,
 * and the dismiss listener still unbinds.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.utils.NotificationUtil;
import com.jalbedor.baselibrary.utils.ApiUtils;

public class NotificationDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {
    Unbinder bind = null;
    private Context mContext;

    public NotificationDialog(Context context) {
        super(context, R.style.SmDialog);
        setOnDismissListener(this);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notification);
        bind = ButterKnife.bind(this);
        // The back key cancels, but touching outside the dialog does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        // Reported once per dialog instance, because onCreate runs on the first show.
        ApiUtils.report("notification_page");

    }

    @OnClick({R.id.ll_open, R.id.rl_close})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_open) {
            NotificationUtil.gotoSet(mContext);
            ApiUtils.report("notification_open");
            dismiss();
        } else if (v.getId() == R.id.rl_close) {
            ApiUtils.report("notification_close");
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (bind != null) {
            bind.unbind();
        }
    }
}
