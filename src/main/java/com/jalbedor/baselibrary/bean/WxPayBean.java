/*
 * Parameters of a WeChat pay call, parsed from the JSON text in WxPayResult's detail.
 */
package com.jalbedor.baselibrary.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数
 */
public class WxPayBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * package is a Java keyword, so the JSON key "package" is mapped onto packageValue.
     */
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
