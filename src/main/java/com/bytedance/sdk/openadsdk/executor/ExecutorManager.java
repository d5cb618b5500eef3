package com.bytedance.sdk.openadsdk.executor;

import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExecutorManager {
    private static volatile ScheduledExecutorService scheduledPool;
    private static volatile ThreadPoolExecutor bgPool;
    private static volatile ThreadPoolExecutor ioPool;
    private static volatile ThreadPoolExecutor highPriorityPool;
    private static volatile ThreadPoolExecutor lowPriorityPool;
    private static ConcurrentHashMap<String, PriorityTask> taskRegistry;
    private static final AtomicBoolean initialized = new AtomicBoolean();
    private static final ConcurrentHashMap<String, PriorityTask> pendingTasks = new ConcurrentHashMap();
    private static final ConcurrentHashMap<String, PriorityTask> runningTasks = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, PriorityTask> finishedTasks = new ConcurrentHashMap<>();
    private static volatile ExecutorManager instance = null;

    // Creates the pools once; the background pool only when asked for.
    public static void init(boolean initBgPool) {
        if (initialized.get()) {
            return;
        }
        highPriorityPool = ThreadPools.createHighPriorityPool();
        lowPriorityPool = ThreadPools.createLowPriorityPool();
        scheduledPool = ThreadPools.createScheduledPool();
        ioPool = ThreadPools.createIoPool();
        if (initBgPool) {
            bgPool = ThreadPools.createBackgroundPool();
            taskRegistry = new ConcurrentHashMap<>();
        }
        initialized.set(true);
    }

    public static ExecutorManager getInstance() {
        if (instance == null) {
            synchronized (ExecutorManager.class) {
                if (instance == null) {
                    instance = new ExecutorManager();
                }
            }
        }
        return instance;
    }

    private ExecutorManager() {
        if (!initialized.get()) {
            init(false);
        }
    }

    public ExecutorService getIoPool() {
        if (ioPool == null) {
            ioPool = ThreadPools.createIoPool();
        }
        return ioPool;
    }

    public void postBackground(final Runnable task, int priority) {
        if (task == null) {
            if (Logger2.isLogEnabled()) {
                Logger2.error("", StringFog.decrypt(""));
                return;
            }
            return;
        }
        ensureBgPool();
        PriorityTask priorityTask = new PriorityTask(priority) {
            @Override
            public void run() {
                task.run();
            }
        };
        bgPool.execute(priorityTask);
    }

    private void ensureBgPool() {
        if (bgPool == null) {
            bgPool = ThreadPools.createBackgroundPool();
            taskRegistry = new ConcurrentHashMap<>();
        }
    }

    public void executeHighPriority(PriorityTask task) {
        if (task == null) {
            if (Logger2.isLogEnabled()) {
                Logger2.error("", StringFog.decrypt(""));
            }
        } else if (highPriorityPool != null) {
            highPriorityPool.execute(task);
        }
    }

    public void postHighPriority(final Runnable task, int priority) {
        if (task == null) {
            if (Logger2.isLogEnabled()) {
                Logger2.error("", StringFog.decrypt(""));
            }
        } else if (highPriorityPool != null) {
            highPriorityPool.execute(new PriorityTask(priority) {
                @Override
                public void run() {
                    task.run();
                }
            });
        }
    }

    public void executeLowPriority(PriorityTask task) {
        if (task == null) {
            if (Logger2.isLogEnabled()) {
                Logger2.error("", StringFog.decrypt(""));
            }
        } else if (lowPriorityPool != null) {
            lowPriorityPool.execute(task);
        }
    }

    public void postLowPriority(final Runnable task, int priority) {
        if (task == null) {
            if (Logger2.isLogEnabled()) {
                Logger2.error("", StringFog.decrypt(""));
            }
        } else if (lowPriorityPool != null) {
            lowPriorityPool.execute(new PriorityTask(priority) {
                @Override
                public void run() {
                    task.run();
                }
            });
        }
    }

    public void postIo(final Runnable task, int priority) {
        if (task == null) {
            if (Logger2.isLogEnabled()) {
                Logger2.error("", StringFog.decrypt(""));
                return;
            }
            return;
        }
        if (ioPool != null) {
            final PriorityTask priorityTask = new PriorityTask(priority) {
                @Override
                public void run() {
                    task.run();
                }
            };
            ioPool.execute(priorityTask);
        }
    }

    // A positive delay repeats the task with that fixed delay between runs.
    public void scheduleDelayed(final PriorityTask task, long delayTime) {
        if (task == null) {
            if (Logger2.isLogEnabled()) {
                Logger2.error("", StringFog.decrypt(""));
            }
        } else if (delayTime <= 0) {
            scheduledPool.execute(task);
        } else {
            scheduledPool.scheduleWithFixedDelay(task, 0, delayTime, TimeUnit.MILLISECONDS);
        }
    }

    public ScheduledFuture<?> scheduleFuture(Runnable runnable, long delayTime) {
        if (runnable == null) {
            if (Logger2.isLogEnabled()) {
                Logger2.error("", StringFog.decrypt(""));
                return null;
            }
            return null;
        } else if (delayTime <= 0) {
            scheduledPool.execute(runnable);
            return null;
        } else {
            return scheduledPool.schedule(runnable, delayTime, TimeUnit.MILLISECONDS);
        }
    }
}
