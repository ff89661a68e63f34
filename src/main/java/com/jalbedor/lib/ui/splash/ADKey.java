/*
 * Preference keys for the ad switches and frequency settings, read through SPStaticUtils.
 * SplashActivityLifecycleCallBack reads ISOPENAD and ISOPENCLOSEAPPAD, and it joins
 * OPENCLOSEAPPADNUM to the current date, so that count is stored per day.
 */
package com.jalbedor.lib.ui.splash;

public class ADKey {
    public static final String ISOPENAD = "is_open_ad";//是否开启广告
    public static final String ISADODDER = "is_ad_order";//是否需要打乱顺序
    public static final String ad_inter_start_time = "ad_inter_start_time";//广告频率控制------插页间隔时间
    public static final String ad_filter_start_time = "ad_filter_start_time";//广告频率控制------黑图间隔时间
    public static final String ad_filter_duration = "ad_filter_duration";//广告频率控制------显示时间
    public static final String ad_filter = "ad_filter";//广告频率控制----频率
    public static final String ad_filter_count = "ad_filter_count";              //连出次数
    public static final String ad_filter_count_now = "ad_filter_count_now";            //已经出了多少次了

    public static final String OPENCLOSEAPPADNUM = "Close_App_isOpen_ad_Num";//关闭app开屏点击数量
    public static final String ISOPENCLOSEAPPAD = "Close_App_isOpen_ad";//是否开启关闭app开屏

}
