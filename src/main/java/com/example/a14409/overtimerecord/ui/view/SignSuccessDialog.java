/*
 * Grants a reward once sign-in is complete. onCreate stores 5 as the sign-day count, reports the
 * show and posts updateSign. Pressing ll_ok sets a VIP expiry, marks the user as VIP, sets the
 * sign-success flag, reports, posts updateSign and dismisses. tv_close only reports and dismisses.
 * The back key can also close the dialog and leaves VIP untouched.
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

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.login.ui.utils.SharedPUtils;

public class SignSuccessDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {
    Unbinder bind = null;
    private Context mContext;

    public SignSuccessDialog(Context context) {
        super(context, R.style.SmDialog);
        setOnDismissListener(this);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_success);
        bind = ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // Overwrites the count instead of incrementing it, so it reads 5 whatever it held before.
        SPStaticUtils.put(ServiceUtils.SP_KEY_SIGN_DAY_COUNT, 5);
        ApiUtils.report("sign_success_dialog_show");
        EventUtils.eventBus.post("updateSign");
    }

    @OnClick({R.id.ll_ok, R.id.tv_close})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_ok) {
            // getStringByNow adds 7 units of 24*60*60*1000 ms, which is one day, to the current
            // time. The expiry is therefore seven days ahead, formatted as yyyy/MM/dd HH:mm:ss.
            SharedPUtils.setVipExpire(Utils.getApp(), TimeUtils.getStringByNow(7, TimeUtils.getSafeDateFormat("yyyy/MM/dd HH:mm:ss"), 24 * 60 * 60 * 1000));
            // Uses the application context from Utils.getApp, not mContext.
            SharedPUtils.setIsVip(Utils.getApp(), true);
            // Set only on this path, so closing the dialog another way leaves the success flag
            // unset.
            SPStaticUtils.put(ServiceUtils.SP_KEY_SIGN_SUCCESS, true);
            ApiUtils.report("sign_success_dialog_get");
            EventUtils.eventBus.post("updateSign");
            dismiss();
        } else if (v.getId() == R.id.tv_close) {
            ApiUtils.report("sign_success_dialog_close");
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
