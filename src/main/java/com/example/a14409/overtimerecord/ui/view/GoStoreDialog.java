/*
 * Shows a dialog with three buttons that cannot be cancelled. Each press reports analytics events
 * and then dismisses the dialog. The store button runs the callback passed to the constructor. The
 * feedback button opens feedback through ServiceUtils, with MainActivity as the origin, and the
 * close button only reports. ButterKnife binds the click handler in onCreate, and the dismiss
 * listener set in the constructor unbinds it.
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
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;

public class GoStoreDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {
    /**
     * Runs only on the store button. It is never null-checked, so passing null fails on that
     * click.
     */
    Runnable mCallBack;
    Context mContext;


    public GoStoreDialog(Context context, Runnable callBack) {
        super(context, R.style.SmDialog);
        mCallBack = callBack;
        mContext = context;
        // The dialog is its own dismiss listener, which is how the ButterKnife bindings get
        // released.
        setOnDismissListener(this);
    }

    Unbinder bind = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_go_store);
        // The back key and outside taps cannot close it, so the three buttons are the way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        bind = ButterKnife.bind(this);
        ApiUtils.report("ShowGoStoreDialog");
    }

    @OnClick({R.id.go_store_btn, R.id.go_store_feedback, R.id.go_store_close})
    public void onClick(View v) {
        if (v.getId() == R.id.go_store_btn) {
            mCallBack.run();
            ApiUtils.report("comment_enter_top");
            ApiUtils.report("GoStoreDialogStart");
        } else if (v.getId() == R.id.go_store_feedback) {
            ServiceUtils.goToFeedBack(mContext,MainActivity.class.getName(),"dialog_store_feedback");
            ApiUtils.report("comment_enter_bottom");
            ApiUtils.report("comment_enter");
        } else if (v.getId() == R.id.go_store_close) {
            ApiUtils.report("GoStoreDialogClose");
        }
        // Every bound button reaches this call after its branch, so the dialog closes whichever
        // one was pressed.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (bind != null) {
            bind.unbind();
        }
    }
}
