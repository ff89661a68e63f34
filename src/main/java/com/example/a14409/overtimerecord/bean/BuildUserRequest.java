/*
 * Write-only request body: two setters fill UserId and pkgname, and nothing here reads them back.
 */
package com.example.a14409.overtimerecord.bean;

/**
 * 创建/注销用户请求
 */
public class BuildUserRequest {
    private String UserId;
    private String pkgname;

    public void setUserId(String userId) { UserId = userId; }

    public void setPkgname(String pkgname) { this.pkgname = pkgname; }
}
