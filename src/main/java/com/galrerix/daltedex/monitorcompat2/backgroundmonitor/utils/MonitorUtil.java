package com.galrerix.daltedex.monitorcompat2.backgroundmonitor.utils;

import java.util.concurrent.TimeUnit;

public final class MonitorUtil {
    private MonitorUtil() {
    }

    public static double nanoToMills(long nanos) {
        return nanos / 1_000_000d;
    }

    public static long millsToNanos(long mills) {
        return TimeUnit.MILLISECONDS.toNanos(mills);
    }
}
