/*
 * Immutable navigation item: the constructor sets all four strings and only getters follow, so
 * changing an item means building a new one.
 */
package com.example.a14409.overtimerecord.bean;

/**
 * 导航项：底部导航 ("home") 或侧边栏 ("more")
 */
public class TabBean {
    private String name;
    private String icon;
    private String url;
    private String category;

    public TabBean(String name, String icon, String url, String category) {
        this.name = name;
        this.icon = icon;
        this.url = url;
        this.category = category;
    }

    public String getName() { return name; }

    public String getIcon() { return icon; }

    public String getUrl() { return url; }

    public String getCategory() { return category; }
}
