package com.bytedance.embedapplog.util;

import android.content.Context;

import com.bytedance.embedapplog.header.ConfigStore;

/** Resolves the advertising id the header carries when the host gave none. */
public final class DeviceIdUtils {
    private DeviceIdUtils() {
    }

    public static String resolveId(Context context, ConfigStore config) {
        return DeviceUtils.getAdvertisingId(context);
    }
}
