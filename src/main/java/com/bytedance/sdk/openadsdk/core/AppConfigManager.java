package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTCustomController;

/** The host's ad SDK settings (from TTAdConfig) as the SDK's parts read them. */
public final class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    private volatile TTAdConfig config;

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

    /** Whether the SDK has its config (TTAdSdk.init ran). */
    public boolean isEnabled() {
        return config != null;
    }

    public String getVersion() {
        return TTAdManagerImpl.SDK_VERSION;
    }
}
