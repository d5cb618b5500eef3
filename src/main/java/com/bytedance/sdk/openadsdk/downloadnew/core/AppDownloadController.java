package com.bytedance.sdk.openadsdk.downloadnew.core;

/** An ad's app download as the click handlers drive it: handleClick starts it, isStarted tells whether it did. */
public interface AppDownloadController {
    void handleClick();

    boolean isStarted();
}
