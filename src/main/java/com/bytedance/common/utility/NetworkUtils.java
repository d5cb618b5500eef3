package com.bytedance.common.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

import java.net.URLEncoder;
import java.util.List;

/** Connectivity and query-string helpers of the app-log code. */
public class NetworkUtils {
    private static NetworkInfo active(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception ex) {
            return null;
        }
    }

    /** Encodes the pairs as name=value joined by '&'. */
    public static String a(List<Pair<String, String>> pairs, String encoding) {
        StringBuilder sb = new StringBuilder();
        for (Pair<String, String> p : pairs) {
            if (p == null || p.first == null) continue;
            try {
                String enc = e.a(encoding) ? "UTF-8" : encoding;
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(p.first, enc)).append('=')
                        .append(URLEncoder.encode(p.second == null ? "" : p.second, enc));
            } catch (Exception ignored) {
            }
        }
        return sb.toString();
    }

    /** Connected over Wi-Fi. */
    public static boolean a(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Any network connected. */
    public static boolean b(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    /** Connection type name ("wifi", "mobile", ...) or null when offline. */
    public static String c(Context context) {
        NetworkInfo info = active(context);
        if (info == null || !info.isConnected()) return null;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /** Access name for the common params: the type name, or "none". */
    public static String e(Context context) {
        String type = c(context);
        return type == null ? "none" : type;
    }
}
