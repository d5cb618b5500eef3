package com.eldedor.android.mediation.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.eldedor.android.mediation.api.IMaterialSettings;

/** The mediation layer's settings, kept in SharedPreferences. */
public class MediationSettings implements IMaterialSettings {
    private final SharedPreferences prefs;

    public MediationSettings(Context context) {
        prefs = context.getSharedPreferences("mediation_settings", Context.MODE_PRIVATE);
    }

    private String str(String key) {
        return prefs.getString(key, null);
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    @Override
    public String getFunctionConfig(int functionType) {
        return str("fc_" + functionType);
    }

    /** The last config is kept as the backup of the next one. */
    @Override
    public void setFunctionConfig(int functionType, String config) {
        String old = getFunctionConfig(functionType);
        if (old != null) put("fc_backup_" + functionType, old);
        put("fc_" + functionType, config);
    }

    @Override
    public String getBackupFunctionConfig(int functionType) {
        return str("fc_backup_" + functionType);
    }

    @Override
    public int getFunctionConfigErrorCode(int functionType) {
        return prefs.getInt("fc_error_" + functionType, 0);
    }

    @Override
    public void setFunctionConfigErrorCode(int functionType, int errorCode) {
        prefs.edit().putInt("fc_error_" + functionType, errorCode).apply();
    }

    @Override
    public int getFunctionConfigRequestTimes(int functionType) {
        return prefs.getInt("fc_times_" + functionType, 0);
    }

    @Override
    public void setFunctionConfigRequestTimes(int functionType, int times) {
        prefs.edit().putInt("fc_times_" + functionType, times).apply();
    }

    @Override
    public long getFunctionConfigLastRequestTime(int functionType) {
        return prefs.getLong("fc_last_request_" + functionType, 0);
    }

    @Override
    public void setFunctionConfigLastRequestTime(int functionType, long time) {
        put("fc_last_request_" + functionType, time);
    }

    @Override
    public long getFunctionConfigUpdateTime(int functionType) {
        return prefs.getLong("fc_update_" + functionType, 0);
    }

    @Override
    public void setFunctionConfigUpdateTime(int functionType, long time) {
        put("fc_update_" + functionType, time);
    }

    @Override
    public String getCommonResConfig() {
        return str("common_res");
    }

    @Override
    public void setCommonResConfig(String config) {
        put("common_res", config);
    }

    @Override
    public String getPolicy() {
        return str("policy");
    }

    @Override
    public void setPolicy(String policy) {
        put("policy", policy);
    }

    public String getMediationConfig() {
        return str("mediation_config");
    }

    public void setMediationConfig(String config) {
        put("mediation_config", config);
    }

    public long getFunctionConfigVersionTimestamp(int functionType) {
        return prefs.getLong("fc_version_ts_" + functionType, 0);
    }

    public void setFunctionConfigVersionTimestamp(int functionType, long time) {
        put("fc_version_ts_" + functionType, time);
    }

    public long getFunctionConfigConfigTimestamp(int functionType) {
        return prefs.getLong("fc_config_ts_" + functionType, 0);
    }

    public void setFunctionConfigConfigTimestamp(int functionType, long time) {
        put("fc_config_ts_" + functionType, time);
    }

    public long getFunctionConfigUpdateServerTimestamp(int functionType) {
        return prefs.getLong("fc_server_ts_" + functionType, 0);
    }

    public void setFunctionConfigUpdateServerTimestamp(int functionType, long time) {
        put("fc_server_ts_" + functionType, time);
    }

    public int getLastVersionCode() {
        return prefs.getInt("last_version_code", 0);
    }

    public int getCurrentVersionCode() {
        return prefs.getInt("current_version_code", 0);
    }

    /** Called at start with the host's version code: the previous one becomes the last. */
    void updateVersionCode(int versionCode) {
        int current = getCurrentVersionCode();
        if (current != versionCode) {
            prefs.edit().putInt("last_version_code", current).putInt("current_version_code", versionCode).apply();
        }
    }
}
