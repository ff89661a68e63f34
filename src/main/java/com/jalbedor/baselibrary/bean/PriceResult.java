/*
 * Response of getprices. Because detail is an untyped Object, Gson fills it with maps, lists or
 * primitives.
 */
package com.jalbedor.baselibrary.bean;

/**
 * 会员价格返回 {code, msg, detail}
 */
public class PriceResult {
    private int code;
    private String msg;
    private Object detail;

    public Object getDetail() { return detail; }
}
