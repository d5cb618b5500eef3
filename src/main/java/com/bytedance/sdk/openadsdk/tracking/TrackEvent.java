package com.bytedance.sdk.openadsdk.tracking;

/** A third-party tracking URL to call, with its retry count and whether its macros may be replaced. */
public class TrackEvent {
    private final String id;
    private final String url;
    private final boolean replaceEnabled;
    private int retryCount;

    public TrackEvent(String id, String url, boolean replaceEnabled, int retryCount) {
        this.id = id;
        this.url = url;
        this.replaceEnabled = replaceEnabled;
        this.retryCount = retryCount;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isReplaceEnabled() {
        return replaceEnabled;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
