package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.utils.DeviceIdUtils;

/** The device id the ad events carry (none without a context). */
public class j {
    public static String a(Context context) {
        return context == null ? null : DeviceIdUtils.getDeviceId();
    }
}
