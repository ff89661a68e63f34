/*
 * Response of relevanceReport; only code and msg have getters.
 */
package com.jalbedor.baselibrary.bean;

/**
 * 关联上报返回 {code, msg}
 */
public class PrivateReportResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    @Override
    public String toString() {
        // data is left out of the text, for example PrivateReportResult{code=0, msg='ok'}.
        return "PrivateReportResult{code=" + code + ", msg='" + msg + "'}";
    }
}
