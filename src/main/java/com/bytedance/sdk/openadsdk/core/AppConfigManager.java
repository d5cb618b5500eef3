package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.cache2.FileCacheHandler;
import com.bytedance.sdk.openadsdk.cache2.SizeLimitTrimmer;

/** The host's ad SDK settings (from TTAdConfig) as the SDK's parts read them. */
public final class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    private volatile TTAdConfig config;
    private final FileCacheHandler cacheManager = new SizeLimitTrimmer();

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public void apply(TTAdConfig config) {
        this.config = config;
    }

    public String getAppId() {
        return config == null ? null : config.getAppId();
    }

    public String getAppName() {
        return config == null ? null : config.getAppName();
    }

    public boolean isDebug() {
        return config != null && config.isDebug();
    }

    public TTCustomController getCustomController() {
        return config == null ? null : config.getCustomController();
    }

    public com.bytedance.sdk.openadsdk.TTDownloadEventLogger getDownloadEventLogger() {
        return config == null ? null : config.getDownloadEventLogger();
    }

    /** Whether the SDK has its config (TTAdSdk.init ran). */
    public boolean isEnabled() {
        return config != null;
    }

    /** What the host lets the SDK use (all allowed when the host set nothing). */
    public TTCustomController getPrivacyConfig() {
        TTCustomController controller = getCustomController();
        return controller != null ? controller : new TTCustomController() {
        };
    }

    /** Keeps the SDK's file caches within their size limit. */
    public FileCacheHandler getCacheManager() {
        return cacheManager;
    }

    public String getVersion() {
        return TTAdManagerImpl.SDK_VERSION;
    }
}
