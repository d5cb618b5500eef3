package com.daltedex.ads.naga.ui;

public class RequestDispatchTask implements Runnable {
    public final DownloadRequest request;

    public RequestDispatchTask(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        AdConfig.DEFAULT.execute(new RetryTask(request));
    }
}
