package com.bytedance.sdk.adnet.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.bytedance.sdk.adnet.AdNetManager;

import java.util.List;

/** Process facts for the ad network layer. */
public final class PlatformUtils {
    private PlatformUtils() {
    }

    public static boolean isMainProcess(Context context) {
        String name = context.getApplicationInfo().processName;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return info.processName.equals(name);
                }
            }
        }
        return true;
    }

    /** Whether the host has given the config provider the fetcher needs. */
    public static boolean isRegistered(Context context) {
        try {
            return AdNetManager.getStackProvider() != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
