package anet.channel.statist;

/** Stand-in for the anet channel engine's request statistic (outside code). */
public class RequestStatistic {
}
