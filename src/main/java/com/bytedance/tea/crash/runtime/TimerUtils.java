package com.bytedance.tea.crash.runtime;

/** Which monitors are running, as bits set by each as it starts (2 ANR watchdog, 4 looper printer, 8 ticker). */
public final class TimerUtils {
    private static volatile long flags;

    private TimerUtils() {
    }

    public static synchronized void init(long flag) {
        flags |= flag;
    }

    public static synchronized void setFlags(long flag) {
        flags |= flag;
    }

    public static long getFlags() {
        return flags;
    }
}
