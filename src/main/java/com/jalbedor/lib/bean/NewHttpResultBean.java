package com.jalbedor.lib.bean;

/**
 * Ad configuration; its {@link IsOrderData} lists (stored as JSON under "NewsFeedData" and
 * "IncentiveVideoData") give the order in which the ad networks are tried.
 */
public class NewHttpResultBean {

    public static class IsOrderData {
        /** The ad network of this step. */
        private int sdktype;

        public int getSdktype() {
            return sdktype;
        }

        public void setSdktype(int sdktype) {
            this.sdktype = sdktype;
        }
    }
}
