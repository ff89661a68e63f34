package com.jalbedor.baselibrary.bean;

/**
 * 微信登录返回 {code, msg, detail: User}
 */
public class UserInfoResult {
    private int code;
    private String msg;
    private User detail;

    public User getDetail() { return detail; }
}
