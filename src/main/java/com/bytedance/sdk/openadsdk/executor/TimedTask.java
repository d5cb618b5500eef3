package com.bytedance.sdk.openadsdk.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** A task with its result, run on the SDK's pools at a given priority, with how many times it may run. */
public class TimedTask<V> extends FutureTask<V> {
    private final int priority;
    private final int attempts;

    public TimedTask(Callable<V> callable, int priority, int attempts) {
        super(callable);
        this.priority = priority;
        this.attempts = attempts;
    }

    public TimedTask(Runnable runnable, V result, int priority, int attempts) {
        super(runnable, result);
        this.priority = priority;
        this.attempts = attempts;
    }

    public int getPriority() {
        return priority;
    }

    public int getAttempts() {
        return attempts;
    }
}
