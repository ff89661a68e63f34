package com.jalbedor.lib.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.jalbedor.ad.AdVideoFactory;

public class VideoHelpAdUtils {

    /** Loads and shows the reward video over activity, or over the top activity when null. */
    public static void initVideoAd(Activity activity) {
        AdVideoFactory.init(activity != null ? activity : ActivityUtils.getTopActivity());
    }
}
