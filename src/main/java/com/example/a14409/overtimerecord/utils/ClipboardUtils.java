/*
 * Hands text straight to the utilcode ClipboardUtils of the same name.
 */
package com.example.a14409.overtimerecord.utils;

/** Clipboard. */
public class ClipboardUtils {

    public static void copyText(String text) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(text);
    }
}
