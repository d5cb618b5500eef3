package com.bytedance.sdk.openadsdk.report;

import com.bytedance.sdk.openadsdk.core.BatchEvaluator;

/** A batch upload thread as the shared provider drives it: start() (once) and add(item). */
public class AdRepository<T extends CacheItem> {
    private final BatchUploadThread<T> thread;

    public AdRepository(BatchUploadThread<T> thread) {
        this.thread = thread;
    }

    public AdRepository(EventStore<T> store, BatchEvaluator<T> evaluator, BatchUploadThread.UploadConfig config,
                        BatchUploadThread.NetworkAvailability availability) {
        this(new BatchUploadThread<>(store, evaluator, config, availability));
    }

    public synchronized void start() {
        if (thread.getState() == Thread.State.NEW) {
            thread.start();
        }
    }

    public void add(T item) {
        start();
        thread.add(item);
    }
}
