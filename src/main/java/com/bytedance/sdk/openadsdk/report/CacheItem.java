package com.bytedance.sdk.openadsdk.report;

/** An item kept in an event cache until it is uploaded, known by its id. */
public interface CacheItem {
    String getId();
}
