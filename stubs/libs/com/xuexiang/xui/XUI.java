// Stand-in for the XUI library's entry point (com.xuexiang.xui.XUI).
package com.xuexiang.xui;

import android.app.Activity;

public class XUI {
    /** The activity keeps the theme that the manifest gives it. */
    public static void initTheme(Activity activity) {
    }
}
