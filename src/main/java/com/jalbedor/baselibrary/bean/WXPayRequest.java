/*
 * Body of wxvippay: the paying user, the chosen price entry and the package. Only the constructor
 * sets these fields.
 */
package com.jalbedor.baselibrary.bean;

/**
 * 微信支付下单请求
 */
public class WXPayRequest {
    private String userid;
    private String priceId;
    private String pkgname;

    public WXPayRequest(String userid, String priceId, String pkgname) {
        this.userid = userid;
        this.priceId = priceId;
        this.pkgname = pkgname;
    }
}
