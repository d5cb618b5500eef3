package com.bytedance.sdk.openadsdk.utils;

import com.bytedance.sdk.openadsdk.core.AdIdProvider;
import com.bytedance.sdk.openadsdk.core.AdManager;

/** The device id the ad SDK's events and tracking carry. */
public final class DeviceIdUtils {
    private DeviceIdUtils() {
    }

    public static String getId() {
        return AdIdProvider.getDeviceId(AdManager.getContext());
    }

    public static String getDeviceId() {
        return getId();
    }
}
