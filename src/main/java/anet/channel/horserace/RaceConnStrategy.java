package anet.channel.horserace;

import anet.channel.strategy.ConnProtocol;
import anet.channel.strategy.IConnStrategy;
import anet.channel.strategy.l;

/** The address, protocol and connect timeout of one horse race candidate. */
final class RaceConnStrategy implements IConnStrategy {
    final l.e evaluate;
    final ConnProtocol protocol;

    RaceConnStrategy(l.e evaluate, ConnProtocol protocol) {
        this.evaluate = evaluate;
        this.protocol = protocol;
    }

    @Override
    public String getIp() {
        return evaluate.a;
    }

    @Override
    public int getPort() {
        return evaluate.b.a;
    }

    @Override
    public ConnProtocol getProtocol() {
        return protocol;
    }

    @Override
    public int getConnectionTimeout() {
        return evaluate.b.c;
    }
}
