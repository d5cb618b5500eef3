package com.bytedance.sdk.openadsdk;

/** The host's settings for the ad SDK, handed to {@link TTAdSdk#init}. */
public class TTAdConfig {
    private String appId;
    private String appName;
    private boolean debug;
    private TTCustomController customController;
    private TTDownloadEventLogger downloadEventLogger;

    private TTAdConfig() {
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isDebug() {
        return debug;
    }

    public TTCustomController getCustomController() {
        return customController;
    }

    public TTDownloadEventLogger getDownloadEventLogger() {
        return downloadEventLogger;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            config.customController = controller;
            return this;
        }

        public Builder downloadEventLogger(TTDownloadEventLogger logger) {
            config.downloadEventLogger = logger;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
