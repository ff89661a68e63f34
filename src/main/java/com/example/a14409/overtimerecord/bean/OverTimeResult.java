/*
 * Response wrapper with Overtime rows inside the nested Data; callers go through getData() and
 * then getRows().
 */
package com.example.a14409.overtimerecord.bean;

import com.example.a14409.overtimerecord.entity.original.Overtime;

import java.util.List;

/**
 * {code, data: {rows: [Overtime]}}
 */
public class OverTimeResult {
    private int code;
    private String msg;
    private Data data;

    public int getCode() { return code; }

    public Data getData() { return data; }

    public static class Data {
        private List<Overtime> rows;

        public List<Overtime> getRows() { return rows; }
    }

    @Override
    public String toString() {
        // Prints only code and msg, never the rows, unlike HourlyWorkResult and PriceTypeResult.
        return "OverTimeResult{code=" + code + ", msg='" + msg + "'}";
    }
}
