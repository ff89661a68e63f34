package com.example.a14409.overtimerecord.utils;

import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.bean.TabBean;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;

import java.util.List;

/**
 * App-wide constants and shared state: theme keys, ad switches, rows kept for merging after a
 * login, the last computed pay-period totals, and the two overtime enums stored by name().
 */
public class Constents {

    /** SPStaticUtils key of the chosen theme, and its two values (red is the default). */
    public static final String theme_set = "theme_set";
    public static final String theme_red = "red";
    public static final String theme_blue = "blue";
    /** Set when the theme changed, so base.BaseActivity re-themes on resume. */
    public static boolean theme_change = false;

    /** Ad switches, reset to true on every start through the splash. */
    public static boolean showHomeAD = true;
    public static boolean showInsertAd = true;
    public static boolean showMyBannerAD = true;
    public static boolean showHomeBannerAD = true;
    /** True once the splash has opened the main screen without a user action. */
    public static boolean noOperate = false;

    /** Local rows taken before a login, so they can be merged afterwards. */
    public static List<HourlyWorkBean> hourlyWorksForMerge;
    public static List<PriceTypeBean> priceTypeBeansForMerge;
    /** Last navigation list from the config host. */
    public static List<TabBean> tabBeanList;

    /** Hours and income of the current pay period as text ("3.75"), set by the home calendar. */
    public static String work_time_month = "0.00";
    public static String income_month = "0.00";

    /**
     * Overtime rate bucket, stored by name() in Overtime.multiple: WEEKEND = weekday, SUNDAY =
     * rest day, FESTIVAL = holiday, OTHER = own rate in Overtime.hourMoney. Each names the
     * SaveShare key of its hourly overtime pay (the SalarySetting field of the same name).
     */
    public enum OverTime {
        WEEKEND("WorkSalary"), SUNDAY("WeekSalary"), FESTIVAL("HolidaySalary"), OTHER("CustomOverSalary");

        private final String moneyKey;

        OverTime(String moneyKey) {
            this.moneyKey = moneyKey;
        }

        public String getMoneyKey() {
            return moneyKey;
        }
    }

    /** Record kind, stored by name() in Overtime.type: overtime worked or leave taken. */
    public enum OverTime_Type {
        WORK, LEAVE
    }
}
