package com.bytedance.sdk.openadsdk.report;

import java.util.List;

/** Where an upload thread keeps its items until they are sent, with its disable flag and failure count. */
public interface EventStore<T> {
    List<T> queryAll();

    void insert(T item);

    void removeSent(List<T> items);

    void recordFailure(int maxRetries, long timeoutMillis);

    void removeAndRecord(List<T> items, int maxRetries, long timeoutMillis);

    /** Sets the store's disable flag (the upload thread sets it when the server refuses the uploads). */
    void setEnabled(boolean disabled);

    boolean isEnabled();

    int getStoredCount();

    void setStoredCount(int count);
}
