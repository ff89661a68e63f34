/*
 * Shows a cancelable dialog with one text field and a save button. A non-empty name goes to the
 * caller's OnClick.onSave, and then the dialog closes. The callback is fixed at construction, and
 * the layout is inflated only when the dialog is created.
 */
package com.example.a14409.overtimerecord.goods.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.example.a14409.overtimerecord.R;

public class AddCategoryDialog extends AppCompatDialog {

    /**
     * Receives the entered name. It is dereferenced on every valid save with no null check, so
     * callers must pass a non-null instance.
     */
    OnClick onClick;

    public interface OnClick {
        void onSave(String name);
    }

    private Context mContext;

    public AddCategoryDialog(Context context, OnClick onClick) {
        super(context, R.style.SmDialog);
        mContext = context;
        this.onClick = onClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(mContext, R.layout.goods_dialog_add_category, null);
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        EditText editText = contentView.findViewById(R.id.et_name);
        TextView tv_save = contentView.findViewById(R.id.tv_save);

        tv_save.setOnClickListener(v -> {
            // Empty input shows a toast and returns, which leaves the dialog open for another try.
            // Text made only of spaces is not empty, so it passes this check and is saved as is.
            if(editText.getText()==null || TextUtils.isEmpty(editText.getText().toString())){
                ToastUtils.showLong("请输入产品名称");
                return;
            }
            onClick.onSave( editText.getText().toString());
            dismiss();
        });
    }


}
