/*
 * Write-only delete request: setters fill the record's Overtime_ID and the UserId, and nothing
 * here reads them.
 */
package com.example.a14409.overtimerecord.bean;

/**
 * 删除加班记录请求
 */
public class OverTimeDeleteRequest {
    private String Overtime_ID;
    private String UserId;

    public void setOvertime_ID(String overtime_ID) { Overtime_ID = overtime_ID; }

    public void setUserId(String userId) { UserId = userId; }
}
