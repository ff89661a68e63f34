package com.example.a14409.overtimerecord.utils;

/** State of the first full upload of local data after a login. */
public class SynUtils {

    /** True once UploadManager.checkAndUpload has started the full upload (SPUtil "isSynData"). */
    public static boolean isSynData() {
        return SPUtil.sp(null).getBoolean("isSynData", false);
    }
}
