/*
 * Holds the fields for deleting one hourly work record: the user, the record's identifier, the
 * package name and a version code, each with a plain getter and setter.
 */
package com.example.a14409.overtimerecord.bean;

public class HourlWorkDeleteRequest {
    private String userId;
    private String hourlyWork_ID;

    private String pkgname;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHourlyWork_ID() {
        return hourlyWork_ID;
    }

    public void setHourlyWork_ID(String hourlyWork_ID) {
        this.hourlyWork_ID = hourlyWork_ID;
    }

    /**
     * Leaves out versionCode, so logged output shows only the user, record id and package name.
     */
    @Override
    public String toString() {
        return "HourlWorkDeleteRequest{" +
                "userId='" + userId + '\'' +
                ", hourlyWork_ID='" + hourlyWork_ID + '\'' +
                ", pkgname='" + pkgname + '\'' +
                '}';
    }
}
