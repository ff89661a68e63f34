/*
 * Reply wrapper with getters for code, msg and an untyped data that callers must cast themselves;
 * toString prints all three.
 */
package com.example.a14409.overtimerecord.bean;

/**
 * 增删改接口的返回 {code, msg, data}
 */
public class SuccessResult {
    private int code;
    private String msg;
    private Object data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public Object getData() { return data; }

    @Override
    public String toString() {
        return "SuccessResult{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
