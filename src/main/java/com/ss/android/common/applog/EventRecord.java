package com.ss.android.common.applog;

/** A session row of the event store (start time, duration, version) as the sender packs it. */
class EventRecord {
    long id;
    String sessionId;
    String name;
    long timestamp;
    long duration;
    int pauseTime;
    boolean autoStart;
    String versionName;
    int versionCode;
    long eventIndex;
    boolean sent;
    boolean newSession;
    boolean inactive;
}
