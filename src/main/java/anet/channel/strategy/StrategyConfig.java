package anet.channel.strategy;

/** Whether the strategy center applies the connection strategies it receives. */
public class StrategyConfig {
    private volatile boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static class Holder {
        public static final StrategyConfig INSTANCE = new StrategyConfig();
    }
}
