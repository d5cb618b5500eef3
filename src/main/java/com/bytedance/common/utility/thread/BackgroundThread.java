package com.bytedance.common.utility.thread;

/** Runs a task on a new (optionally low-priority) thread. */
public class BackgroundThread extends Thread {
    private final boolean lowPriority;

    public BackgroundThread(Runnable task, String name, boolean lowPriority) {
        super(task, name == null || name.isEmpty() ? "BackgroundThread" : name);
        this.lowPriority = lowPriority;
    }

    public void launch() {
        if (lowPriority) setPriority(Thread.MIN_PRIORITY);
        start();
    }
}
