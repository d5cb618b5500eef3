package com.eldedor.android.mediation.sdk.commonres;

/** Runs the scheduler's refresh of pending function configs. */
class RefreshRunnable implements Runnable {
    private final PreloadScheduler scheduler;

    RefreshRunnable(PreloadScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        scheduler.scheduleRefresh();
    }
}
