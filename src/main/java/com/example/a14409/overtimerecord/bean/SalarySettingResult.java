/*
 * Response wrapper whose data is a single SalarySetting, the same entity kept in the SalarySetting
 * table; toString omits data.
 */
package com.example.a14409.overtimerecord.bean;

import com.example.a14409.overtimerecord.entity.original.SalarySetting;

/**
 * {code, data: SalarySetting}
 */
public class SalarySettingResult {
    private int code;
    private String msg;
    private SalarySetting data;

    public int getCode() { return code; }

    public SalarySetting getData() { return data; }

    @Override
    public String toString() {
        return "SalarySettingResult{code=" + code + ", msg='" + msg + "'}";
    }
}
