package com.taobao.accs.utl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The user-tracking collector of ACCS: keeps the events committed to it (the most recent 500), which the host's
 * analytics can take with {@link #takeEvents()}.
 */
public final class UTMini {
    private static final UTMini INSTANCE = new UTMini();
    private static final int MAX_EVENTS = 500;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static UTMini getInstance() {
        return INSTANCE;
    }

    public static String getCommitInfo(int eventId, String page, String arg1, String arg2, Map<String, String> args) {
        return "eventId=" + eventId + " page=" + page + " arg1=" + arg1 + " arg2=" + arg2 + " args=" + args;
    }

    public void commitEvent(int eventId, String eventName, String page, String arg1, String arg2, Map<String, String> args) {
        synchronized (events) {
            if (events.size() >= MAX_EVENTS) events.remove(0);
            events.add(eventName + " " + getCommitInfo(eventId, page, arg1, arg2, args));
        }
    }

    public List<String> takeEvents() {
        synchronized (events) {
            List<String> copy = new ArrayList<>(events);
            events.clear();
            return copy;
        }
    }
}
