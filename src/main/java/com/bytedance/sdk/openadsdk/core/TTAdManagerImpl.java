package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;

/** The SDK's {@link TTAdManager}: hands out ad loaders bound to a context. */
public final class TTAdManagerImpl implements TTAdManager {
    static final String SDK_VERSION = "3.1.0.0";
    private static final TTAdManagerImpl INSTANCE = new TTAdManagerImpl();

    private TTAdManagerImpl() {
    }

    public static TTAdManagerImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public TTAdNative createAdNative(Context context) {
        AdManager.init(context);
        return new TTAdNativeImpl(context);
    }

    @Override
    public String getSDKVersion() {
        return SDK_VERSION;
    }
}
