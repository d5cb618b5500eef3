package com.daltedex.ads.naga.ui;

public class RetryTask implements Runnable {
    public DownloadRequest task;

    public RetryTask(DownloadRequest task) {
        this.task = task;
    }

    public void run() {
        try {
            if (task.fetchOnly) {
                NagaUtils.fetchUrlBody(task.url);
            } else {
                NagaUtils.httpRequest(task.url, task.payload);
            }
        } catch (final Exception e) {
            ++task.retryCount;
            NagaUtils.postDelayedMessage(task);
        }
    }
}
