package com.jalbedor.lib.ui.splash;

import com.jalbedor.baselibrary.utils.ApiUtils;

/**
 * Reports one ad event. sdkType: 2 GDT, 3 CSJ, 5 Baidu, 6 KS; pageType: 4 message, 5 quit feed,
 * 6 reward video; eventType: 0 request, 1 fill, 5 show, 500 quit without ad, and so on.
 */
public class AdHttpHolderUtils {

    public static void report(int sdkType, int pageType, int eventType) {
        ApiUtils.report("ad_event", "sdk=" + sdkType, "page=" + pageType, "event=" + eventType);
    }
}
