/*
 * Serializable set of salary settings: monthly base salary, working days per month and working
 * hours, plus a multiplier and a wage for each of weekday, weekend and holiday overtime, custom
 * overtime and leave wages, the user id and a version pair. Money fields are BigDecimal while
 * multipliers and day counts are double; each has a getter and setter, and toString prints
 * everything except pkgname.
 */
package com.example.a14409.overtimerecord.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class SalarySettingRequest implements Serializable {
    /**
     * Fixed explicitly, so serialized settings stay readable as long as this value is unchanged.
     */
    private static final long serialVersionUID = -6923686216250351603L;

    private String pkgname;

    //基础工资
    private BigDecimal monthBaseSalary;
    //月工作天数
    private double monthAttendanceDay;
    //工作时长
    private String workHours;

    //平日加班倍数
    private double workMultiple;
    //平日加班工资
    private BigDecimal workSalary;

    //周末加班倍数
    private double weekMultiple;
    //周末加班工资
    private BigDecimal weekSalary;

    //节假日加班倍数
    private double holidayMultiple;
    //节假日加班工资
    private BigDecimal holidaySalary;
    //自定义加班工资
    private BigDecimal customOverSalary;

    //自定义请假工资
    private BigDecimal customLeaveSalary;

    private String userId;

    private int lastVersion;

    private int version;

    public String getPkgname() {
        return pkgname;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public String getWorkHours() {
        return workHours;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public BigDecimal getMonthBaseSalary() {
        return monthBaseSalary;
    }

    public void setMonthBaseSalary(BigDecimal monthBaseSalary) {
        this.monthBaseSalary = monthBaseSalary;
    }

    public double getMonthAttendanceDay() {
        return monthAttendanceDay;
    }

    public void setMonthAttendanceDay(double monthAttendanceDay) {
        this.monthAttendanceDay = monthAttendanceDay;
    }

    public double getWorkMultiple() {
        return workMultiple;
    }

    /**
     * No range check: zero or negative multipliers are stored as given.
     */
    public void setWorkMultiple(double workMultiple) {
        this.workMultiple = workMultiple;
    }

    public BigDecimal getWorkSalary() {
        return workSalary;
    }

    public void setWorkSalary(BigDecimal workSalary) {
        this.workSalary = workSalary;
    }

    public double getWeekMultiple() {
        return weekMultiple;
    }

    public void setWeekMultiple(double weekMultiple) {
        this.weekMultiple = weekMultiple;
    }

    public BigDecimal getWeekSalary() {
        return weekSalary;
    }

    public void setWeekSalary(BigDecimal weekSalary) {
        this.weekSalary = weekSalary;
    }

    public double getHolidayMultiple() {
        return holidayMultiple;
    }

    public void setHolidayMultiple(double holidayMultiple) {
        this.holidayMultiple = holidayMultiple;
    }

    public BigDecimal getHolidaySalary() {
        return holidaySalary;
    }

    public void setHolidaySalary(BigDecimal holidaySalary) {
        this.holidaySalary = holidaySalary;
    }

    public BigDecimal getCustomOverSalary() {
        return customOverSalary;
    }

    public void setCustomOverSalary(BigDecimal customOverSalary) {
        this.customOverSalary = customOverSalary;
    }

    public BigDecimal getCustomLeaveSalary() {
        return customLeaveSalary;
    }

    public void setCustomLeaveSalary(BigDecimal customLeaveSalary) {
        this.customLeaveSalary = customLeaveSalary;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
     * A null BigDecimal prints as null; e.g. monthBaseSalary set to new BigDecimal("5000.00")
     * prints as monthBaseSalary=5000.00, keeping its scale.
     */
    @Override
    public String toString() {
        return "SalarySettingRequest{" +
                "monthBaseSalary=" + monthBaseSalary +
                ", monthAttendanceDay=" + monthAttendanceDay +
                ", workHours='" + workHours + '\'' +
                ", workMultiple=" + workMultiple +
                ", workSalary=" + workSalary +
                ", weekMultiple=" + weekMultiple +
                ", weekSalary=" + weekSalary +
                ", holidayMultiple=" + holidayMultiple +
                ", holidaySalary=" + holidaySalary +
                ", customOverSalary=" + customOverSalary +
                ", customLeaveSalary=" + customLeaveSalary +
                ", userId='" + userId + '\'' +
                ", lastVersion=" + lastVersion +
                ", version=" + version +
                '}';
    }

}
