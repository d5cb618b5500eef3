package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** The ad SDK's manager, handed out by {@link TTAdSdk#getAdManager()}. */
public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    String getSDKVersion();
}
