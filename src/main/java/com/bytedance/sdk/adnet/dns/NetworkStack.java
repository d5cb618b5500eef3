package com.bytedance.sdk.adnet.dns;

import android.content.Context;
import android.location.Address;

import java.util.Map;

/** What the ad network layer asks its host (AdNetManager's stack provider): SDK identity, user agent, location,
 * stored values, the config servers (getPermissions). */
public interface NetworkStack {
    int getSdkType();

    String getPlatformName();

    String getChannel();

    String getUserAgent();

    Address getLocation(Context context);

    String getStoredString(Context context, String key, String defaultValue);

    void storeAll(Context context, Map<String, ?> values);

    String[] getPermissions();

    int getBuildCode();
}
