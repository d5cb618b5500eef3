package com.bytedance.sdk.openadsdk.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.bytedance.sdk.openadsdk.core.AdManager;

import java.util.List;

/** Helpers of the ad SDK's ads and events. */
public final class AdUtils {
    private AdUtils() {
    }

    /** The device facts as JSON text. */
    public static String getDeviceInfo() {
        return DeviceUtils.getDeviceInfo(AdManager.getContext()).toString();
    }

    /** The source reported when an event has no ad source of its own. */
    public static String getDefaultSource() {
        return "openadsdk";
    }

    /** Event payloads are sent as given text; null becomes empty. */
    public static String preprocess(String data) {
        return data == null ? "" : data;
    }

    /** Whether the given package's process is in the foreground. */
    public static boolean isAppForeground(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (packageName.equals(info.processName)) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** The event tag of an ad type (the TTAdNativeImpl type numbers). */
    public static String getTag(int adType) {
        switch (adType) {
            case 1:
                return "banner_ad";
            case 2:
                return "interaction";
            case 3:
                return "splash_ad";
            case 5:
                return "embeded_ad";
            case 7:
                return "rewarded_video";
            case 8:
                return "fullscreen_interstitial_ad";
            case 9:
                return "draw_ad";
            default:
                return "embeded_ad";
        }
    }
}
