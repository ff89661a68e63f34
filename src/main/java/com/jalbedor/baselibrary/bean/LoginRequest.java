/*
 * Body of wxlogin. Only the constructor sets its fields, and they are read only when the object is
 * serialized to JSON.
 */
package com.jalbedor.baselibrary.bean;

/**
 * 微信登录请求：授权 code 与公众号/应用 id
 */
public class LoginRequest {
    private String code;
    private String appid;
    private String pkgname;

    public LoginRequest(String code, String appid, String pkgname) {
        this.code = code;
        this.appid = appid;
        this.pkgname = pkgname;
    }
}
