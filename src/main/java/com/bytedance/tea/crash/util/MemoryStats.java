package com.bytedance.tea.crash.util;

import android.app.ActivityManager;

/** System memory figures for crash reports. */
final class MemoryStats {
    private MemoryStats() {
    }

    static long getTotalMem(ActivityManager.MemoryInfo info) {
        return info.totalMem;
    }
}
