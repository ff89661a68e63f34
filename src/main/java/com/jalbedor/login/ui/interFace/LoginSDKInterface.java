package com.jalbedor.login.ui.interFace;

/**
 * Host hook that the login settings screen builds by class name on logout.
 */
public interface LoginSDKInterface {
    boolean doCloseLogin();
}
