// Stand-in for the XUI library's colour helper (com.xuexiang.xui.utils.ColorUtils).
package com.xuexiang.xui.utils;

import android.graphics.Color;

public class ColorUtils {
    /** Whether the colour is dark, by its perceived brightness. */
    public static boolean isColorDark(int color) {
        return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 < 0.5;
    }
}
