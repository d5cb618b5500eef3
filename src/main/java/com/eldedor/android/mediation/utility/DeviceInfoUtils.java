package com.eldedor.android.mediation.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** Device and network facts that the mediation requests carry. */
public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getSubscriberId();
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }

    /** Adds the device model, OS version, locale and package to request parameters. */
    public static void appendDeviceParams(Context context, Map<String, Object> params) {
        params.put("model", Build.MODEL);
        params.put("os_version", Build.VERSION.SDK_INT);
        params.put("locale", Locale.getDefault().toString());
        if (context != null) params.put("pkg", context.getPackageName());
    }

    /** 0 when a function config's control block is a JSON object, else the config error code. */
    public static int checkConfig(String control) {
        if (TextUtils.isEmpty(control)) return 8003;
        try {
            new JSONObject(control);
            return 0;
        } catch (Exception e) {
            return 8003;
        }
    }

    /** A new id that ties one space's request to its later reports. */
    public static String createSearchId(int spaceId) {
        return spaceId + "_" + UUID.randomUUID().toString().replace("-", "");
    }

    private static NetworkInfo activeNetwork(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = context == null ? null : activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = context == null ? null : activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isCharging(Context context) {
        if (context == null) return false;
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /** The device can load ads: a host context is set and the network is up. */
    public static boolean isDeviceReady(Context context) {
        return context != null && isNetworkAvailable(context);
    }
}
