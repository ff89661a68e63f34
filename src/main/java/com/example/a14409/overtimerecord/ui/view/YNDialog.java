/*
 * Shows a question in the dialog_yn layout with the SmDialog style. The text from the chained
 * setMsg is applied in onCreate, so it must be set before the first show. Yes closes the dialog
 * and then calls onDefClick.onY; no only closes it.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.example.a14409.overtimerecord.R;

/**
 * Yes/no question: "确定" tells the caller through OnDefClick.onY, "取消" only closes.
 */
public class YNDialog extends AppCompatDialog {
    private final OnDefClick onDefClick;
    private String msg;

    public YNDialog(Context context, OnDefClick onDefClick) {
        super(context, R.style.SmDialog);
        this.onDefClick = onDefClick;
    }

    public YNDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yn);
        ((TextView) findViewById(R.id.tv_yn_msg)).setText(msg);
        findViewById(R.id.bt_yn_no).setOnClickListener(v -> dismiss());
        findViewById(R.id.bt_yn_yes).setOnClickListener(v -> {
            dismiss();
            // The dialog is dismissed before onY runs, and a null onDefClick would throw here.
            onDefClick.onY();
        });
    }

    public interface OnDefClick {
        void onY();
    }
}
