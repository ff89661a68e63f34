/*
 * Response wrapper carrying one WageStatistics as data; callers read code and getData(), while
 * toString prints only code and msg.
 */
package com.example.a14409.overtimerecord.bean;

import com.example.a14409.overtimerecord.entity.original.WageStatistics;

/**
 * {code, data: WageStatistics}
 */
public class WageStatisticsResult {
    private int code;
    private String msg;
    private WageStatistics data;

    public int getCode() { return code; }

    public WageStatistics getData() { return data; }

    @Override
    public String toString() {
        return "WageStatisticsResult{code=" + code + ", msg='" + msg + "'}";
    }
}
