package anet.channel.strategy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the anet channel engine's strategy center (outside code). The strategy server that feeds it is not
 * here: it holds no strategies, and its listeners are kept but never told of an update.
 */
public class StrategyCenter {
    private static final StrategyCenter INSTANCE = new StrategyCenter();
    private final List<IStrategyListener> listeners = new CopyOnWriteArrayList<>();

    public static StrategyCenter getInstance() {
        return INSTANCE;
    }

    public void registerListener(IStrategyListener listener) {
        listeners.add(listener);
    }

    public List<IConnStrategy> getConnStrategyListByHost(String host, IStrategyFilter filter) {
        return new ArrayList<>();
    }
}
