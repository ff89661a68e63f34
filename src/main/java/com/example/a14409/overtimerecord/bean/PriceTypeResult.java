/*
 * Response wrapper with PriceTypeBean rows nested in Data, the same shape as OverTimeResult and
 * HourlyWorkResult.
 */
package com.example.a14409.overtimerecord.bean;

import java.util.List;

/**
 * {code, data: {rows: [PriceTypeBean]}}
 */
public class PriceTypeResult {
    private int code;
    private String msg;
    private Data data;

    public int getCode() { return code; }

    public Data getData() { return data; }

    public static class Data {
        private List<PriceTypeBean> rows;

        public List<PriceTypeBean> getRows() { return rows; }
    }

    @Override
    public String toString() {
        // A missing data object prints rows=null instead of throwing.
        return "PriceTypeResult{code=" + code + ", msg='" + msg + "', rows=" + (data == null ? null : data.rows) + "}";
    }
}
