package com.bytedance.sdk.openadsdk.core.applist;

import org.json.JSONObject;

/** The SDK settings' two entries: load the stored settings, and apply (and store) the settings the server sent. */
public interface ConfigCallback {
    void loadSettings();

    void applySettings(JSONObject json);
}
