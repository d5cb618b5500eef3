package com.bytedance.tea.crash.runtime;

import android.os.Handler;
import android.os.HandlerThread;

/** The crash monitor's own background thread and its handler (start work, ticks, timers). */
public final class MainHandler {
    private static HandlerThread thread;
    private static Handler handler;

    private MainHandler() {
    }

    public static synchronized HandlerThread getHandlerThread() {
        if (thread == null) {
            thread = new HandlerThread("tea-crash-monitor");
            thread.start();
        }
        return thread;
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getHandlerThread().getLooper());
        }
        return handler;
    }
}
