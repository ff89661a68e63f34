package com.jalbedor.lib.utils;

/**
 * Constants of the ad library.
 */
public class Contants {
    /** CSJ reward-video code id of the VIP video; empty: no such video. */
    public static String CSJ_VIP_ID = "";
}
