package anet.channel.statist;

/** Stand-in for the anet channel engine's session statistic (outside code): whether it was already committed. */
public class SessionStatistic {
    public volatile boolean isCommitted;
}
