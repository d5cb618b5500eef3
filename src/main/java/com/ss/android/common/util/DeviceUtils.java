package com.ss.android.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.io.File;

/** Process, ROM and storage facts for the app-log code. */
public class DeviceUtils {
    /** The app's private data directory (crash and event files live there). */
    public static File getDataDir(Context context) {
        return context.getFilesDir();
    }

    /** The app can run the app-log work in this process: a context is at hand. */
    public static boolean isAvailable(Context context) {
        return context != null;
    }

    /** This is the app's main process (its name is the package name). */
    public static boolean isPrimary(Context context) {
        if (context == null) return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) return true;
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) return context.getPackageName().equals(info.processName);
        }
        return true;
    }

    /** The channel the app was installed from, as its meta-data "channel" tells, or "". */
    public static String getChannel(Context context) {
        try {
            Object v = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), 128).metaData.get("channel");
            return v == null ? "" : String.valueOf(v);
        } catch (Exception ex) {
            return "";
        }
    }

    /** A vendor ROM whose display id differs from the plain build. */
    public static boolean isCustomRom() {
        return Build.DISPLAY != null && !Build.DISPLAY.equals(Build.ID);
    }

    public static boolean isAlternativeRom() {
        return Build.MANUFACTURER != null && !Build.MANUFACTURER.equalsIgnoreCase(Build.BRAND);
    }

    public static String getRomInfo() {
        return Build.DISPLAY;
    }

    public static boolean isMarkedRom(String romName) {
        return romName != null && romName.toLowerCase().contains(Build.MANUFACTURER.toLowerCase());
    }
}
