package com.bytedance.embedapplog.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bytedance.embedapplog.AppLog;

/** Device facts for the app log. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /** The device id the collector registered for this device, or "" before registration. */
    public static String getDeviceId(Context context) {
        String id = AppLog.getDeviceId();
        return id == null ? "" : id;
    }

    /** The advertising id; this build has no advertising-id service, so there is none. */
    public static String getAdvertisingId(Context context) {
        return null;
    }
}
