package com.jalbedor.login.ui.interFace;

/**
 * Host hook the login module calls when it wants a reward video.
 */
public interface SlVideoSDKInterface {
    void openSlVideo();
}
