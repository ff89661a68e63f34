package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.example.a14409.overtimerecord.R;

/**
 * Asks before logging out: the left button confirms and the right one cancels; the choice is passed back
 * through OnClick, then the dialog closes. DeleteUserTipDialog asks the same way before an account is deleted.
 */
public class QuitTipDialog extends AppCompatDialog {
    OnClick onClick;
    private final String tip, left;

    public QuitTipDialog(Context context, OnClick onClick) {
        this(context, onClick, "确定要退出登录吗？退出后本机的记录将被清除。", "退出登录");
    }

    QuitTipDialog(Context context, OnClick onClick, String tip, String left) {
        super(context, R.style.SmDialog);
        this.onClick = onClick;
        this.tip = tip;
        this.left = left;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quit_tip);
        ((TextView) findViewById(R.id.tv_tip)).setText(tip);
        Button bt_left = findViewById(R.id.bt_left);
        bt_left.setText(left);
        bt_left.setOnClickListener(v -> {
            onClick.onLeft();
            dismiss();
        });
        findViewById(R.id.bt_right).setOnClickListener(v -> {
            onClick.onRight();
            dismiss();
        });
    }

    /**
     * Callback for the two buttons; exactly one method runs per dialog shown.
     */
    public interface OnClick {
        void onLeft();

        void onRight();
    }
}
