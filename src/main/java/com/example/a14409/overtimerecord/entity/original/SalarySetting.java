/*
 * Holds one settings record as private fields behind plain getters and setters, with no logic of
 * its own. Only Id, LastVersion and Version are numeric. Every amount, multiple, day count and
 * hour figure is a String, so parsing and any arithmetic on them fall to the code that reads this
 * object.
 */
package com.example.a14409.overtimerecord.entity.original;

/**
 * A user's salary setting (the local twin of SalarySettingRequest): monthly base pay, attendance days,
 * work hours and the multiple and hourly pay of weekday, weekend and holiday overtime, all kept as text.
 */
public class SalarySetting {
    /**
     * A primitive long, so a fresh instance reads 0 rather than null.
     */
    private long Id;
    private String UserId;
    /**
     * Plain ints that default to 0; nothing in this class relates LastVersion to Version.
     */
    private int LastVersion;
    private int Version;
    private String CreateDT;
    /**
     * Text, not a number: a blank or non-numeric value is kept as given, and a caller parsing it
     * must handle that and null.
     */
    private String MonthBaseSalary;
    private String MonthAttendanceDay;
    private String WorkMultiple;
    private String WorkSalary;
    private String WeekMultiple;
    private String WeekSalary;
    private String HolidayMultiple;
    private String HolidaySalary;
    /**
     * CustomOverSalary and CustomLeaveSalary are text as well, with no format fixed by this class.
     */
    private String CustomOverSalary;
    private String CustomLeaveSalary;
    private String WorkHours;

    /**
     * Each accessor copies the value or reference in or out unchanged; no setter checks, trims or
     * converts its argument.
     */
    public long getId() { return Id; }
    public void setId(long id) { Id = id; }
    public String getUserId() { return UserId; }
    public void setUserId(String userId) { UserId = userId; }
    public int getLastVersion() { return LastVersion; }
    public void setLastVersion(int lastVersion) { LastVersion = lastVersion; }
    public int getVersion() { return Version; }
    public void setVersion(int version) { Version = version; }
    public String getCreateDT() { return CreateDT; }
    public void setCreateDT(String createDT) { CreateDT = createDT; }
    public String getMonthBaseSalary() { return MonthBaseSalary; }
    public void setMonthBaseSalary(String monthBaseSalary) { MonthBaseSalary = monthBaseSalary; }
    public String getMonthAttendanceDay() { return MonthAttendanceDay; }
    public void setMonthAttendanceDay(String monthAttendanceDay) { MonthAttendanceDay = monthAttendanceDay; }
    public String getWorkMultiple() { return WorkMultiple; }
    public void setWorkMultiple(String workMultiple) { WorkMultiple = workMultiple; }
    public String getWorkSalary() { return WorkSalary; }
    public void setWorkSalary(String workSalary) { WorkSalary = workSalary; }
    public String getWeekMultiple() { return WeekMultiple; }
    public void setWeekMultiple(String weekMultiple) { WeekMultiple = weekMultiple; }
    public String getWeekSalary() { return WeekSalary; }
    public void setWeekSalary(String weekSalary) { WeekSalary = weekSalary; }
    public String getHolidayMultiple() { return HolidayMultiple; }
    public void setHolidayMultiple(String holidayMultiple) { HolidayMultiple = holidayMultiple; }
    public String getHolidaySalary() { return HolidaySalary; }
    public void setHolidaySalary(String holidaySalary) { HolidaySalary = holidaySalary; }
    public String getCustomOverSalary() { return CustomOverSalary; }
    public void setCustomOverSalary(String customOverSalary) { CustomOverSalary = customOverSalary; }
    public String getCustomLeaveSalary() { return CustomLeaveSalary; }
    public void setCustomLeaveSalary(String customLeaveSalary) { CustomLeaveSalary = customLeaveSalary; }
    public String getWorkHours() { return WorkHours; }
    public void setWorkHours(String workHours) { WorkHours = workHours; }
}
