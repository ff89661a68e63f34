/*
 * Body of the switch calls getOpenADRequest and getAppSwtichMusic, assembled through the nested
 * Builder. Fields whose setter is never called stay null.
 */
package com.jalbedor.baselibrary.bean;

/**
 * 开关配置请求
 */
public class WebRequest {
    private String appName;
    private String appVersion;
    private String channel;
    private String deviceId;
    private String packageName;
    private String switchType;

    public static class Builder {
        /**
         * The builder fills one WebRequest in place, and build() returns that same object, so each
         * builder yields one request and setters called after build() still change it.
         */
        private final WebRequest r = new WebRequest();

        public Builder setAppName(String v) { r.appName = v; return this; }

        public Builder setAppVersion(String v) { r.appVersion = v; return this; }

        public Builder setChannel(String v) { r.channel = v; return this; }

        public Builder setDeviceId(String v) { r.deviceId = v; return this; }

        public Builder setPackageName(String v) { r.packageName = v; return this; }

        public Builder setSwitchType(String v) { r.switchType = v; return this; }

        public WebRequest build() { return r; }
    }
}
