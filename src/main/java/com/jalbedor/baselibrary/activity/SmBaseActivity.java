package com.jalbedor.baselibrary.activity;

import android.view.KeyEvent;

/**
 * A screen of the base library: the start-up callback finds the main screen by its name ("main")
 * and asks whether the screen shows ads.
 */
public interface SmBaseActivity {

    boolean isOpenAd();

    String getName();

    /**
     * Process-wide back-key hook (SmBaseActivityBean.keyDown). TRUE/FALSE is the answer to the
     * key; null leaves the key to the default handling.
     */
    interface OnKeyDown {
        Boolean smOnKeyDown(int keyCode, KeyEvent event);
    }
}
