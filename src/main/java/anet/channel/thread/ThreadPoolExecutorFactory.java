package anet.channel.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The anet channel's thread pools. */
public class ThreadPoolExecutorFactory {
    private static final int CPUS = Runtime.getRuntime().availableProcessors();
    private static final ThreadPoolExecutor normalExecutor =
            new ThreadPoolExecutor(CPUS, CPUS, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public enum Priority { LOW }

    private ThreadPoolExecutorFactory() {
    }

    /** Runs a task on the pool (low priority is the only one the code asks for). */
    public static void submitPriorityTask(Runnable task, Priority priority) {
        normalExecutor.execute(task);
    }

    /** Resizes the pool that runs ordinary requests. */
    public static void setNormalExecutorPoolSize(int size) {
        if (size < 1) return;
        if (size > normalExecutor.getMaximumPoolSize()) {
            normalExecutor.setMaximumPoolSize(size);
            normalExecutor.setCorePoolSize(size);
        } else {
            normalExecutor.setCorePoolSize(size);
            normalExecutor.setMaximumPoolSize(size);
        }
    }
}
