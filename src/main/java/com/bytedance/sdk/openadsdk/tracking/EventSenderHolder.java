package com.bytedance.sdk.openadsdk.tracking;

import com.bytedance.sdk.openadsdk.core.AdManager;

/** The process's one tracking sender, over the tracking URL database. */
final class EventSenderHolder {
    private static volatile EventSender instance;

    private EventSenderHolder() {
    }

    static EventSender get() {
        if (instance == null) {
            synchronized (EventSenderHolder.class) {
                if (instance == null) {
                    instance = new EventReporter(AdManager.getContext(), new SqliteEventStore(AdManager.getContext()));
                }
            }
        }
        return instance;
    }
}
