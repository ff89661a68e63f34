/*
 * Holds one overtime entry: its date, its length as separate hour and minute counts, pay multiple,
 * start time, adjustment-subsidy note and amount, note, kind, time off in lieu and hourly rate,
 * plus sync fields for record ID, user, versions and creation time. The entry fields are public,
 * so callers can read and write them directly as well as through the accessors. multiple and type
 * start as enum constant names from Constents. Only getPriceSubsidy changes a value on the way
 * out; every other accessor passes the field through unchanged.
 */
package com.example.a14409.overtimerecord.entity.original;

import android.text.TextUtils;

import com.example.a14409.overtimerecord.utils.Constents;

import java.io.Serializable;

/**
 * 加班实体类
 */
public class Overtime implements Serializable {


    /**
     * A fixed serialVersionUID means adding or removing fields does not by itself make previously
     * serialized instances unreadable; changing this number does.
     */
    private static final long serialVersionUID = 1153406230840896280L;
   /*
     自增长id
     */
   public   Long OvertimeId;
    /**
     * 日期
     */
    public   String date;
    /**
     * 小时
     */
    public   int hour;
    /**
     * 分钟
     */
    public int minute;
    /**
     * 加班倍率
     */
    public String  multiple = Constents.OverTime.WEEKEND.name();

    /**
     * 加班起始时间
     */
    public String time;
    /**
     * 调时补助说明
     */
    public String classes;
    /**
     * 调时补助金额
     */
    public String priceSubsidy;
    /**
     * 加班备注
     */
    public String remake;
    /**
     * 加班种类
     */
    public String type = Constents.OverTime_Type.WORK.name();
    /**
     * 调休时长
     */
    public String vacation;
    /**
     * 小时金额
     */
    public int hourMoney;


    /************数据库交接需要的一些基本数据类型***********************/
    /**
     * 交接记录表ID
     *
     */
    private  String Overtime_ID ;
    /**
     *  用户ID
     */
    private  String UserId;
    /**
     *  最后使用版本号
     */
    private int LastVersion;
    /**
     *  当前版本号
     */
    private int Version;
    /**
     *  创建时间
     */
    private String CreateDT;

    /**
     * The hourly amount is an int, so it holds only whole units.
     */
    public int getHourMoney() {
        return hourMoney;
    }

    public void setHourMoney(int hourMoney) {
        this.hourMoney = hourMoney;
    }

    public String getPriceSubsidy() {
        // TextUtils.isEmpty is true for both null and "", so an unset subsidy reads as "0" and
        // callers can parse it as a number. For example, null gives "0" and "15" gives "15", while
        // " " is not empty and is returned as is. Reading the public field directly skips this
        // default.
        if(TextUtils.isEmpty(priceSubsidy)){
            return  "0";
        }
        return priceSubsidy;
    }

    public void setPriceSubsidy(String priceSubsidy) {
        this.priceSubsidy = priceSubsidy;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    /**
     * A boxed Long, so it stays null until set rather than defaulting to 0.
     */
    public Long getOvertimeId() {
        return OvertimeId;
    }

    public void setOvertimeId(Long overtimeId) {
        OvertimeId = overtimeId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getHour() {
        return hour;
    }

    /**
     * Hour and minute are stored independently. Neither setter carries overflow, so setMinute(90)
     * leaves hour unchanged.
     */
    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getMultiple() {
        return multiple;
    }

    /**
     * Starts as Constents.OverTime.WEEKEND.name(). The setter accepts any string without checking
     * it against that enum's names.
     */
    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getClasses() {
        return classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public String getType() {
        return type;
    }

    /**
     * Starts as Constents.OverTime_Type.WORK.name(). Like multiple, it is not checked against the
     * enum names.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getVacation() {
        return vacation;
    }

    public void setVacation(String vacation) {
        this.vacation = vacation;
    }

    public String getOvertime_ID() {
        return Overtime_ID;
    }

    public void setOvertime_ID(String overtime_ID) {
        Overtime_ID = overtime_ID;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getLastVersion() {
        return LastVersion;
    }

    public void setLastVersion(int lastVersion) {
        LastVersion = lastVersion;
    }

    public int getVersion() {
        return Version;
    }

    public void setVersion(int version) {
        Version = version;
    }

    public String getCreateDT() {
        return CreateDT;
    }

    public void setCreateDT(String createDT) {
        CreateDT = createDT;
    }

    @Override
    public String toString() {
        // Prints the raw priceSubsidy field, so an unset subsidy shows as 'null' here while
        // getPriceSubsidy returns "0".
        return "Overtime{" +
                "OvertimeId=" + OvertimeId +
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
                ", Overtime_ID='" + Overtime_ID + '\'' +
                ", UserId='" + UserId + '\'' +
                ", LastVersion=" + LastVersion +
                ", Version=" + Version +
                ", CreateDT='" + CreateDT + '\'' +
                '}';
    }
}
