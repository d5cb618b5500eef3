package com.bytedance.sdk.openadsdk.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The ad SDK's thread pools, each with named threads of its own priority. */
final class ThreadPools {
    private static final int CPU_COUNT = Math.max(2, Runtime.getRuntime().availableProcessors());

    private ThreadPools() {
    }

    private static ThreadPoolExecutor allowIdleTimeout(ThreadPoolExecutor pool) {
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    static ThreadPoolExecutor createHighPriorityPool() {
        return allowIdleTimeout(new ThreadPoolExecutor(CPU_COUNT, CPU_COUNT, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), new NamedThreadFactory2(Thread.NORM_PRIORITY + 1, "tt-high-")));
    }

    static ThreadPoolExecutor createLowPriorityPool() {
        return allowIdleTimeout(new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), new NamedThreadFactory2(Thread.MIN_PRIORITY, "tt-low-")));
    }

    static ScheduledExecutorService createScheduledPool() {
        return new ScheduledThreadPoolExecutor(1, new NamedThreadFactory2(Thread.NORM_PRIORITY, "tt-scheduled-"));
    }

    static ThreadPoolExecutor createIoPool() {
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30, TimeUnit.SECONDS,
                new SynchronousQueue<>(), new NamedThreadFactory2(Thread.NORM_PRIORITY, "tt-io-"));
    }

    /** Background tasks run one per CPU, the task with the highest PriorityTask priority first. */
    static ThreadPoolExecutor createBackgroundPool() {
        return allowIdleTimeout(new ThreadPoolExecutor(CPU_COUNT, CPU_COUNT, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<>(), new NamedThreadFactory2(Thread.NORM_PRIORITY - 1, "tt-bg-")));
    }
}
