package com.bytedance.embedapplog.util;

/**
 * The app log's self-statistics switch and clock: counting of sent/failed events is kept per period
 * (one period = {@link #PERIOD_MILLIS}); a report of the counts is due once per period while enabled.
 */
public final class Assertions {
    static final long PERIOD_MILLIS = 60 * 60 * 1000L;

    private static volatile boolean enabled;
    private static volatile long lastReportPeriod = -1;

    private Assertions() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isCountingEnabled() {
        return enabled;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** The current period's number. */
    public static long getPeriod() {
        return now() / PERIOD_MILLIS;
    }

    /** Whether the counts of the finished periods are due to be reported. */
    public static boolean shouldReport() {
        return enabled && lastReportPeriod != getPeriod();
    }

    /** Nothing was pending: the report of this period is done. */
    public static void onNothingToReport() {
        lastReportPeriod = getPeriod();
    }

    /** The report failed: try again in the next period. */
    public static void onReportFailed() {
        lastReportPeriod = getPeriod();
    }

    /** Logs a broken expectation (the app log keeps running). */
    public static void check(boolean condition) {
        if (!condition) {
            Logger2.error(new IllegalStateException("app log expectation failed"));
        }
    }
}
