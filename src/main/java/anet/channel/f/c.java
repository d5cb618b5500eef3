package anet.channel.f;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.session.TnetSpdySession;
import anet.channel.strategy.IConnStrategy;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

import org.android.spdy.SpdyAgent;

final class c implements Runnable {
    final List a_4;

    c(List strategies) {
        this.a_4 = strategies;
    }

    @Override public void run() {
        // init cert config once
        if (a.c.compareAndSet(false, true)) {
            SpdyAgent.InitializeCerts();
        }

        IConnStrategy strategy = (IConnStrategy) a_4.get(0);
        anet.channel.entity.a session = new anet.channel.entity.a(
                StringFog.decrypt("") + a.a,
                StringFog.decrypt("") + a.e.getAndIncrement(), strategy);

        TnetSpdySession tnetSession = new TnetSpdySession(GlobalAppRuntimeInfo.getContext(), session);

        tnetSession.registerEventcb(257, new d(this, strategy));

        tnetSession.q.isCommitted = true;

        tnetSession.connect();
    }
}
