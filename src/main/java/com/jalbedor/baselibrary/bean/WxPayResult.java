package com.jalbedor.baselibrary.bean;

/**
 * 微信支付下单返回，detail 为转义的 WxPayBean JSON 文本
 */
public class WxPayResult {
    private int code;
    private String msg;
    private String detail;

    public String getDetail() { return detail; }
}
