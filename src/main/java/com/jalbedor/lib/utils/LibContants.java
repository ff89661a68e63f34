/*
 * Holds three service base addresses, each read once when the class loads, so changing the system
 * property afterwards has no effect; each ends in a slash so a path can be appended directly.
 */
package com.jalbedor.lib.utils;

/**
 * 服务地址。系统属性 overtimerecord.server（如 http://127.0.0.1:8080）给出时全部指向该服务。
 */
public class LibContants {
    public static String BASE_URL_CS = System.getProperty("overtimerecord.server", "https://cs.backend.example") + "/";
    public static String BASE_URL_L = System.getProperty("overtimerecord.server", "https://log.backend.example") + "/";
    public static String BASE_URL_S = System.getProperty("overtimerecord.server", "https://s.backend.example") + "/";
}
