/*
 * Serializable monthly wage statistics entry holding the month, extra subsidies and deductions
 * with their notes, the user id and a version pair, exposed through getters and setters.
 */
package com.example.a14409.overtimerecord.bean;

import java.io.Serializable;

/**
 * Has no toString override, so logging an instance prints Object's class name and hash code.
 */
public class WageStatisticsRequest implements Serializable {
    private static final long serialVersionUID = 6419220599075590397L;

    private String pkgname;
    /**
     * The month is kept as a String, with no format check.
     */
    private String monthtime;
    private String userId;
    private int lastVersion;
    private int version;

    /**
     * Public as well as having accessors, so it can be changed directly without going through
     * setSubsidyRemake; the same holds for deductionRemake.
     */
    public String subsidyRemake;

    public   String deductionRemake;

    /**
     * Other subsidies and deductions are held as Strings, so amounts are not parsed or validated
     * on set.
     */
    private String other_subsidies;

    private String other_deductions;

    public String getPkgname() {
        return pkgname;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public void setMonthtime(String monthtime) {
        this.monthtime = monthtime;
    }

    public String getMonthtime() {
        return monthtime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    public int getLastVersion() {
        return lastVersion;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public void setOther_subsidies(String other_subsidies) {
        this.other_subsidies = other_subsidies;
    }

    public String getOther_subsidies() {
        return other_subsidies;
    }

    public void setOther_deductions(String other_deductions) {
        this.other_deductions = other_deductions;
    }

    public String getOther_deductions() {
        return other_deductions;
    }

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
}
