/*
 * Response for reward-video material: a code plus a nested Data of three strings, all readable
 * only through getters.
 */
package com.example.a14409.overtimerecord.bean;

/**
 * 激励视频素材 {code, data: {video, dplink, banner_02}}
 */
public class RewardVideoBean {
    private int code;
    private Data data;

    public int getCode() { return code; }

    public Data getData() { return data; }

    /**
     * Nothing here checks that the three strings are present, so a getter returns null for any
     * field never set.
     */
    public static class Data {
        private String video;
        private String dplink;
        private String banner_02;

        public String getVideo() { return video; }

        public String getDplink() { return dplink; }

        public String getBanner_02() { return banner_02; }
    }

    @Override
    public String toString() {
        // Prints only code, leaving out the three strings.
        return "RewardVideoBean{code=" + code + "}";
    }
}
