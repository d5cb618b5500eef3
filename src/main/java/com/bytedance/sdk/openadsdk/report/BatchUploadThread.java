package com.bytedance.sdk.openadsdk.report;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.BatchEvaluator;
import com.bytedance.sdk.openadsdk.utils.CollectionUtils;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class BatchUploadThread<T extends CacheItem> extends HandlerThread implements Handler.Callback {

    public static String logTag = StringFog.decrypt("");
    public static String threadName = StringFog.decrypt("");

    public final UploadConfig config;
    public final NetworkAvailability availability;
    public final List<T> queue;
    public final EventStore<T> store;
    public BatchEvaluator<T> evaluator;
    public boolean disabled;
    public int retryCount;
    public long lastFlushTime;
    public Handler handler;
    protected boolean trimEnabled;


    public BatchUploadThread(EventStore<T> store, BatchEvaluator<T> evaluator, UploadConfig config, NetworkAvailability availability) {
        super(threadName);
        this.config = config;
        this.availability = availability;
        this.store = store;
        this.evaluator = evaluator;
        this.queue = Collections.synchronizedList(new LinkedList<T>());
        this.trimEnabled = false;
    }

    public BatchUploadThread(String threadName, String logTag, EventStore<T> store, BatchEvaluator<T> evaluator, UploadConfig config, NetworkAvailability availability) {
        super(threadName);
        BatchUploadThread.logTag = logTag;
        this.config = config;
        this.availability = availability;
        this.store = store;
        this.evaluator = evaluator;
        this.queue = Collections.synchronizedList(new LinkedList<T>());
        this.trimEnabled = false;
    }

    /** Hands an item to the thread: it is stored, queued and uploaded with its batch. */
    public void add(T item) {
        new Handler(getLooper(), this).obtainMessage(1, item).sendToTarget();
    }

    @Override
    protected void onLooperPrepared() {
        lastFlushTime = System.currentTimeMillis();
        handler = new Handler(getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                handleItem((T) msg.obj);
                break;
            case 2:
                onFlushTimeout();
                break;
            case 3:
                onRetryTimeout();
                break;
            case 4:
                uploadCached();
                break;
            case 5:
                refreshFromSource();
                break;
        }
        return true;
    }

    private void refreshFromSource() {
        store.recordFailure(config.maxRetries, config.expireMs);
        disabled = store.isEnabled();
        retryCount = store.getStoredCount();
        if (disabled) {
            logStatus(StringFog.decrypt("") + retryCount);
            scheduleRetry();
        } else {
            List<T> items = store.queryAll();
            mergeNew(items);
            logStatus(StringFog.decrypt(""));
            logStatus(StringFog.decrypt("") + queue.size());
            processQueue();
        }
    }

    private void mergeNew(List<T> loaded) {
        try {
            if (loaded == null || loaded.size() == 0) {
                logStatus(StringFog.decrypt(""));
                return;
            }
            Set<Object> existingIds = new HashSet<>();
            for (T entry : queue) {
                existingIds.add(entry.getId());
            }
            for (T entry : loaded) {
                if (!existingIds.contains(entry.getId())) {
                    queue.add(entry);
                }
            }
        } catch (Exception e) {
            // no-op
        }
    }

    private void uploadCached() {
        if (!availability.isAvailable()) {
            sendDelayed(4, config.retryDelay);
            logStatus(StringFog.decrypt(""));
            return;
        }
        List<T> items = store.queryAll();
        trimToLimit(items);
        if (CollectionUtils.isEmpty(items)) {
            logStatus(StringFog.decrypt(""));
            resetState();
            scheduleUpload();
            return;
        }
        BatchResult result = evaluate(items);
        if (result == null) {
            return;
        }
        if (result.discard) {
            logStatus(StringFog.decrypt(""));
            drainToSource();
            resetAndFlush();
        } else if (isFatalError(result)) {
            retryCount++;
            store.setStoredCount(retryCount);
            store.removeAndRecord(items, config.maxRetries, config.expireMs);
            scheduleRetry();
            logStatus(StringFog.decrypt("") + retryCount);
        } else if (shouldRetry(result)) {
            drainToSource();
            resetAndFlush();
        } else {
            if (!trimEnabled) {
                scheduleFlush();
                logStatus(StringFog.decrypt(""));
            } else {
                retryCount++;
                store.setStoredCount(retryCount);
                store.removeAndRecord(items, config.maxRetries, config.expireMs);
                disableSendingOnLimit();
            }
        }
    }

    public BatchResult evaluate(List<T> items) {
        if (evaluator == null) {
            AdManager.ensureInit();
        }
        if (evaluator == null) {
            return null;
        }
        return evaluator.evaluate(items);
    }

    private void onRetryTimeout() {
        if (disabled) {
            return;
        }
        logStatus(StringFog.decrypt(""));
        processQueue();
    }

    private void onFlushTimeout() {
        if (disabled) {
            return;
        }
        logStatus(StringFog.decrypt(""));
        processQueue();
    }

    private void handleItem(T item) {
        trimToLimit(queue);
        store.insert(item);
        logStatus(StringFog.decrypt(""));
        if (disabled) {
            return;
        }
        logStatus(StringFog.decrypt(""));
        queue.add(item);
        if (shouldFlush()) {
            logStatus(StringFog.decrypt(""));
            processQueue();
        }
    }

    // When trimming is on and more than 100 entries are pending, the oldest ones are dropped so that 75 remain.
    private void trimToLimit(List<T> items) {
        if (!trimEnabled || items == null) {
            return;
        }
        int max = 100;
        if (items.size() <= max) {
            logStatus(StringFog.decrypt("")
                    + items.size() + StringFog.decrypt("") + max);
            return;
        }
        float keep = 75.0f;
        int toRemove = (int) (items.size() - keep);
        logStatus(StringFog.decrypt("")
                + items.size() + StringFog.decrypt("") + toRemove);
        List<T> toRemoveList = new ArrayList<>();
        for (int i = 0; i < toRemove; i++) {
            toRemoveList.add(items.get(i));
        }
        items.removeAll(toRemoveList);
        store.removeSent(toRemoveList);
        logStatus(StringFog.decrypt("") + items.size());
    }

    private void processQueue() {
        handler.removeMessages(3);
        handler.removeMessages(2);
        if (CollectionUtils.isEmpty(queue)) {
            lastFlushTime = System.currentTimeMillis();
            scheduleUpload();
            return;
        }
        if (!availability.isAvailable()) {
            logStatus(StringFog.decrypt(""));
            scheduleFlush();
            return;
        }
        BatchResult result = evaluate(queue);
        if (result == null) {
            return;
        }
        if (result.discard) {
            logStatus(StringFog.decrypt(""));
            drainToSource();
            resetAndFlush();
        } else if (isFatalError(result)) {
            logStatus(StringFog.decrypt(""));
            disableSending();
        } else if (shouldRetry(result)) {
            drainToSource();
            resetAndFlush();
        } else {
            if (!disabled) {
                if (!trimEnabled) {
                    scheduleFlush();
                    logStatus(StringFog.decrypt(""));
                } else {
                    disableSendingOnLimit();
                }
            }
        }
    }

    private void resetAndFlush() {
        lastFlushTime = System.currentTimeMillis();
        resetState();
        scheduleUpload();
    }

    private void drainToSource() {
        logStatus(StringFog.decrypt(""));
        store.removeSent(queue);
        queue.clear();
    }

    private void scheduleRetry() {
        sendDelayed(4, getRetryDelay());
    }

    private void scheduleFlush() {
        sendDelayed(3, config.retryDelay);
    }

    private void scheduleUpload() {
        sendDelayed(2, config.flushInterval);
    }

    private void sendDelayed(int what, long delay) {
        Message msg = handler.obtainMessage();
        msg.what = what;
        handler.sendMessageDelayed(msg, delay);
    }

    private void disableSending() {
        disabled = true;
        store.setEnabled(true);
        queue.clear();
        handler.removeMessages(3);
        handler.removeMessages(2);
        scheduleRetry();
    }

    private void disableSendingOnLimit() {
        disabled = true;
        store.setEnabled(true);
        queue.clear();
        handler.removeMessages(3);
        handler.removeMessages(2);
        scheduleRetry();
    }

    // Delay grows with the retry count in steps of one to three base delays.
    private long getRetryDelay() {
        return (retryCount % 3 + 1) * config.retryBaseDelay;
    }

    private static boolean isFatalError(BatchResult result) {
        return result.errorCode == 509;
    }

    private static boolean shouldRetry(BatchResult result) {
        return result.canRetry;
    }

    private boolean shouldFlush() {
        return !disabled && (queue.size() >= config.batchSize || System.currentTimeMillis() - lastFlushTime >= config.flushInterval);
    }

    private void resetState() {
        disabled = false;
        store.setEnabled(false);
        retryCount = 0;
        store.setStoredCount(0);
        handler.removeMessages(4);
    }

    private void logStatus(String message) {
        Logger2.log(logTag, message);
    }

    public static class UploadConfig {
        final int batchSize;
        final long flushInterval;
        final long retryDelay;
        final int maxRetries;
        final long expireMs;
        final long retryBaseDelay;

        UploadConfig(int batchSize, long flushInterval, long retryDelay, int maxRetries, long expireMs, long retryBaseDelay) {
            this.batchSize = batchSize;
            this.flushInterval = flushInterval;
            this.retryDelay = retryDelay;
            this.maxRetries = maxRetries;
            this.expireMs = expireMs;
            this.retryBaseDelay = retryBaseDelay;
        }

        public static UploadConfig defaultConfig() {
            return new UploadConfig(1, 2 * 60 * 1000L, 15 * 1000L, 5, 2 * 24 * 60 * 60 * 1000L, 5 * 60 * 1000L);
        }

        public static UploadConfig aggressiveConfig() {
            return new UploadConfig(3, 2 * 60 * 1000L, 15 * 1000L, 5, 2 * 24 * 60 * 60 * 1000L, 5 * 60 * 1000L);
        }
    }

    public interface NetworkAvailability {
        boolean isAvailable();
    }
}
