/*
 * When the rewarded video is requested, it reapplies AutoSize density to the top activity, if
 * there is one, then initialises the video ad with a null argument and logs.
 */
package com.example.a14409.overtimerecord.utils;

import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.jalbedor.lib.utils.VideoHelpAdUtils;
import com.jalbedor.login.ui.interFace.SlVideoSDKInterface;

import me.jessyan.autosize.AutoSize;

public class SlVideoSDKCallBack implements SlVideoSDKInterface {
    @Override
    public void openSlVideo() {
        if (ActivityUtils.getTopActivity() != null) {
            AutoSize.autoConvertDensityOfGlobal(ActivityUtils.getTopActivity());
        }
        VideoHelpAdUtils.initVideoAd(null);
        Log.d("mrs", "=============下发的激励视频顺序是============SlVideoSDKCallBack");
    }
}
