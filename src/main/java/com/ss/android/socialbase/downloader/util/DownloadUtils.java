package com.ss.android.socialbase.downloader.util;

import com.ss.android.socialbase.downloader.setting.ConfigManager;

/** Feature bits of the downloader, read from the global setting "feature_flags" (0: none set). */
public class DownloadUtils {
    public static final String KEY_FLAGS = "feature_flags";

    public static boolean hasFlag(int flag) {
        return (ConfigManager.getGlobal().optInt(KEY_FLAGS, 0) & flag) != 0;
    }

    public static boolean isFeatureEnabled(int flag) {
        return hasFlag(flag);
    }

    public static boolean isFlagEnabled(int flag) {
        return hasFlag(flag);
    }
}
