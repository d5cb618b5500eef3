package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.report.AdEvent;
import com.bytedance.sdk.openadsdk.report.BatchUploadThread;
import com.bytedance.sdk.openadsdk.report.EventCacheStore;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;

/**
 * Short names of the SDK's globals: a() the context ({@link AdManager}), a(Context) sets it if unset, c() the ad
 * event queue (batched upload through {@link AdManager#getAdEvaluator()}), g() the tracking URL sender, h() the
 * video settings.
 */
public class o {
    public static Context a() {
        return AdManager.getContext();
    }

    public static void a(Context context) {
        if (AdManager.getContext() == null) {
            AdManager.init(context);
        }
    }

    public static h_2 h() {
        return h_2.c();
    }

    private static Events events;

    public static synchronized Events c() {
        if (events == null) {
            BatchUploadThread<AdEvent> thread = new BatchUploadThread<>(new EventCacheStore(a()), AdManager.getAdEvaluator(),
                    BatchUploadThread.UploadConfig.defaultConfig(), () -> DeviceUtils.isNetworkAvailable(a()));
            thread.start();
            events = new Events(thread);
        }
        return events;
    }

    public static com.bytedance.sdk.openadsdk.tracking.EventSender g() {
        return com.bytedance.sdk.openadsdk.tracking.EventReporter.create();
    }

    /** The ad event queue: each event is stored and uploaded in batches. */
    public static class Events {
        private final BatchUploadThread<AdEvent> thread;

        Events(BatchUploadThread<AdEvent> thread) {
            this.thread = thread;
        }

        public void a(AdEvent event) {
            thread.add(event);
        }
    }
}
