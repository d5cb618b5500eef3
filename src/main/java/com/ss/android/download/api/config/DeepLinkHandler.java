package com.ss.android.download.api.config;

/**
 * Whether an installed app must also meet the ad's minimum version to count as installed.
 */
public interface DeepLinkHandler {
    boolean isEnabled();
}
