package com.bytedance.sdk.openadsdk.report;

import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;

public class DefaultReportConfig extends BaseReportConfig {
    public DefaultReportConfig(Context context) {
        super(context);
    }

    @Override
    public String getSettingsKey() {
        return StringFog.decrypt("");
    }

    @Override
    public int getMaxCount() {
        return store.getInt(StringFog.decrypt(""), 0);
    }

    @Override
    public void setMaxCount(int count) {
        store.putInt(StringFog.decrypt(""), count);
    }

    public static String buildDefaultUrl() {

        return StringFog.decrypt("") + StringFog.decrypt("")
                + StringFog.decrypt("") + StringFog.decrypt("")
                + StringFog.decrypt("") + StringFog.decrypt("")
                + StringFog.decrypt("") + StringFog.decrypt("")
                + StringFog.decrypt("") + StringFog.decrypt("")
                + StringFog.decrypt("") + StringFog.decrypt("");
    }
}
