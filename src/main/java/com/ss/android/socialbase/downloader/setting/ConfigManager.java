package com.ss.android.socialbase.downloader.setting;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloader settings: one global JSON object plus one per download (registered from the task's extra
 * settings JSON); a per-download lookup falls back to the global values.
 */
public class ConfigManager {
    private static final ConfigManager sGlobal = new ConfigManager(new JSONObject(), null);
    private static final SparseArray<ConfigManager> sPerDownload = new SparseArray<>();

    private final JSONObject json;
    private final ConfigManager fallback;

    private ConfigManager(JSONObject json, ConfigManager fallback) {
        this.json = json == null ? new JSONObject() : json;
        this.fallback = fallback;
    }

    public static ConfigManager getInstance() {
        return sGlobal;
    }

    public static ConfigManager getDefault() {
        return sGlobal;
    }

    public static ConfigManager getGlobal() {
        return sGlobal;
    }

    public static ConfigManager getGlobalInstance() {
        return sGlobal;
    }

    /** The global settings themselves (writes show in every later lookup). */
    public static JSONObject getGlobalJson() {
        return sGlobal.json;
    }

    /** Replaces the global settings (e.g. from the host's DownloadConfig). */
    public static void setGlobal(JSONObject settings) {
        if (settings == null) return;
        java.util.Iterator<String> keys = settings.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            try {
                sGlobal.json.put(k, settings.opt(k));
            } catch (Exception ignored) {
            }
        }
    }

    public static void register(int downloadId, JSONObject settings) {
        if (settings == null) return;
        synchronized (sPerDownload) {
            sPerDownload.put(downloadId, new ConfigManager(settings, sGlobal));
        }
    }

    public static ConfigManager getInstance(int downloadId) {
        synchronized (sPerDownload) {
            ConfigManager c = sPerDownload.get(downloadId);
            return c == null ? sGlobal : c;
        }
    }

    public static ConfigManager obtain(int downloadId) {
        return getInstance(downloadId);
    }

    public static ConfigManager forDownload(int downloadId) {
        return getInstance(downloadId);
    }

    public static ConfigManager getConfig(int downloadId) {
        return getInstance(downloadId);
    }

    public static ConfigManager obtain(DownloadInfo info) {
        return info == null ? sGlobal : getInstance(info.getId());
    }

    /** Settings from a JSON text or object, over the global ones. */
    public static ConfigManager obtain(JSONObject settings) {
        return settings == null ? sGlobal : new ConfigManager(settings, sGlobal);
    }

    public static void putBoolean(String key, boolean value) {
        try {
            sGlobal.json.put(key, value);
        } catch (Exception ignored) {
        }
    }

    public boolean contains(String key) {
        return json.has(key) || (fallback != null && fallback.contains(key));
    }

    private Object value(String key) {
        if (json.has(key)) return json.opt(key);
        return fallback == null ? null : fallback.value(key);
    }

    public int optInt(String key) {
        return optInt(key, 0);
    }

    public int optInt(String key, int def) {
        Object v = value(key);
        return v instanceof Number ? ((Number) v).intValue() : parse(v, def);
    }

    private static int parse(Object v, int def) {
        try {
            return v == null ? def : Integer.parseInt(String.valueOf(v));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public long optLong(String key, long def) {
        Object v = value(key);
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? def : Long.parseLong(String.valueOf(v));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean optBoolean(String key) {
        return optBoolean(key, false);
    }

    public boolean optBoolean(String key, boolean def) {
        Object v = value(key);
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).intValue() == 1;
        return v == null ? def : Boolean.parseBoolean(String.valueOf(v));
    }

    public String optString(String key, String def) {
        Object v = value(key);
        return v == null ? def : String.valueOf(v);
    }

    public JSONObject optJSONObject(String key) {
        Object v = value(key);
        return v instanceof JSONObject ? (JSONObject) v : null;
    }

    public JSONArray optJSONArray(String key) {
        Object v = value(key);
        return v instanceof JSONArray ? (JSONArray) v : null;
    }

    public int getInt(String key, int def) {
        return optInt(key, def);
    }

    public double getDouble(String key, double def) {
        Object v = value(key);
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return v == null ? def : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public long getLong(String key, long def) {
        return optLong(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return optBoolean(key, def);
    }

    public boolean getBoolean(String key) {
        return optBoolean(key, false);
    }

    /** A flag set to 1 or true. */
    public boolean isEnabled(String key) {
        return optBoolean(key, false);
    }

    public JSONObject getJsonObject(String key) {
        return optJSONObject(key);
    }

    public JSONArray getJsonArray(String key) {
        return optJSONArray(key);
    }
}
