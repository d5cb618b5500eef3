package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.applist.AdSettings;
import com.bytedance.sdk.openadsdk.event.cache.CachedEventLogger;
import com.bytedance.sdk.openadsdk.event.cache.EventLogger;
import com.bytedance.sdk.openadsdk.report.AdEvent;
import com.bytedance.sdk.openadsdk.report.BatchUploadThread;
import com.bytedance.sdk.openadsdk.report.CachedEventUploadThread;
import com.bytedance.sdk.openadsdk.report.DbEventStore;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;

/** The ad SDK's process-wide state: the application context, the event uploader and the event upload threads. */
public final class AdManager {
    private static volatile Context context;

    private AdManager() {
    }

    public static void init(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            com.bytedance.sdk.openadsdk.h.g.a.a(context);
        }
    }

    public static Context getContext() {
        return context;
    }

    private static volatile AdSettings settings;

    /** The SDK settings: loaded from the store on first use, replaced by what the settings server sends (applySettings). */
    public static AdSettings getSettings() {
        if (settings == null) {
            synchronized (AdManager.class) {
                if (settings == null) {
                    AdSettings loaded = new AdSettings();
                    settings = loaded;
                    loaded.loadSettings();
                }
            }
        }
        return settings;
    }

    public static AdSettings getAdSettings() {
        return getSettings();
    }

    /** Where the SDK's stats events are logged for upload. */
    public static EventLogger getEventManager() {
        return CachedEventLogger.getInstance();
    }

    public static Context getAppContext() {
        return context;
    }

    public static void ensureInit() {
        if (context == null) {
            throw new IllegalStateException("TTAdSdk.init was not called");
        }
    }

    private static volatile BatchEvaluator<AdEvent> adEvaluator;
    private static volatile BatchUploadThread<CachedEventLogger.CachedEvent> eventDispatcher;
    private static volatile BatchUploadThread<CachedEventLogger.CachedEvent> fullEventDispatcher;

    public static synchronized BatchEvaluator<AdEvent> getAdEvaluator() {
        if (adEvaluator == null) {
            adEvaluator = new AdEventUploader();
        }
        return adEvaluator;
    }

    private static BatchUploadThread<CachedEventLogger.CachedEvent> startDispatcher(String name,
            BatchUploadThread.UploadConfig config) {
        BatchUploadThread<CachedEventLogger.CachedEvent> thread = new CachedEventUploadThread(name, name,
                new DbEventStore(context), getAdEvaluator(), config, () -> DeviceUtils.isNetworkAvailable(context));
        thread.start();
        return thread;
    }

    /** The upload thread of the events logged in the default way (batched). */
    public static synchronized BatchUploadThread<CachedEventLogger.CachedEvent> getEventDispatcher() {
        if (eventDispatcher == null) {
            eventDispatcher = startDispatcher("tt_event_upload", BatchUploadThread.UploadConfig.defaultConfig());
        }
        return eventDispatcher;
    }

    /** The upload thread of the events logged as "full" (sent in small batches). */
    public static synchronized BatchUploadThread<CachedEventLogger.CachedEvent> getFullEventDispatcher() {
        if (fullEventDispatcher == null) {
            fullEventDispatcher = startDispatcher("tt_full_event_upload", BatchUploadThread.UploadConfig.aggressiveConfig());
        }
        return fullEventDispatcher;
    }
}
