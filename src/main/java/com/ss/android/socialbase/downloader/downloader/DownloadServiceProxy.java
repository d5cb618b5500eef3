package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.ss.android.socialbase.downloader.ipc2.DownloadRequestBuilder;

import java.lang.ref.WeakReference;

/** What the download service delegates to: starting it, queueing requests until it runs, foreground state. */
public interface DownloadServiceProxy {
    void handleCommand(Intent intent, int flags, int startId);

    void setListener(DownloadListener2 listener);

    void onTaskCompleted(DownloadRequestBuilder request);

    void setServiceRef(WeakReference serviceRef);

    boolean isStarted();

    boolean isForeground();

    IBinder createBinder(Intent intent);

    void startForegroundNotification(int notificationId, Notification notification);

    void stopForegroundNotification(boolean removeNotification);

    void reset();

    /** Runs the request, starting the service first when it is not running. */
    void removeTask(DownloadRequestBuilder request);

    void setLogLevel(int level);

    void onCommandStart();

    void startServiceIfNeeded();
}
