package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("MissingPermission")
public class DeviceInfo {
    public static String tag;
    public static volatile DeviceInfo instance;

    public float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringFog.decrypt(""));

            if (cm == null) {
                return -1;
            }

            NetworkInfo ni = cm.getActiveNetworkInfo();

            if (ni == null || !ni.isAvailable() || !ni.isConnected()) {
                return -1;
            }

            switch (ni.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_MMS:
                case ConnectivityManager.TYPE_MOBILE_SUPL:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                    switch (ni.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_GSM:
                            return 2;

                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            return 3;

                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                            return 4;

                        case TelephonyManager.NETWORK_TYPE_NR:
                            return 5;

                        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        default:
                            return 0;
                    }
                case ConnectivityManager.TYPE_WIFI:
                case ConnectivityManager.TYPE_ETHERNET:
                    return 1;
                case ConnectivityManager.TYPE_WIMAX:
                    return 4;
                default:
                    return 0;
            }
        } catch (Throwable ignored) {

        }
        return -1;
    }

    public String getLocale() {
        try {
            return (Locale.getDefault().getLanguage() + StringFog.decrypt("") + Locale.getDefault().getCountry());
        } catch (Throwable ignored) {

        }
        return null;
    }

    public String getWifiSsid(Context context) {
        String res = "";
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(StringFog.decrypt(""));
            WifiInfo info = null;
            if (manager != null) {
                info = manager.getConnectionInfo();
            }
            if (info != null) {
                if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                    res = info.getSSID();
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    res = info.getSSID().replace(StringFog.decrypt(""), "");
                } else if (NagaUtils.hasPermission(context, StringFog.decrypt(""))
                        || NagaUtils.hasPermission(context, StringFog.decrypt(""))) {
                    res = info.getSSID().replace(StringFog.decrypt(""), "");
                }
            }

            if (TextUtils.isEmpty(res) || res.contains(StringFog.decrypt(""))) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringFog.decrypt(""));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo.isConnected()) {
                        if (networkInfo.getExtraInfo() != null) {
                            res = networkInfo.getExtraInfo().replace(StringFog.decrypt(""), "");
                        }
                    }
                }
            }

        } catch (Throwable ignored) {

        }
        return res;
    }

    public Map<String, String> getBatteryInfo(Context context) {
        HashMap<String, String> batteryInfo = null;
        try {
            IntentFilter filter = new IntentFilter(StringFog.decrypt(""));
            Intent intent = context.registerReceiver(null, filter);
            if (intent == null) {
                return null;
            }

            batteryInfo = new HashMap<>();

            String status;
            switch (intent.getIntExtra(StringFog.decrypt(""), -1)) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    status = StringFog.decrypt("");
                    break;

                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    status = StringFog.decrypt("");
                    break;

                case BatteryManager.BATTERY_STATUS_FULL:
                    status = StringFog.decrypt("");
                    break;

                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    status = StringFog.decrypt("");
                    break;

                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                default:
                    status = StringFog.decrypt("");
                    break;
            }
            batteryInfo.put(StringFog.decrypt(""), status);

            String typeOfCharging;
            switch (intent.getIntExtra(StringFog.decrypt(""), -1)) {
                case BatteryManager.BATTERY_PLUGGED_AC:
                    typeOfCharging = StringFog.decrypt("");
                    break;

                case BatteryManager.BATTERY_PLUGGED_USB:
                    typeOfCharging = StringFog.decrypt("");
                    break;

                case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                    typeOfCharging = StringFog.decrypt("");
                    break;

                default:
                    typeOfCharging = StringFog.decrypt("");
                    break;
            }
            batteryInfo.put(StringFog.decrypt(""), typeOfCharging);

            int level = intent.getIntExtra(StringFog.decrypt(""), -1);
            int scale = intent.getIntExtra(StringFog.decrypt(""), -1);
            String capacityLevel = StringFog.decrypt("");

            if (level >= 0 && scale > 0) {
                capacityLevel = String.valueOf((level * 100) / scale);
            }
            batteryInfo.put(StringFog.decrypt(""), capacityLevel);

            String healthStatus;
            switch (intent.getIntExtra(StringFog.decrypt(""), -1)) {
                case BatteryManager.BATTERY_HEALTH_COLD:
                    healthStatus = StringFog.decrypt("");
                    break;

                case BatteryManager.BATTERY_HEALTH_DEAD:
                    healthStatus = StringFog.decrypt("");
                    break;

                case BatteryManager.BATTERY_HEALTH_GOOD:
                    healthStatus = StringFog.decrypt("");
                    break;

                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    healthStatus = StringFog.decrypt("");
                    break;

                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    healthStatus = StringFog.decrypt("");
                    break;

                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    healthStatus = StringFog.decrypt("");
                    break;

                case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                default:
                    healthStatus = StringFog.decrypt("");
            }
            batteryInfo.put(StringFog.decrypt(""), healthStatus);

            int temperature = intent.getIntExtra(StringFog.decrypt(""), -1);
            String temperatureValue = (temperature != -1) ?
                    String.valueOf(temperature) : StringFog.decrypt("");
            batteryInfo.put(StringFog.decrypt(""), temperatureValue);

            int voltage = intent.getIntExtra(StringFog.decrypt(""), -1);
            String voltageValue = (voltage != -1) ?
                    String.valueOf(voltage) : StringFog.decrypt("");
            batteryInfo.put(StringFog.decrypt(""), voltageValue);
            return batteryInfo;
        } catch (Throwable ignored) {

        }
        return batteryInfo;
    }

    public String getAppVersion(Context context) {
        String appVersion = "";
        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        try {
            appVersion = pm.getPackageInfo(packageName, 0).versionName;
        } catch (Throwable ignored) {

        }
        return appVersion;
    }

    public static DeviceInfo getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }
}
