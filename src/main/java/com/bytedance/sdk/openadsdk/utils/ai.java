package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.d.k;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Ad helpers of the video screens: the ad's log extra (JSON), the device language, the video's play info. */
public class ai {
    private static JSONObject extra(String logExtra) {
        try {
            return new JSONObject(logExtra);
        } catch (Throwable t) {
            return new JSONObject();
        }
    }

    /** The ad's slot type from its log extra. */
    public static int d(String logExtra) {
        return extra(logExtra).optInt("type");
    }

    /** The advertised app's package from the log extra. */
    public static String h(String logExtra) {
        return extra(logExtra).optString("package");
    }

    /** The ad's request time (seconds) from the log extra. */
    public static double g(String logExtra) {
        return extra(logExtra).optDouble("time", 0);
    }

    /** The advertised app's info for the page bridge. */
    public static String g(k ad) {
        return ad == null || ad.O() == null ? null : ad.O().c();
    }

    public static String b(Context context) {
        return Locale.getDefault().getLanguage();
    }

    /** Whether the text holds Chinese characters. */
    public static boolean j(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeScript.of(text.charAt(i)) == Character.UnicodeScript.HAN) {
                return true;
            }
        }
        return false;
    }

    /** The video's play info for a play event: total duration (ms) and the player's state. */
    public static Map<String, Object> a(k ad, long duration, com.bytedance.sdk.openadsdk.core.video.c.d state) {
        Map<String, Object> info = new HashMap<>();
        info.put("video_duration", duration);
        info.put("video_playing", state != null && state.g());
        return info;
    }

    /** Why the video ended: 1 finished, 2 ended by the user after the ad showed, 3 other. */
    public static int a(com.bytedance.sdk.openadsdk.core.video.nativevideo.c controller, boolean adShown) {
        if (controller != null && controller.t() != null && controller.t().l()) {
            return 1;
        }
        return adShown ? 2 : 3;
    }

    /** The app's memory limit in MB. */
    public static int h() {
        return (int) (Runtime.getRuntime().maxMemory() >> 20);
    }

    /** The app's heap size in MB. */
    public static int j() {
        return (int) (Runtime.getRuntime().totalMemory() >> 20);
    }

    /** The part of the heap in use, in MB. */
    public static int i() {
        Runtime runtime = Runtime.getRuntime();
        return (int) ((runtime.totalMemory() - runtime.freeMemory()) >> 20);
    }
}
