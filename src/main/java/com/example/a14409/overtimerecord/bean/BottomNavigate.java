/*
 * One bottom-navigation entry with three string fields and getters only; SelfWrappers inherits
 * this same shape for side-menu entries.
 */
package com.example.a14409.overtimerecord.bean;

/**
 * 底部导航的一项 {text, imageUrl, navigateTo}
 */
public class BottomNavigate {
    private String text;
    private String imageUrl;
    private String navigateTo;

    public String getText() { return text; }

    public String getImageUrl() { return imageUrl; }

    public String getNavigateTo() { return navigateTo; }
}
