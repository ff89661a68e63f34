package com.jalbedor.baselibrary.utils;

/**
 * Toasts of the base library.
 */
public class ToastUtils {

    public static void allShow(String msg) {
        com.blankj.utilcode.util.ToastUtils.showLong(msg);
    }
}
