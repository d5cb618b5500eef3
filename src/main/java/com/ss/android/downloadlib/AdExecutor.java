package com.ss.android.downloadlib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background thread of the ad download library (cache writes, scans, install checks).
 */
public class AdExecutor {
    private static final AdExecutor INSTANCE = new AdExecutor();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static AdExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
