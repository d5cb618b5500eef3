package anet.channel.entity;

import anet.channel.strategy.IConnStrategy;

/** Stand-in for the anet channel engine's connection info (outside code): the host (with its scheme), the sequence and the strategy. */
public class a {
    public final String a;
    public final String b;
    public final IConnStrategy c;

    public a(String host, String seq, IConnStrategy strategy) {
        this.a = host;
        this.b = seq;
        this.c = strategy;
    }
}
