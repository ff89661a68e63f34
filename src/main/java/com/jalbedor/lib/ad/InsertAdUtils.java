/*
 * Ad stand-in: the interstitial ad networks are not rebuilt. No interstitial is ever shown, so
 * there is never one to close.
 */
package com.jalbedor.lib.ad;

public class InsertAdUtils {
    private static final InsertAdUtils INSTANCE = new InsertAdUtils();

    public static InsertAdUtils getInstance() {
        return INSTANCE;
    }

    public void closeAd() {
    }
}
