/*
 * Ad stand-in: the banner ad networks are not rebuilt. No banner is ever filled, so the container
 * is left empty (it takes no room) and neither callback is called; a VIP user gets no banner space.
 */
package com.jalbedor.lib.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class BannerADUtils {
    private static final BannerADUtils INSTANCE = new BannerADUtils();

    public static BannerADUtils getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String csjId, String gdtId, long ksId, OnBannerClick onBannerClick, boolean isVip, ViewGroup container) {
        container.removeAllViews();
        if (isVip) {
            container.setVisibility(View.GONE);
        }
    }

    public interface OnBannerClick {
        void close();

        void goToVIP();
    }
}
