package anet.channel.f;

import anet.channel.Session;
import anet.channel.entity.EventCb;
import anet.channel.strategy.IConnStrategy;
import anet.channel.util.ALog;

/** Ends a preconnect: logs whether the session reached the host, then closes it. */
final class d implements EventCb {
    final IConnStrategy b;

    d(c task, IConnStrategy strategy) {
        this.b = strategy;
    }

    @Override
    public void onEvent(Session session, int eventType, anet.channel.entity.b event) {
        ALog.i("anet.preconnect", "session event", null, "type", eventType, "ip", b.getIp());
        session.close(false);
    }
}
