package anet.channel;

import anet.channel.entity.EventCb;
import anet.channel.entity.b;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the anet channel engine's session (outside code): its host and the callbacks told of its events (1 connected, 256 connect failed). */
public abstract class Session {
    protected final anet.channel.entity.a connInfo;
    private final Map<EventCb, Integer> callbacks = new ConcurrentHashMap<>();

    protected Session(anet.channel.entity.a connInfo) {
        this.connInfo = connInfo;
    }

    public String getHost() {
        return connInfo.a;
    }

    public void registerEventcb(int eventMask, EventCb cb) {
        callbacks.put(cb, eventMask);
    }

    public abstract void close(boolean reconnect);

    protected void notifyEvent(int eventType, b event) {
        for (Map.Entry<EventCb, Integer> e : callbacks.entrySet()) {
            if ((e.getValue() & eventType) != 0) e.getKey().onEvent(this, eventType, event);
        }
    }
}
