/*
 * Asks the user to confirm an action on a named category, in a dialog that closes only through its
 * two buttons. Each button runs its OnClick callback first and then dismisses, so the caller
 * reacts while the dialog is still showing. The name and callback are fixed at construction and
 * read when the layout is built in onCreate.
 */
package com.example.a14409.overtimerecord.goods.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.example.a14409.overtimerecord.R;

public class DeleteCategoryDialog extends AppCompatDialog {

    OnClick onClick;

    String mName;

    /**
     * The meaning of each side comes from the layout and the caller; this class only routes
     * bt_left to onLeft and bt_right to onRight.
     */
    public interface OnClick {

        void onLeft();

        void onRight();

    }

    private Context mContext;

    public DeleteCategoryDialog(Context context, String name, OnClick onClick) {
        super(context, R.style.SmDialog);
        mContext = context;
        this.onClick = onClick;
        mName = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(mContext, R.layout.goods_dialog_delete_category, null);
        setContentView(contentView);
        // Back presses and outside taps are disabled, so every close goes through onLeft or
        // onRight followed by dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView tv_name = contentView.findViewById(R.id.tv_name);
        // The name is wrapped in double quotes, so Food shows as "Food". A null name is
        // concatenated as the text null.
        tv_name.setText("\"" + mName + "\"");
        final Button leftButton = contentView.findViewById(R.id.bt_left);
        final Button rightButton = contentView.findViewById(R.id.bt_right);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onLeft();
                dismiss();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onRight();
                dismiss();
            }
        });
    }


}
