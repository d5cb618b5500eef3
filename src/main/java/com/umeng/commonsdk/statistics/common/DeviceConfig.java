package com.umeng.commonsdk.statistics.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

/** The device and app facts that the Umeng envelope header carries. */
public class DeviceConfig {

    private static byte[] signature(Context context) throws Exception {
        @SuppressLint("PackageManagerGetSignatures")
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_SIGNATURES);
        return info.signatures[0].toByteArray();
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02x", b));
        }
        return sb.toString();
    }

    private static byte[] digest(String algorithm, byte[] data) throws Exception {
        return MessageDigest.getInstance(algorithm).digest(data);
    }

    public static String getAppMD5Signature(Context context) {
        try {
            return hex(digest("MD5", signature(context)));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppSHA1Key(Context context) {
        try {
            return hex(digest("SHA1", signature(context)));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppHashKey(Context context) {
        try {
            return Base64.encodeToString(digest("SHA1", signature(context)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return String.valueOf(info == null ? 0 : info.versionCode);
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceIdUmengMD5(Context context) {
        try {
            return hex(digest("MD5", getDeviceId(context).getBytes("UTF-8")));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCPU() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getMCCMNC(Context context) {
        TelephonyManager tm = telephony(context);
        return tm == null ? null : tm.getNetworkOperator();
    }

    public static String getNetworkOperatorName(Context context) {
        TelephonyManager tm = telephony(context);
        return tm == null || tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName();
    }

    /** The maker's system on top of Android: its brand. */
    public static String getSubOSName(Context context) {
        return Build.BRAND;
    }

    public static String getSubOSVersion(Context context) {
        return Build.DISPLAY;
    }

    public static String getDeviceType(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "Tablet" : "Phone";
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** @return width and height in pixels. */
    public static int[] getResolutionArray(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static String getMac(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (nif.getName().equalsIgnoreCase("wlan0") && mac != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        sb.append(sb.length() == 0 ? "" : ":").append(String.format(Locale.US, "%02x", b));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            // no interface list: no address
        }
        return "";
    }

    /** @return the time zone's offset from UTC in hours. */
    public static int getTimeZone(Context context) {
        return TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
    }

    /** @return country and language. */
    public static String[] getLocaleInfo(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return new String[]{locale.getCountry(), locale.getLanguage()};
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** @return the network's type name (as the system names it, or "Unknown") and its subtype name (or ""). */
    @SuppressWarnings("deprecation")
    public static String[] getNetworkAccessMode(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return new String[]{"Unknown", ""};
        }
        String subtype = info.getSubtypeName();
        return new String[]{info.getTypeName(), subtype == null ? "" : subtype};
    }
}
