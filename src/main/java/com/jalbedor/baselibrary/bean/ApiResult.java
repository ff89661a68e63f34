/*
 * Generic response envelope: a status code, a message and a payload of type T, which Gson fills
 * from the "detail" key.
 */
package com.jalbedor.baselibrary.bean;

/**
 * 接口返回 {code, msg, detail}
 */
public class ApiResult<T> {
    private int code;
    private String msg;
    private T detail;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public T getDetail() { return detail; }
}
