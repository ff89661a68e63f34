/*
 * Response wrapper whose HourlyWorkBean rows sit one level down, inside the nested Data, so
 * callers go through getData() and then getRows().
 */
package com.example.a14409.overtimerecord.bean;

import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;

import java.util.List;

/**
 * {code, data: {rows: [HourlyWorkBean]}}
 */
public class HourlyWorkResult {
    private int code;
    private String msg;
    private Data data;

    public int getCode() { return code; }

    public Data getData() { return data; }

    public static class Data {
        private List<HourlyWorkBean> rows;

        public List<HourlyWorkBean> getRows() { return rows; }
    }

    @Override
    public String toString() {
        // A null data prints rows=null instead of throwing; otherwise the list itself is printed.
        return "HourlyWorkResult{code=" + code + ", msg='" + msg + "', rows=" + (data == null ? null : data.rows) + "}";
    }
}
