package com.bytedance.embedapplog.util;

import android.telephony.TelephonyManager;

/** Reads the phone's device id (IMEI/MEID); null without the permission. */
public final class TelephonyUtils {
    private TelephonyUtils() {
    }

    @SuppressWarnings("deprecation")
    public static String getDeviceId(TelephonyManager tm) {
        try {
            return tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }
}
