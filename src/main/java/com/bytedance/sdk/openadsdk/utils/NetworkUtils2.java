package com.bytedance.sdk.openadsdk.utils;

import com.bytedance.sdk.openadsdk.core.AdManager;

/** The network type of the device (DeviceUtils' numbers) without a context at hand. */
public final class NetworkUtils2 {
    private NetworkUtils2() {
    }

    public static int getNetworkType() {
        return DeviceUtils.getNetworkType(AdManager.getContext());
    }
}
