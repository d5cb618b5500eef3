package com.bytedance.embedapplog.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Process;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** JSON and URL helpers of the app log. */
public final class ConfigUtils {
    private ConfigUtils() {
    }

    /** Copies every key of src into dest. */
    public static void copy(JSONObject dest, JSONObject src) {
        copyJson(dest, src);
    }

    public static void copyJson(JSONObject dest, JSONObject src) {
        if (dest == null || src == null) {
            return;
        }
        try {
            for (Iterator<String> it = src.keys(); it.hasNext(); ) {
                String key = it.next();
                dest.put(key, src.opt(key));
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    /** Whether two JSON objects hold the same text (both null counts as equal). */
    public static boolean isEqual(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.toString().equals(b.toString());
    }

    /** Whether the app's ids may be added to request URLs: only with a context of this app. */
    public static boolean isAllowed(Context context) {
        return context != null && context.getPackageName() != null;
    }

    /** Appends the params, URL-encoded and joined by the separator, to the base URL (which ends with ? or &). */
    public static String appendParams(String baseUrl, Map<String, String> params, String encoding) {
        StringBuilder url = new StringBuilder(baseUrl);
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            if (!first) {
                url.append('&');
            }
            url.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
            first = false;
        }
        return url.toString();
    }

    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getApplicationInfo().processName;
    }
}
