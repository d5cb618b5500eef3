package com.bytedance.tea.crash.task;

import android.os.Handler;

/** A task that runs on a handler first after an initial delay and again whenever it schedules itself. */
public abstract class DelayedTask implements Runnable {
    private final Handler handler;
    private final long delay;

    protected DelayedTask(Handler handler, long initial, long delay) {
        this.handler = handler;
        this.delay = delay;
        schedule(initial);
    }

    protected long getDelay() {
        return delay;
    }

    protected void schedule(long delayMillis) {
        handler.postDelayed(this, delayMillis);
    }
}
