/*
 * Carries one month's wage figures: take-home pay, other subsidies and deductions, days of
 * personal leave, and text notes for the subsidies and deductions, plus user ID, version numbers
 * and creation time. Every field is public and every amount is text. The class does no parsing,
 * totalling or validation, so converting a value to a number is left to whoever reads it. The
 * accessors only pass values through, and toString prints every field.
 */
package com.example.a14409.overtimerecord.entity.original;

/**
 *      统计工资的实体类
 */
public class WageStatistics {

    /**
     *    月份
     */
    public String monthtime;
    /**
     *    实发工资
     */
    public String take_working;
    /**
     *    其他补贴
     */
    public String Other_subsidies;
    /**
     *   其他扣款
     */
    public String  other_deductions;
    /**
     *   事假天数
     */
    public String  leave_for_personal_affairs;

    /**
     *    补贴说明
     */
    public String  subsidyRemake;
    /**
     *    扣款说明
     */
    public String  deductionRemake;




    /************数据库交接需要的一些基本数据类型***********************/

    /**
     *  用户ID
     *
     */
    public  String UserId;
    /**
     *  最后使用版本号
     */
    public int LastVersion;
    /**
     *  当前版本号
     */
    public int Version;
    /**
     *  创建时间
     */
    public String CreateDT;

    /**
     * Month stored as text. Its format is not checked here.
     */
    public String getMonthtime() {
        return monthtime;
    }

    public void setMonthtime(String monthtime) {
        this.monthtime = monthtime;
    }

    /**
     * Take-home pay held as a String; empty or non-numeric text is stored and returned unchanged.
     */
    public String getTake_working() {
        return take_working;
    }

    public void setTake_working(String take_working) {
        this.take_working = take_working;
    }

    public String getOther_subsidies() {
        return Other_subsidies;
    }

    public void setOther_subsidies(String other_subsidies) {
        Other_subsidies = other_subsidies;
    }

    public String getOther_deductions() {
        return other_deductions;
    }

    public void setOther_deductions(String other_deductions) {
        this.other_deductions = other_deductions;
    }

    /**
     * The leave-day count is also a String, so "1.5" or "" pass through as given.
     */
    public String getLeave_for_personal_affairs() {
        return leave_for_personal_affairs;
    }

    public void setLeave_for_personal_affairs(String leave_for_personal_affairs) {
        this.leave_for_personal_affairs = leave_for_personal_affairs;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * LastVersion and Version are ints that default to 0 until set.
     */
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

    /**
     * The subsidy and deduction notes are free text stored next to the amounts they describe.
     * Nothing here ties a note to its amount.
     */
    public String getSubsidyRemake() {
        return subsidyRemake;
    }

    public void setSubsidyRemake(String subsidyRemake) {
        this.subsidyRemake = subsidyRemake;
    }

    public String getDeductionRemake() {
        return deductionRemake;
    }

    public void setDeductionRemake(String deductionRemake) {
        this.deductionRemake = deductionRemake;
    }

    @Override
    public String toString() {
        // Prints null fields as the word null, and prints amounts exactly as stored, since they
        // are strings.
        return "WageStatistics{" +
                "monthtime='" + monthtime + '\'' +
                ", take_working='" + take_working + '\'' +
                ", Other_subsidies='" + Other_subsidies + '\'' +
                ", other_deductions='" + other_deductions + '\'' +
                ", leave_for_personal_affairs='" + leave_for_personal_affairs + '\'' +
                ", subsidyRemake='" + subsidyRemake + '\'' +
                ", deductionRemake='" + deductionRemake + '\'' +
                ", UserId='" + UserId + '\'' +
                ", LastVersion=" + LastVersion +
                ", Version=" + Version +
                ", CreateDT='" + CreateDT + '\'' +
                '}';
    }
}
