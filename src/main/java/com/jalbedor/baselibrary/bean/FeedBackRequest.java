/*
 * Feedback entry whose four fields are set only by the constructor and have no getters, so they
 * leave the object only through field-based serialization such as Gson.
 */
package com.jalbedor.baselibrary.bean;

/**
 * 意见反馈请求
 */
public class FeedBackRequest {
    private String msg;
    private String contact;
    private String version;
    private String appVersion;

    public FeedBackRequest(String msg, String contact, String version, String appVersion) {
        this.msg = msg;
        this.contact = contact;
        this.version = version;
        this.appVersion = appVersion;
    }
}
