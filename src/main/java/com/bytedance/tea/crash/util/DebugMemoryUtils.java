package com.bytedance.tea.crash.util;

import android.os.Debug;

/** Totals of a process's memory that Debug.MemoryInfo computes but doesn't publish; 0 where unreadable. */
final class DebugMemoryUtils {
    private DebugMemoryUtils() {
    }

    private static int call(Debug.MemoryInfo info, String method) {
        try {
            return (Integer) Debug.MemoryInfo.class.getMethod(method).invoke(info);
        } catch (Throwable t) {
            return 0;
        }
    }

    static int getTotalPrivateClean(Debug.MemoryInfo info) {
        return call(info, "getTotalPrivateClean");
    }

    static int getTotalSharedClean(Debug.MemoryInfo info) {
        return call(info, "getTotalSharedClean");
    }

    static int getTotalSwappablePss(Debug.MemoryInfo info) {
        return call(info, "getTotalSwappablePss");
    }
}
