package com.example.a14409.overtimerecord.utils;

import com.blankj.utilcode.util.ToastUtils;

/** Short toast from any thread. */
public class SmToast {

    public static void toast(String msg) {
        ToastUtils.showShort(msg);
    }
}
