package com.bytedance.sdk.adnet.dns;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The DNS fallback settings: the host-to-IP map, when to switch to it, and how often to fetch new settings. */
public class DnsConfig {
    public final Map<String, String> hostIpMap = new HashMap<>();
    public boolean configUpdateEnabled = true;
    public int errorCountThreshold = 10;
    public int errorPathThreshold = 3;
    public int errorIpThreshold = 2;
    public int blockedCountThreshold = 10;
    public int blockedPathThreshold = 3;
    public int blockedIpThreshold = 2;
    public int fetchIntervalSeconds = 3600;
    public int randomDelaySeconds = 10;
    public String ignoredStatusCodes = "";

    /** Reads the settings fetched from the config server (missing values keep their defaults). */
    static DnsConfig fromJson(JSONObject json) {
        DnsConfig config = new DnsConfig();
        if (json == null) {
            return config;
        }
        JSONObject map = json.optJSONObject("ip_map");
        if (map != null) {
            for (Iterator<String> it = map.keys(); it.hasNext(); ) {
                String host = it.next();
                config.hostIpMap.put(host, map.optString(host));
            }
        }
        config.configUpdateEnabled = json.optBoolean("config_update", config.configUpdateEnabled);
        config.errorCountThreshold = json.optInt("error_count", config.errorCountThreshold);
        config.errorPathThreshold = json.optInt("error_paths", config.errorPathThreshold);
        config.errorIpThreshold = json.optInt("error_ips", config.errorIpThreshold);
        config.blockedCountThreshold = json.optInt("blocked_count", config.blockedCountThreshold);
        config.blockedPathThreshold = json.optInt("blocked_paths", config.blockedPathThreshold);
        config.blockedIpThreshold = json.optInt("blocked_ips", config.blockedIpThreshold);
        config.fetchIntervalSeconds = json.optInt("fetch_interval", config.fetchIntervalSeconds);
        config.randomDelaySeconds = json.optInt("random_delay", config.randomDelaySeconds);
        config.ignoredStatusCodes = json.optString("ignored_codes", config.ignoredStatusCodes);
        return config;
    }
}
