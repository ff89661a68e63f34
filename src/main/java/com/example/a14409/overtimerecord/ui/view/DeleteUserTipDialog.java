package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;

/**
 * Asks before the account is deleted (注销), with the two buttons of QuitTipDialog: left confirms, right cancels.
 */
public class DeleteUserTipDialog extends QuitTipDialog {

    public DeleteUserTipDialog(Context context, OnClick onClick) {
        super(context, onClick, "注销后账号和云端的记录将被删除且无法恢复，本机的记录也会清除。确定注销吗？", "确定注销");
    }
}
