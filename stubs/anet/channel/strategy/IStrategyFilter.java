package anet.channel.strategy;

/** Stand-in for the anet channel engine's strategy filter (outside code). */
public interface IStrategyFilter {
    boolean accept(IConnStrategy connStrategy);
}
