package com.example.a14409.overtimerecord.utils;

import android.os.SystemClock;

/** Click guard of the app's save buttons. */
public class HelpUtils {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = Long.MIN_VALUE / 2;

    /**
     * True when at least a second passed since the previous call (then the click may proceed). A
     * clock that stood still or was set back (a test clock) does not block.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean mayProceed = now - lastClickTime >= MIN_CLICK_DELAY_TIME || now <= lastClickTime;
        lastClickTime = now;
        return mayProceed;
    }
}
