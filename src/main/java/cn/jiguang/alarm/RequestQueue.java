package cn.jiguang.alarm;

import java.util.HashMap;
import java.util.Map;

/** Requests sent to the push server that wait for their reply, by serial; a reply or a cancel takes them out. */
public final class RequestQueue {
    private static final RequestQueue INSTANCE = new RequestQueue();
    private final Map<Long, ActionMessage> pending = new HashMap<Long, ActionMessage>();

    public static RequestQueue getInstance() {
        return INSTANCE;
    }

    public synchronized void put(long serial, ActionMessage message) {
        pending.put(serial, message);
    }

    /** Takes the request with this serial out of the queue; null if none waits. */
    public synchronized ActionMessage get(long serial) {
        return pending.remove(serial);
    }
}
