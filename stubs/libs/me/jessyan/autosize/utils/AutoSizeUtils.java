// Stand-in for the AndroidAutoSize library's unit helper (me.jessyan.autosize.utils.AutoSizeUtils).
package me.jessyan.autosize.utils;

import android.content.Context;

public class AutoSizeUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
