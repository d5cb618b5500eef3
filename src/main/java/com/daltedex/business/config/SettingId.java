package com.daltedex.business.config;

/** The settings the business base keeps in SharePreUtils, each under its own key. */
public enum SettingId {
    ACTIVATE_TOKEN("bbase_activate_token"),
    ACTIVATE_OLD_TOKEN("bbase_activate_old_token"),
    LAST_ACTIVATE_VERSION("bbase_last_activate_version");

    private final String baseKey;

    SettingId(String baseKey) {
        this.baseKey = baseKey;
    }

    public String getBaseKey() {
        return baseKey;
    }
}
