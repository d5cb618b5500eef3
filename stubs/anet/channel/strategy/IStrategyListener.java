package anet.channel.strategy;

/** Stand-in for the anet channel engine's strategy update listener (outside code). */
public interface IStrategyListener {
    void onStrategyUpdated(l.d data);
}
