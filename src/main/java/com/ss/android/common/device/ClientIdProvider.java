package com.ss.android.common.device;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.Map;

/** The ids of the running DeviceRegistrar, for the common params, and the callbacks it reports to. */
public class ClientIdProvider {
    private static volatile DeviceRegistrar sRegistrar;

    public static void setRegistrar(DeviceRegistrar registrar) {
        sRegistrar = registrar;
    }

    public static void fillClientIds(Map<String, String> map) {
        DeviceRegistrar r = sRegistrar;
        if (map == null || r == null) return;
        putIfSet(map, "device_id", r.getDeviceId());
        putIfSet(map, "install_id", r.getClientId());
        putIfSet(map, "user_id", r.getUserId());
    }

    private static void putIfSet(Map<String, String> map, String key, String value) {
        if (value != null && value.length() > 0) map.put(key, value);
    }

    public static String getUniqueId() {
        return DeviceRegistrar.getUserUniqueId();
    }

    public interface Listener {
        void onIdLoaded(boolean hasOldClientId);

        void onRegisterFinished(boolean success, boolean noOldClientId);

        void onIdsChanged(String clientId, String deviceId, String userId);
    }

    public interface EventSink {
        void onBundleEvent(String event, Bundle params);

        void onEvent(Context context, String category, String action, String label, long value,
                     long extValue, JSONObject extJson);
    }
}
