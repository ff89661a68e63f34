// Stand-in for the calendar library's day value (com.haibin.calendarview.Calendar): one day (month 1-based) and its marks.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Unlike the library's Calendar, whose equals compares year, month and day, this stub keeps Object
 * identity, so compare days by their toString() keys.
 */
public class Calendar {
    private int year, month, day, schemeColor;
    private String scheme;
    private List<Scheme> schemes;
    boolean currentMonth = true;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public List<Scheme> getSchemes() { return schemes; }

    public void addScheme(Scheme s) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(s);
    }

    boolean hasScheme() {
        return (schemes != null && !schemes.isEmpty()) || (scheme != null && !scheme.isEmpty());
    }

    /** Takes over the marks of the given day, or clears them when it is null. */
    void copySchemes(Calendar from) {
        schemeColor = from == null ? 0 : from.schemeColor;
        scheme = from == null ? null : from.scheme;
        schemes = from == null ? null : from.schemes;
    }

    java.util.Calendar toJava() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    static Calendar of(java.util.Calendar c) {
        Calendar d = new Calendar();
        d.year = c.get(java.util.Calendar.YEAR);
        d.month = c.get(java.util.Calendar.MONTH) + 1;
        d.day = c.get(java.util.Calendar.DAY_OF_MONTH);
        return d;
    }

    static Calendar today() { return of(java.util.Calendar.getInstance()); }

    /** Start of the day in local time. */
    public long getTimeInMillis() { return toJava().getTimeInMillis(); }

    /** 0 = Sunday … 6 = Saturday. */
    public int getWeek() { return toJava().get(java.util.Calendar.DAY_OF_WEEK) - 1; }

    public boolean isCurrentDay() { return toString().equals(today().toString()); }

    /** Whether the day belongs to the month that its grid shows. */
    public boolean isCurrentMonth() { return currentMonth; }

    /** The day's key, yyyyMMdd. */
    @Override
    public String toString() { return String.format(Locale.US, "%04d%02d%02d", year, month, day); }

    public static class Scheme {
        private int type;
        private String scheme;
        private Object obj;

        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getScheme() { return scheme; }
        public void setScheme(String scheme) { this.scheme = scheme; }
        public void setObj(Object obj) { this.obj = obj; }
    }
}
