// Stand-in for the Pangle ad SDK's loader (com.bytedance.sdk.openadsdk.TTAdNative): every load answers, on the main thread, that there is no ad.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    public static final int NO_AD = -1;
    private static final String NO_AD_MSG = "no ad (stand-in SDK)";

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    /**
     * The real SDK fetches an ad and may call onRewardVideoAdLoad and the cached callbacks; this
     * stub never calls them.
     */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) { post(() -> listener.onError(NO_AD, NO_AD_MSG)); }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) { post(() -> listener.onError(NO_AD, NO_AD_MSG)); }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) { post(() -> listener.onError(NO_AD, NO_AD_MSG)); }
}
