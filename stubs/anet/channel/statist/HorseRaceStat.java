package anet.channel.statist;

import anet.channel.strategy.l;

/** Stand-in for the anet channel engine's horse race statistic (outside code): the raced host and address and the results. */
public class HorseRaceStat {
    public final String host;
    public final String ip;
    public final int port;
    public long connTime;
    public int connRet;
    public int connErrorCode;
    public int reqRet;
    public int reqErrorCode;
    public long reqTime;

    public HorseRaceStat(String host, l.e config) {
        this.host = host;
        this.ip = config.a;
        this.port = config.b.a;
    }
}
