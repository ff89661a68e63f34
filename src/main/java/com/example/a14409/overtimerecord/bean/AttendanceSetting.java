/*
 * Read-only holder for the attendance setting carried by AttendanceSettingResult: three ints, each
 * exposed by a getter and none by a setter.
 */
package com.example.a14409.overtimerecord.bean;

/**
 * 考勤设置：工资周期的起始日（data of AttendanceSettingResult）
 */
public class AttendanceSetting {
    private int AttendanceSplit;
    private int Version;
    private int LastVersion;

    public int getAttendanceSplit() { return AttendanceSplit; }

    public int getVersion() { return Version; }

    public int getLastVersion() { return LastVersion; }
}
