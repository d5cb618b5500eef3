package com.bytedance.common.compat;

import android.app.ActivityManager;

public class ActivityManagerCompat {
    public static int getLargeMemoryClass(ActivityManager am) {
        return am == null ? 0 : am.getLargeMemoryClass();
    }
}
