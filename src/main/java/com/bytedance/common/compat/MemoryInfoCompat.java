package com.bytedance.common.compat;

import android.app.ActivityManager;

public class MemoryInfoCompat {
    public static long getTotalMem(ActivityManager.MemoryInfo info) {
        return info == null ? 0 : info.totalMem;
    }
}
