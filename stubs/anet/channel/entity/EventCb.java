package anet.channel.entity;

import anet.channel.Session;

/** Stand-in for the anet channel engine's session event callback (outside code). */
public interface EventCb {
    void onEvent(Session session, int eventType, b event);
}
