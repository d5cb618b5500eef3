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

    /** Opens an address in the system (a browser for web addresses); false when nothing can open it. */
    public static boolean openTarget(Context context, String url) {
        if (context == null || android.text.TextUtils.isEmpty(url)) {
            return false;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Whether the ad is a draw (vertical full-screen video) ad. */
    public static boolean isDrawAd(com.bytedance.sdk.openadsdk.core.model.AdInfo ad) {
        return ad != null && ad.getImageMode() == 15;
    }

    /** The ad's code id as a number (0 when it is not one); the settings keep their policies by it. */
    public static int getSourceType(String codeId) {
        try {
            return Integer.parseInt(codeId);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** How the code id's videos play on a click (1 always, 2 on wifi, 5 by the network policy), from the settings. */
    public static int getVideoType(String codeId) {
        return com.bytedance.sdk.openadsdk.core.h_2.c().getVideoType(getSourceType(codeId));
    }

    /** The slot type in the ad's log extra. */
    public static int getSlotType(String logExtra) {
        return com.bytedance.sdk.openadsdk.utils.ai.d(logExtra);
    }

    /** Whether a native video shows its end card when it completes (not for draw ads, which loop). */
    public static boolean shouldShowEndCard(com.bytedance.sdk.openadsdk.core.model.AdInfo ad) {
        return ad != null && !isDrawAd(ad);
    }

    /** The play values of a video event: buffering time, the video's length and the played time. */
    public static java.util.Map<String, Object> buildVideoParams(long bufferDuration, com.bytedance.sdk.openadsdk.core.model.AdInfo ad,
                                                                 com.bytedance.sdk.openadsdk.core.video.player.VideoPlayer player) {
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("buffers_time", bufferDuration);
        if (player != null) {
            params.put("video_duration", player.getDuration());
            params.put("play_duration", player.getPlayedDuration());
        }
        return params;
    }

    /** The values of an ad event during a video: the watched time and where the video stands. */
    public static java.util.Map<String, Object> buildAdParams(com.bytedance.sdk.openadsdk.core.model.AdInfo ad, long progress,
                                                              com.bytedance.sdk.openadsdk.core.video.player.VideoPlayer player) {
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("duration", progress);
        if (player != null) {
            params.put("position", player.getCurrentPosition());
            params.put("video_duration", player.getDuration());
        }
        return params;
    }
}
