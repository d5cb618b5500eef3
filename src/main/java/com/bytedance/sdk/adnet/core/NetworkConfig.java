package com.bytedance.sdk.adnet.core;

/** Network settings the host may give the ad network layer: the user agent sent with requests. */
public class NetworkConfig {
    private final String userAgent;

    public NetworkConfig(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
