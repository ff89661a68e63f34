// Stand-in for the Pangle ad SDK's request (com.bytedance.sdk.openadsdk.AdSlot): settings are accepted and unused.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String id) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setAdLoadType(TTAdLoadType type) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setMediaExtra(String extra) { return this; }
        /**
         * build returns a blank AdSlot whatever was set here, unlike the SDK's, whose slot carries
         * the code id, sizes and count.
         */
        public AdSlot build() { return new AdSlot(); }
    }
}
