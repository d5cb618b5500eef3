package com.bytedance.sdk.openadsdk.net;

import android.content.Context;
import android.location.Address;

import com.bytedance.sdk.adnet.dns.NetworkStack;
import com.bytedance.sdk.openadsdk.core.AdIdProvider;
import com.bytedance.sdk.openadsdk.multipro.prefs.ProcessSettingsClient;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Map;

public class NetworkConfig implements NetworkStack {
    private Context context;
    String prefsName = StringFog.decrypt("");

    public NetworkConfig(Context context) {
        this.context = context;
    }

    @Override
    public int getSdkType() {
        return Integer.parseInt(StringFog.decrypt(""));
    }

    @Override
    public String getPlatformName() {
        return StringFog.decrypt("");
    }

    @Override
    public String getChannel() {
        return StringFog.decrypt("");
    }

    @Override
    public String getUserAgent() {
        return AdIdProvider.get(context);
    }

    @Override
    public Address getLocation(Context context) {
        return null;
    }

    @Override
    public String getStoredString(Context context, String key, String defaultValue) {
        return ProcessSettingsClient.getString(prefsName, key, defaultValue);
    }

    @Override
    public void storeAll(Context context, Map<String, ?> values) {
        if (values != null) {
            try {
                for (Map.Entry<String, ?> ee : values.entrySet()) {
                    Object v = ee.getValue();
                    if (v instanceof Integer) {
                        ProcessSettingsClient.putInt(prefsName, ee.getKey(), (Integer) v);
                    } else if (v instanceof Long) {
                        ProcessSettingsClient.putLong(prefsName, ee.getKey(), (Long) v);
                    } else if (v instanceof Float) {
                        ProcessSettingsClient.putFloat(prefsName, ee.getKey(), (Float) v);
                    } else if (v instanceof Boolean) {
                        ProcessSettingsClient.putBoolean(prefsName, ee.getKey(), (Boolean) v);
                    } else if (v instanceof String) {
                        ProcessSettingsClient.putString(prefsName, ee.getKey(), (String) v);
                    }
                }
            } catch (Throwable e) {
                /* Don't care */
            }
        }
    }

    @Override
    public String[] getPermissions() {
        return new String[]{
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                StringFog.decrypt("")
        };
    }

    @Override
    public int getBuildCode() {
        return 3004;
    }
}
