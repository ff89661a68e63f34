/*
 * Response wrapper for the attendance setting; callers read code and data, and toString leaves
 * data out, printing only code and msg.
 */
package com.example.a14409.overtimerecord.bean;

/**
 * {code, data: AttendanceSetting}
 */
public class AttendanceSettingResult {
    private int code;
    private String msg;
    private AttendanceSetting data;

    public int getCode() { return code; }

    public AttendanceSetting getData() { return data; }

    @Override
    public String toString() {
        return "AttendanceSettingResult{code=" + code + ", msg='" + msg + "'}";
    }
}
