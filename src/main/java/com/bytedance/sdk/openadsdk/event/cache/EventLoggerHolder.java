package com.bytedance.sdk.openadsdk.event.cache;

/** Holds the process's one event logger. */
final class EventLoggerHolder {
    private static volatile EventLogger logger;

    private EventLoggerHolder() {
    }

    static EventLogger get() {
        if (logger == null) {
            synchronized (EventLoggerHolder.class) {
                if (logger == null) {
                    logger = new CachedEventLogger();
                }
            }
        }
        return logger;
    }
}
