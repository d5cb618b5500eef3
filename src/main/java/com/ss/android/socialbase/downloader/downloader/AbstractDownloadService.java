package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.SparseArray;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.impls.TaskStore;
import com.ss.android.socialbase.downloader.ipc2.DownloadRequestBuilder;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.lang.ref.WeakReference;

public abstract class AbstractDownloadService implements DownloadServiceProxy {
    private static final String TAG = AbstractDownloadService.class.getSimpleName();
    protected volatile boolean foregroundStarted;
    private WeakReference<Service> mServiceRef;
    protected final SparseArray<DownloadRequestBuilder> pendingTasks = new SparseArray<>();
    protected volatile boolean scheduled = false;
    protected volatile boolean started = false;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mStartRunnable = new Runnable() {
        @Override
        public void run() {
            if (Logger2.isDebugEnabled()) {
                Logger2.debug(AbstractDownloadService.TAG, StringFog.decrypt(""));
            }
            if (!AbstractDownloadService.this.started) {
                if (Logger2.isDebugEnabled()) {
                    Logger2.debug(AbstractDownloadService.TAG, StringFog.decrypt(""));
                }
                AbstractDownloadService.this.bindToContext(DownloadEnvironment.getAppContext(), null);
            }
        }
    };

    @Override
    public void handleCommand(Intent intent, int i, int i2) {
    }

    protected void bindToContext(Context context, ServiceConnection connection) {
    }

    @Override
    public void setListener(DownloadListener2 downloadListener2) {
    }

    @Override
    public void onTaskCompleted(DownloadRequestBuilder requestBuilder) {
    }

    @Override
    public void setServiceRef(WeakReference serviceRef) {
        this.mServiceRef = serviceRef;
    }

    @Override
    public boolean isStarted() {
        return this.started;
    }

    @Override
    public boolean isForeground() {
        Logger2.info(TAG, StringFog.decrypt("") + this.foregroundStarted);
        return this.foregroundStarted;
    }

    @Override
    public IBinder createBinder(Intent intent) {
        Logger2.debug(TAG, StringFog.decrypt(""));
        return new Binder();
    }

    @Override
    public void startForegroundNotification(int notificationId, Notification notification) {
        if (this.mServiceRef == null || this.mServiceRef.get() == null) {
            Logger2.warn(TAG, StringFog.decrypt(""));
            return;
        }
        Logger2.info(TAG, StringFog.decrypt("") + notificationId + StringFog.decrypt("") + String.valueOf(this.mServiceRef.get()) + StringFog.decrypt("") + this.started);
        try {
            this.mServiceRef.get().startForeground(notificationId, notification);
            this.foregroundStarted = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopForegroundNotification(boolean needRemoveNotification) {
        if (this.mServiceRef != null && this.mServiceRef.get() != null) {
            Logger2.info(TAG, StringFog.decrypt("") + String.valueOf(this.mServiceRef.get()) + StringFog.decrypt("") + this.started);
            try {
                this.foregroundStarted = false;
                this.mServiceRef.get().stopForeground(needRemoveNotification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void reset() {
        this.started = false;
    }

    public void addTask(DownloadRequestBuilder requestBuilder) {
        if (requestBuilder != null) {
            Logger2.debug(TAG, StringFog.decrypt("") + this.pendingTasks.size() + StringFog.decrypt("") + requestBuilder.getDownloadId());
            if (this.pendingTasks.get(requestBuilder.getDownloadId()) == null) {
                synchronized (this.pendingTasks) {
                    if (this.pendingTasks.get(requestBuilder.getDownloadId()) == null) {
                        this.pendingTasks.put(requestBuilder.getDownloadId(), requestBuilder);
                    }
                }
            }
            Logger2.debug(TAG, StringFog.decrypt("") + this.pendingTasks.size());
        }
    }

    @Override
    public void removeTask(DownloadRequestBuilder requestBuilder) {
        if (requestBuilder != null) {
            if (!this.started) {
                // Service not running yet: queue the task and start the service.
                if (Logger2.isDebugEnabled()) {
                    Logger2.debug(TAG, StringFog.decrypt(""));
                }
                if (DownloadUtils.isFlagEnabled(262144)) {
                    synchronized (this.pendingTasks) {
                        addTask(requestBuilder);
                        if (this.scheduled) {
                            this.mHandler.removeCallbacks(this.mStartRunnable);
                            this.mHandler.postDelayed(this.mStartRunnable, 10);
                        } else {
                            if (Logger2.isDebugEnabled()) {
                                Logger2.debug(TAG, StringFog.decrypt(""));
                            }
                            bindToContext(DownloadEnvironment.getAppContext(), null);
                            this.scheduled = true;
                        }
                    }
                    return;
                }
                addTask(requestBuilder);
                bindToContext(DownloadEnvironment.getAppContext(), null);
                return;
            } else if (this.pendingTasks.get(requestBuilder.getDownloadId()) != null) {
                synchronized (this.pendingTasks) {
                    if (this.pendingTasks.get(requestBuilder.getDownloadId()) != null) {
                        this.pendingTasks.remove(requestBuilder.getDownloadId());
                    }
                }
            }
            TaskStore downloadCache3 = DownloadEnvironment.getTaskStore();
            if (downloadCache3 != null) {
                downloadCache3.submit(requestBuilder);
            }
            flushTasks();
        }
    }

    protected void flushTasks() {
        Logger2.debug(TAG, StringFog.decrypt("") + this.pendingTasks.size());
        SparseArray<DownloadRequestBuilder> tempTasks = null;
        synchronized (this.pendingTasks) {
            tempTasks = this.pendingTasks.clone();
            this.pendingTasks.clear();
        }
        TaskStore downloadCache3 = DownloadEnvironment.getTaskStore();
        if (downloadCache3 != null) {
            for (int i = 0; i < tempTasks.size(); i++) {
                DownloadRequestBuilder taskEntry = tempTasks.get(tempTasks.keyAt(i));
                if (taskEntry != null) {
                    downloadCache3.submit(taskEntry);
                }
            }
        }
    }

    @Override
    public void setLogLevel(int logLevel) {
        Logger2.setLevel(logLevel);
    }

    @Override
    public void onCommandStart() {
    }

    @Override
    public void startServiceIfNeeded() {
        if (!this.started) {
            if (Logger2.isDebugEnabled()) {
                Logger2.debug(TAG, StringFog.decrypt(""));
            }
            bindToContext(DownloadEnvironment.getAppContext(), null);
        }
    }
}
