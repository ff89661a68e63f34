package com.jalbedor.baselibrary.bean;

/**
 * 开关接口返回 {code, msg, data}
 */
public class ApiDataResult<T> {
    private int code;
    private String msg;
    private T data;

    public T getData() { return data; }
}
