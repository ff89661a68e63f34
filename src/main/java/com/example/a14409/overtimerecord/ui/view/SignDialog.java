/*
 * Records a sign-in when shown and displays the running count. onCreate increments the count in
 * shared preferences, shows a count in tv_sign_dialog_num and posts updateSign on the event bus.
 * Pressing ll_ok reports the current count, posts updateSign again and dismisses. Because the
 * increment happens in onCreate, the count grows once per dialog instance, not once per button
 * press.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;

public class SignDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {
    Unbinder bind = null;
    private Context mContext;
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until then.
     */
    @BindView(R.id.tv_sign_dialog_num)
    TextView tv_sign_dialog_num;

    public SignDialog(Context context) {
        super(context, R.style.SmDialog);
        setOnDismissListener(this);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        bind = ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        ApiUtils.report("sign_dialog_show");
        // Read-modify-write: a stored 3 becomes 4, and with nothing stored the default 0 becomes
        // 1.
        int signDayCount = SPStaticUtils.getInt(ServiceUtils.SP_KEY_SIGN_DAY_COUNT, 0);
        SPStaticUtils.put(ServiceUtils.SP_KEY_SIGN_DAY_COUNT, signDayCount + 1);
        // Shows the value under the literal key sign_day_count, read after the write above.
        tv_sign_dialog_num.setText(SPStaticUtils.getInt("sign_day_count", 0) + "");
        EventUtils.eventBus.post("updateSign");
    }

    @OnClick({R.id.ll_ok})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_ok) {
            // Appends the count to the event name, so a count of 4 reports sign_dialog_ok4.
            ApiUtils.report("sign_dialog_ok" + SPStaticUtils.getInt(ServiceUtils.SP_KEY_SIGN_DAY_COUNT, 0));
            EventUtils.eventBus.post("updateSign");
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
