package com.bytedance.embed_device_register;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The device-registration result the app log keeps in its settings preferences: the device id the
 * collector assigned and the install id. The header carries it as a register-info object.
 */
public final class DeviceRegisterUtils {
    static final String KEY_DEVICE_ID = "register_device_id";
    static final String KEY_INSTALL_ID = "register_install_id";

    private static SharedPreferences prefs;

    private DeviceRegisterUtils() {
    }

    public static synchronized void init(Context context, SharedPreferences settingsPrefs) {
        prefs = settingsPrefs;
    }

    /** Keeps what the collector answered to a registration. */
    public static synchronized void saveRegisterId(String deviceId, String installId) {
        if (prefs != null) {
            prefs.edit().putString(KEY_DEVICE_ID, deviceId).putString(KEY_INSTALL_ID, installId).apply();
        }
    }

    public static String resolveDeviceId(SharedPreferences settingsPrefs) {
        return settingsPrefs == null ? null : settingsPrefs.getString(KEY_DEVICE_ID, null);
    }

    /** The kept registration as a map, or null before the device was registered. */
    public static Map<String, String> getRegisterInfo(Context context, SharedPreferences settingsPrefs) {
        String deviceId = resolveDeviceId(settingsPrefs);
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        Map<String, String> info = new HashMap<>();
        info.put(KEY_DEVICE_ID, deviceId);
        info.put(KEY_INSTALL_ID, settingsPrefs.getString(KEY_INSTALL_ID, ""));
        return info;
    }

    /** The device id of a register-info object (as getRegisterInfo makes it). */
    public static String getRegisterId(JSONObject registerInfo) {
        return registerInfo == null ? null : registerInfo.optString(KEY_DEVICE_ID, null);
    }
}
