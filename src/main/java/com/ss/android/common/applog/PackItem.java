package com.ss.android.common.applog;

/** A page (name + duration) of a session, stored as a pack row. */
class PackItem {
    String name;
    long duration;
    long sessionId;
}
