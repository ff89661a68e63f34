/*
 * Serializable holder for one overtime entry: date, hours and minutes, multiplier, overtime and
 * vacation type, subsidy amount, hourly wage and note, plus user and record identifiers and a pair
 * of version numbers. All state sits in plain fields with getter and setter pairs, and toString
 * prints the entry for logging.
 */
package com.example.a14409.overtimerecord.bean;

import java.io.Serializable;

public class OverTimeRequest implements Serializable {
    /**
     * Fixed so the serialized form does not depend on a generated id; changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 3824141620067917623L;
    private String pkgname;
    private String overtime_ID;
    private String userId;
    private int lastVersion;
    private int version;
    /**
     * Boxed Long, unlike the other numeric fields, so it stays null until set, apart from the
     * string overtime_ID above.
     */
    private Long overtimeId;

    //日期
    private String date;

    //时
    private int hour;
    //分
    private int minute;
    //倍数
    private String multiple;
    //时间
    private String time;
    //类型
    private String classes;
    //补贴金额
    private String priceSubsidy;
    //备注
    private String remake;
    //加班类型
    private String type;
    //假期类型
    private String vacation;
    //小时工资
    private int hourMoney;

    public String getPkgname() {
        return pkgname;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public String getOvertime_ID() {
        return overtime_ID;
    }

    public void setOvertime_ID(String overtime_ID) {
        this.overtime_ID = overtime_ID;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setOvertimeId(Long overtimeId) {
        this.overtimeId = overtimeId;
    }

    public Long getOvertimeId() {
        return overtimeId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    /**
     * No range check on hour or minute: any int is stored, so callers must keep them in range,
     * e.g. 2 h 30 min as hour=2 and minute=30.
     */
    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getHour() {
        return hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * The multiplier and the subsidy are kept as text, so any parsing to numbers happens outside
     * this class.
     */
    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public String getClasses() {
        return classes;
    }

    public void setPriceSubsidy(String priceSubsidy) {
        this.priceSubsidy = priceSubsidy;
    }

    public String getPriceSubsidy() {
        return priceSubsidy;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public String getRemake() {
        return remake;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setVacation(String vacation) {
        this.vacation = vacation;
    }

    public String getVacation() {
        return vacation;
    }

    /**
     * Stored as int, so the hourly wage holds whole amounts only; a fraction such as 25.5 cannot
     * be set here.
     */
    public void setHourMoney(int hourMoney) {
        this.hourMoney = hourMoney;
    }

    public int getHourMoney() {
        return hourMoney;
    }

    public int getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Leaves out pkgname and overtime_ID, so two requests that differ only in those print the
     * same.
     */
    @Override
    public String toString() {
        return "OverTimeRequest{" +
                "userId='" + userId + '\'' +
                ", lastVersion=" + lastVersion +
                ", version=" + version +
                ", overtimeId=" + overtimeId +
                ", date='" + date + '\'' +
                ", hour=" + hour +
                ", minute=" + minute +
                ", multiple='" + multiple + '\'' +
                ", time='" + time + '\'' +
                ", classes='" + classes + '\'' +
                ", priceSubsidy='" + priceSubsidy + '\'' +
                ", remake='" + remake + '\'' +
                ", type='" + type + '\'' +
                ", vacation='" + vacation + '\'' +
                ", hourMoney=" + hourMoney +
                '}';
    }
}
