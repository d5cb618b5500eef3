package com.ss.android.common.applog;

/** Pack and send a session (and the one it follows). */
class SendItem extends QueueItem {
    EventRecord lastRecord;
    EventRecord currentRecord;
    boolean allowResend;
    long threshold;
}
