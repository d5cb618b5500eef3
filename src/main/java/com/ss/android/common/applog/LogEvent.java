package com.ss.android.common.applog;

/** One event row (category, label, value ...) of the event store. */
class LogEvent {
    String category;
    String label;
    String refer;
    long value;
    long forerunnerId;
    String metaJson;
    long duration;
    long time;
    long sessionId;
    long eventIndex;
}
