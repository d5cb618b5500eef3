package com.bytedance.tea.crash.upload;

/** Upload settings: the network kinds reports are sent over, and whether the ROM's hook was found. */
public final class UploadConfig {
    public static volatile boolean hookInstalled;

    private UploadConfig() {
    }

    public enum NetworkType {
        NONE,
        MOBILE,
        MOBILE_2G,
        MOBILE_3G,
        MOBILE_4G,
        WIFI
    }
}
