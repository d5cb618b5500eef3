package com.ss.android.common.applog;

import android.os.Debug;

class MemoryInfoUtils {
    static int getTotalPrivateClean(Debug.MemoryInfo info) {
        return info.getTotalPrivateClean();
    }

    static int getTotalSharedClean(Debug.MemoryInfo info) {
        return info.getTotalSharedClean();
    }

    static int getTotalSwappablePss(Debug.MemoryInfo info) {
        return info.getTotalSwappablePss();
    }
}
