// Stand-in for the Pangle ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk): initialisation succeeds; no ad is ever served.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager MANAGER = new TTAdManager();
    private static boolean ready;

    public static TTAdManager getAdManager() { return MANAGER; }

    public static boolean isSdkReady() { return ready; }

    public static void init(Context context, TTAdConfig config) { ready = true; }

    public static void start(Callback callback) { callback.success(); }

    public static void updateAdConfig(TTAdConfig config) { }
}
