package anet.channel.strategy;

/** Stand-in for the anet channel engine's connection strategy (outside code): where and how to connect to a host. */
public interface IConnStrategy {
    String getIp();

    int getPort();

    ConnProtocol getProtocol();

    int getConnectionTimeout();
}
