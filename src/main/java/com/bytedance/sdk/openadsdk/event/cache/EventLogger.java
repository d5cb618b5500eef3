package com.bytedance.sdk.openadsdk.event.cache;

import com.bytedance.sdk.openadsdk.stats.event.EventData;

/** Logs the SDK's events for upload. */
public interface EventLogger {
    void init();

    void flush();

    void log(EventData eventData);

    void log(EventData eventData, boolean isFull);
}
