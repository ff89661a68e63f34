/*
 * Carries one hourly work entry with its price, hours, note and location, along with user and
 * record identifiers, a pair of record version numbers and client package details. Each field has
 * a plain getter and setter, and toString prints all of them except versionCode.
 */
package com.example.a14409.overtimerecord.bean;

import java.math.BigDecimal;

public class HourlyWorkRequest {
    private String pkgname;

    private long id;

    private String time;

    /**
     * Kept as BigDecimal so amounts such as 12.50 keep their exact decimal value and scale instead
     * of a binary float approximation.
     */
    private BigDecimal price;

    /**
     * Starts at -1, not 0, so getWorkTime returns -1 until a value is set, which separates an
     * unset entry from a zero-hour one.
     */
    private float workTime = -1;

    private String remake;

    private String UserId;  // 用户账号

    private String HourlyWork_ID; // 记录唯一标识

    private int LastVersion; // 前面一条数据的版本号

    private int Version; // 当前数据的版本号

    private String location; // 位置信息
    private int versionCode;


    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getPkgname() {
        return pkgname;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public float getWorkTime() {
        return workTime;
    }

    public void setWorkTime(float workTime) {
        this.workTime = workTime;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * The capitalised field name differs from the parameter name, so plain assignment reaches the
     * field without this.
     */
    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getHourlyWork_ID() {
        return HourlyWork_ID;
    }

    public void setHourlyWork_ID(String hourlyWork_ID) {
        HourlyWork_ID = hourlyWork_ID;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * versionCode is not printed; the other eleven fields are, with Strings quoted and null values
     * shown as null.
     */
    @Override
    public String toString() {
        return "HourlyWorkRequest{" +
                "pkgname='" + pkgname + '\'' +
                ", id=" + id +
                ", time='" + time + '\'' +
                ", price=" + price +
                ", workTime=" + workTime +
                ", remake='" + remake + '\'' +
                ", UserId='" + UserId + '\'' +
                ", HourlyWork_ID='" + HourlyWork_ID + '\'' +
                ", LastVersion=" + LastVersion +
                ", Version=" + Version +
                ", location='" + location + '\'' +
                '}';
    }
}
