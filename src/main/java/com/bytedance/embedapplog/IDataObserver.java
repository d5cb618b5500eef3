package com.bytedance.embedapplog;

import org.json.JSONObject;

/** Told when the app log's ids and remote configs arrive or change. */
public interface IDataObserver {
    void onIdLoaded(String deviceId, String iid, String ssid);

    void onRemoteIdGet(boolean changed, String oldDeviceId, String deviceId, String oldIid, String iid,
                       String oldSsid, String ssid);

    void onRemoteConfigGet(boolean changed, JSONObject config);

    void onRemoteAbConfigGet(boolean changed, JSONObject abConfig);
}
