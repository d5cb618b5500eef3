package com.daltedex.ezalter;

/** Failures of the experiment store, kept for the host's usage records. */
class UsageUtils {
    private static int sDatabaseExceptions;

    static void recordDatabaseException(String where, String message) {
        sDatabaseExceptions++;
        TLog.w("EzalterUsage", "database exception #%d in %s: %s", sDatabaseExceptions, where, message);
    }
}
