package com.bytedance.sdk.openadsdk.report;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.executor.ExecutorManager;
import com.bytedance.sdk.openadsdk.utils.AdUtils;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ReportScheduler {
    private static volatile ReportScheduler instance;
    private ReportTask pendingTask;
    private RetryConfig retryConfig;
    private Map<String, Object> params;

    private ReportScheduler() {
        retryConfig = RetryConfig.create();
    }

    public static ReportScheduler getInstance() {
        if (instance == null) {
            synchronized (ReportScheduler.class) {
                if (instance == null) {
                    instance = new ReportScheduler();
                }
            }
        }
        return instance;
    }

    public void schedule(AdInfo ad, String tag) {
        pendingTask = ReportTask.create(ad, tag, params);
        ExecutorManager.getInstance().scheduleFuture(new RetryRunnable(100), 0L);
    }

    private void checkTask(ReportTask task) {
        if (task == null) {
            return;
        }
        task.incrementAttempt();
        if (task.getAttemptCount() * retryConfig.intervalMs > retryConfig.timeoutMs) {
            dispatchTask(task.setAvailable(false));
            return;
        }
        ExecutorManager.getInstance().scheduleFuture(new RetryRunnable(100), retryConfig.intervalMs);
    }

    private void executeTask(ReportTask task) {
        if (task == null) {
            return;
        }
        Context context = AdManager.getContext();
        if (AdUtils.isAppForeground(context, context.getPackageName())) {
            checkTask(task);
        } else {
            dispatchTask(task.setAvailable(true));
        }
    }

    private void dispatchTask(ReportTask task) {
        if (task == null) {
            return;
        }
        ExecutorManager.getInstance().postIo(task, 5);
    }

    private class RetryRunnable implements Runnable {
        private int scheduleCode;

        public RetryRunnable(int scheduleCode) {
            this.scheduleCode = scheduleCode;
        }

        @Override
        public void run() {
            if (scheduleCode == 100) {
                if (pendingTask != null) {
                    executeTask(pendingTask);
                }
            }
        }
    }

    private static class ReportTask implements Serializable, Runnable {
        public AdInfo ad;
        public String tag;
        public Map<String, Object> params;
        public final AtomicInteger attemptCount = new AtomicInteger(0);
        public final AtomicBoolean available = new AtomicBoolean(false);


        public ReportTask() {
        }

        public ReportTask(AdInfo ad, String tag, Map<String, Object> params) {
            this.ad = ad;
            this.tag = tag;
            this.params = params;
        }

        public static ReportTask create(AdInfo ad, String tag, Map<String, Object> params) {
            return new ReportTask(ad, tag, params);
        }

        public ReportTask setAvailable(boolean available) {
            this.available.set(available);
            return this;
        }

        public int getAttemptCount() {
            return attemptCount.get();
        }

        public void incrementAttempt() {
            attemptCount.incrementAndGet();
        }

        @Override
        public void run() {
            if (ad == null || TextUtils.isEmpty(tag)) {
                Logger2.log(StringFog.decrypt(""));
                return;
            }
            String label = StringFog.decrypt(available.get() ? "" : "");
            AdEventReporter.reportAdEventOptional(AdManager.getContext(), ad, tag, label, params);
        }
    }

    private static class RetryConfig {
        public int intervalMs = 500;
        public int timeoutMs = 5000;

        public RetryConfig() {
        }

        public static RetryConfig create() {
            return new RetryConfig();
        }
    }
}
