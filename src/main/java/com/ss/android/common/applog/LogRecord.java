package com.ss.android.common.applog;

/** A queued log text of the event store with its retry state. */
class LogRecord {
    long id;
    String text;
    long timestamp;
    int retryCount;
    long retryTime;
    int logType;
}
