package com.bytedance.sdk.adnet.dns;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/** Keeps the DNS fallback settings: the last fetched ones are saved and loaded again on start. */
public class DnsConfigProvider {
    static final String PREFS = "ss_dns_config";
    static final String KEY = "config";

    private final SharedPreferences prefs;
    private final boolean enabled;
    private volatile DnsConfig config = new DnsConfig();

    public DnsConfigProvider(Context context, boolean enabled) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.enabled = enabled;
    }

    public DnsConfig getConfig() {
        return config;
    }

    public void loadConfig() {
        String saved = prefs.getString(KEY, null);
        if (saved != null) {
            try {
                config = DnsConfig.fromJson(new JSONObject(saved));
            } catch (Exception ignored) {
            }
        }
    }

    /** Another process fetched new settings: read them again. */
    public void syncConfig() {
        loadConfig();
    }

    public void updateConfig(JSONObject json) {
        if (!enabled || json == null) {
            return;
        }
        config = DnsConfig.fromJson(json);
        prefs.edit().putString(KEY, json.toString()).apply();
    }
}
