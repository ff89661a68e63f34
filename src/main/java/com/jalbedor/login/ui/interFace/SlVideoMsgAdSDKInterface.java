package com.jalbedor.login.ui.interFace;

import android.widget.FrameLayout;

/**
 * Host hook that the login module builds by class name to show an ad in a container.
 */
public interface SlVideoMsgAdSDKInterface {
    void showAd(FrameLayout container);
}
