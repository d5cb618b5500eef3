package com.eldedor.android.mediation.sdk;

import com.eldedor.android.mediation.utility.DebugLog;

import java.util.concurrent.ConcurrentHashMap;

/** Times the loads of each space and placement (debug log). */
public final class MetricsReporter {
    private static final ConcurrentHashMap<String, Long> started = new ConcurrentHashMap<>();

    private MetricsReporter() {
    }

    private static String key(int spaceId, String placement) {
        return spaceId + "/" + placement;
    }

    public static void reportLoadStarted(int spaceId, String placement) {
        started.put(key(spaceId, placement), System.currentTimeMillis());
    }

    public static void reportLoadFinished(int spaceId, String placement, long latency) {
        Long start = started.remove(key(spaceId, placement));
        if (MediationManager.sDebugMode && start != null) {
            DebugLog.log("load " + key(spaceId, placement) + " took " + latency + " ms");
        }
    }
}
