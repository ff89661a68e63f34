/*
 * Asks the user to choose between two actions and offers a checkbox to stop the prompt. The layout
 * is inflated by hand, and its listeners are set directly without ButterKnife. Either button calls
 * the matching OnClick method and dismisses the dialog. If the box is ticked, it also stores false
 * under showRepeatDialog in shared preferences. Nothing in this class reads that flag back.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;

public class RepeatTipDialog extends AppCompatDialog {
    /**
     * Receives the user's choice. The dialog does not null-check it.
     */
    OnClick onClick;
    private Context mContext;

    public RepeatTipDialog(Context context, OnClick onClick) {
        super(context, R.style.SmDialog);
        mContext = context;
        this.onClick = onClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(mContext, R.layout.dialog_repeat_tip, null);
        setContentView(contentView);
        // The back key and outside taps cannot close it, so the two buttons are the way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        CheckBox checkbox = contentView.findViewById(R.id.checkbox);
        Button bt_left = contentView.findViewById(R.id.bt_left);
        Button bt_right = contentView.findViewById(R.id.bt_right);
        bt_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onLeft();
                dismiss();
                // The flag is written only when the box is ticked. An unticked box leaves any
                // stored value unchanged, so a stored false is never reset here.
                if (checkbox.isChecked()) {
                    SPStaticUtils.put("showRepeatDialog", false);
                }
            }
        });
        bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onRight();
                dismiss();
                if (checkbox.isChecked()) {
                    SPStaticUtils.put("showRepeatDialog", false);
                }
            }
        });
        LinearLayout ll_check = contentView.findViewById(R.id.ll_check);
        // Tapping anywhere in the row toggles the box, which gives a larger touch target than the
        // checkbox alone.
        ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox.setChecked(!checkbox.isChecked());
            }
        });
    }

    /**
     * Callback for the two buttons: onLeft for bt_left and onRight for bt_right, each called
     * before dismiss.
     */
    public interface OnClick {
        void onLeft();

        void onRight();
    }
}
