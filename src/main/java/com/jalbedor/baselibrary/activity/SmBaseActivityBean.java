package com.jalbedor.baselibrary.activity;

/**
 * Process-wide state shared by the base activities and the start-up lifecycle callback.
 */
public class SmBaseActivityBean {
    /** True while a BaseActivity is resumed. */
    public static boolean isShow;
    /** Back-key hook that the "main" BaseActivity consults first. */
    public static SmBaseActivity.OnKeyDown keyDown;
}
