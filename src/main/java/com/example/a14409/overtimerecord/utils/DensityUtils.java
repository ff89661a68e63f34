/*
 * Converts between dp and px through utilcode SizeUtils; the Context arguments are not read.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.Context;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

/** dp and px conversions. */
public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int px2dip(Context context, float px) {
        return SizeUtils.px2dp(px);
    }

    /** Screen height in dp. */
    public static int getHeight(Context context) {
        // ScreenUtils gives pixels, so the height is turned back into dp.
        return SizeUtils.px2dp(ScreenUtils.getScreenHeight());
    }
}
