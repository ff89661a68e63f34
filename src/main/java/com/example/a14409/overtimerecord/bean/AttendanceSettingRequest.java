/*
 * Mutable request body for uploading the attendance setting; callers fill it through setters, and
 * only userId and version can be read back.
 */
package com.example.a14409.overtimerecord.bean;

/**
 * 考勤设置上传请求
 */
public class AttendanceSettingRequest {
    private String userId;
    private int version;
    private int lastVersion;
    /**
     * Start and end are held as plain strings; nothing here checks their format or their order.
     */
    private String startTime;
    private String endTime;

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public int getVersion() { return version; }

    public void setVersion(int version) { this.version = version; }

    public void setLastVersion(int lastVersion) { this.lastVersion = lastVersion; }

    public void setStartTime(String startTime) { this.startTime = startTime; }

    public void setEndTime(String endTime) { this.endTime = endTime; }
}
