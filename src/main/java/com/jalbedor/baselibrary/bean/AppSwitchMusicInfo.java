/*
 * Payload of getAppSwtichMusic; isOpen stays false when the response omits it.
 */
package com.jalbedor.baselibrary.bean;

/**
 * 音乐开关
 */
public class AppSwitchMusicInfo {
    private boolean isOpen;

    public boolean isOpen() { return isOpen; }
}
