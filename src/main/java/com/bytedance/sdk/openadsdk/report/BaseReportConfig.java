package com.bytedance.sdk.openadsdk.report;

import android.content.Context;
import android.content.SharedPreferences;

/** A report setting kept in the SDK's preferences: how many events a batch may hold, under a key of its own. */
public abstract class BaseReportConfig {
    static final String PREFS = "tt_sdk_report_config";

    protected final Store store;

    protected BaseReportConfig(Context context) {
        store = new Store(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
    }

    public abstract String getSettingsKey();

    public abstract int getMaxCount();

    public abstract void setMaxCount(int count);

    /** Integer values in the report preferences. */
    protected static final class Store {
        private final SharedPreferences prefs;

        Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public int getInt(String key, int defValue) {
            return prefs.getInt(key, defValue);
        }

        public void putInt(String key, int value) {
            prefs.edit().putInt(key, value).apply();
        }
    }
}
