/*
 * Serializable record of one price type entry: category, icon, name, amount and note, with user
 * and record identifiers, a version pair and a creation time. It also holds display state: a
 * normal and a selected icon resource id and a selection flag. Fields are reached through getters
 * and setters, though id and date are public as well.
 */
package com.example.a14409.overtimerecord.bean;

import java.io.Serializable;

public class PriceTypeRequest implements Serializable {
    /**
     * Explicit so the serialized form stays compatible while this value is unchanged; altering it
     * breaks reading earlier serialized data.
     */
    private static final long serialVersionUID = 3824241620067917623L;
    //id
    public Long id;
    //日期
    public String date;
    //分类
    private String category;
    //图标
    private String icon;
    //名字
    private String name;
    //金额
    private String price;
    //备注
    private String remark;

    private String pkgname;
    //未点击的图标资源id
    private int iconIdNormal;
    //点击后的图标资源id
    private int iconIdSelect;
    //是否选中
    private boolean isSelect = false;

    private String PriceType_ID; // 记录唯一标识

    private String UserId;  // 用户账号


    private int LastVersion; // 前面一条数据的版本号

    private int Version; // 当前数据的版本号

    /**
     * Creation time held as a String, with no format check in its setter.
     */
    private String CreateDT;

    public String getPkgname() {
        return pkgname;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    /**
     * The amount is kept as text, so any string, numeric or not, is accepted unchanged.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIconIdNormal() {
        return iconIdNormal;
    }

    /**
     * Holds an Android resource id as an int; nothing here checks that it refers to an existing
     * drawable.
     */
    public void setIconIdNormal(int iconIdNormal) {
        this.iconIdNormal = iconIdNormal;
    }

    public int getIconIdSelect() {
        return iconIdSelect;
    }

    public void setIconIdSelect(int iconIdSelect) {
        this.iconIdSelect = iconIdSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPriceType_ID() {
        return PriceType_ID;
    }

    public void setPriceType_ID(String priceType_ID) {
        PriceType_ID = priceType_ID;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getLastVersion() {
        return LastVersion;
    }

    public void setLastVersion(int lastVersion) {
        LastVersion = lastVersion;
    }

    public int getVersion() {
        return Version;
    }

    public void setVersion(int version) {
        Version = version;
    }

    public String getCreateDT() {
        return CreateDT;
    }

    public void setCreateDT(String createDT) {
        CreateDT = createDT;
    }

    /**
     * Prints every field except pkgname; isSelect and both icon ids appear, so display state shows
     * in logs too.
     */
    @Override
    public String toString() {
        return "PriceTypeRequest{" +
                "id=" + id +
                ", date='" + date + '\'' +
                ", category='" + category + '\'' +
                ", icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", remark='" + remark + '\'' +
                ", iconIdNormal=" + iconIdNormal +
                ", iconIdSelect=" + iconIdSelect +
                ", isSelect=" + isSelect +
                ", PriceType_ID='" + PriceType_ID + '\'' +
                ", UserId='" + UserId + '\'' +
                ", LastVersion=" + LastVersion +
                ", Version=" + Version +
                ", CreateDT='" + CreateDT + '\'' +
                '}';
    }
}
