/*
 * Payload of getOpenADRequest; isOpen stays false when the response omits it.
 */
package com.jalbedor.baselibrary.bean;

/**
 * 开关配置
 */
public class AppSwitchConfigInfo {
    private boolean isOpen;

    public boolean isOpen() { return isOpen; }
}
