package anet.channel.appmonitor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the anet channel engine's statistics monitor (outside code): keeps the statistics committed to it. */
public class AppMonitor {
    private static final AppMonitor INSTANCE = new AppMonitor();
    final List<Object> stats = new CopyOnWriteArrayList<>();

    public static AppMonitor getInstance() {
        return INSTANCE;
    }

    public void commitStat(Object stat) {
        stats.add(stat);
    }
}
