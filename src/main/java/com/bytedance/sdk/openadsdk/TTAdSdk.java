package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.AppConfigManager;
import com.bytedance.sdk.openadsdk.core.TTAdManagerImpl;

/** The ad SDK's entry point: the host calls init once, then asks for the manager. */
public final class TTAdSdk {
    private static volatile boolean initialized;

    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig config) {
        if (context == null || config == null) {
            throw new IllegalArgumentException("context and config are required");
        }
        AdManager.init(context);
        com.bytedance.sdk.openadsdk.multipro.prefs.ProcessSettingsClient.setContext(context);
        com.bytedance.sdk.adnet.AdNetManager.setStackProvider(new com.bytedance.sdk.openadsdk.net.NetworkConfig(AdManager.getContext()));
        try {
            com.bytedance.sdk.adnet.AdNetManager.init(AdManager.getContext(), AdManager.getContext()
                    instanceof android.app.Application ? (android.app.Application) AdManager.getContext() : null, false);
        } catch (ClassCastException e) {
            // the DNS fallback's store has a hidden (blank) name and key, which another store may hold a value of another type under
        }
        AppConfigManager.getInstance().apply(config);
        com.bytedance.sdk.openadsdk.downloadnew.a.DownloadBootstrap.init(context);
        com.bytedance.sdk.openadsdk.core.offline.OfflineResourceCache.getInstance().preloadCache();
        initialized = true;
        return getAdManager();
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    public static TTAdManager getAdManager() {
        return TTAdManagerImpl.getInstance();
    }
}
