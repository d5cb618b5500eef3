package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * The in-process service handler: starts DownloadService when a request comes while it is not
 * running, and hands the queued requests to the task store once the service has started.
 */
public class DownloadServiceHandler extends AbstractDownloadService {
    @Override
    protected void bindToContext(Context context, ServiceConnection connection) {
        if (context == null) return;
        try {
            context.startService(new Intent(context, DownloadService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCommandStart() {
        started = true;
        flushTasks();
    }
}
