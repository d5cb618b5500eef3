package com.ss.android.socialbase.downloader.impls;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.downloader.AbstractDownloadService;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.DownloadListHandler;
import com.ss.android.socialbase.downloader.downloader.DownloadListener2;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.downloader.IDownloadService;
import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;
import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.ipc2.DownloadRequestBuilder;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;

import java.util.ArrayList;
import java.util.List;

public class IndependentProcessDownloader extends AbstractDownloadService implements ServiceConnection {

    private static final String TAG = IndependentProcessDownloader.class.getSimpleName();
    private static int restartCount = 0;
    private static long lastRestartTime = 0L;
    private IDownloadService downloadService;
    private DownloadListener2 listener;
    private int pendingTaskId = -1;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private ServiceConnection pendingConnection;
    private boolean rebindPending;

    @Override
    public void bindToContext(Context context, ServiceConnection serviceConnection) {
        try {
            Logger2.debug(TAG, StringFog.decrypt(""));
            Intent intent = new Intent(context, IndependentProcessDownloadService.class);
            if (DownloadUtils2.isMainProcess()) {
                intent.putExtra(StringFog.decrypt(""), ConfigManager.getInstance().getBoolean(StringFog.decrypt("")));
            }
            if (serviceConnection != null) {
                context.bindService(intent, serviceConnection, 1);
            }
            this.pendingConnection = serviceConnection;
            context.startService(intent);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public IBinder createBinder(Intent intent) {
        if (intent != null && intent.getBooleanExtra(StringFog.decrypt(""), false)) {
            Log.w(TAG, StringFog.decrypt(""));
            ConfigManager.putBoolean(StringFog.decrypt(""), true);
        }
        Logger2.debug(TAG, StringFog.decrypt(""));
        return new DownloadServiceBinder();
    }

    @Override
    public void removeTask(DownloadRequestBuilder downloadTaskBuilder) {
        if (downloadTaskBuilder == null) {
            return;
        }
        Logger2.debug(TAG, StringFog.decrypt("") + (this.downloadService == null));
        if (this.downloadService == null) {
            addTask(downloadTaskBuilder);
            bindToContext(DownloadEnvironment.getAppContext(), this);
        } else {
            if (pendingTasks.get(downloadTaskBuilder.getDownloadId()) != null) {
                synchronized (pendingTasks) {
                    if (pendingTasks.get(downloadTaskBuilder.getDownloadId()) != null) {
                        pendingTasks.remove(downloadTaskBuilder.getDownloadId());
                    }
                }
            }
            try {
                this.downloadService.addTask(downloadTaskBuilder.getFinance());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Hand over the tasks queued while the service was not connected
            synchronized (pendingTasks) {
                SparseArray<DownloadRequestBuilder> clone = pendingTasks.clone();
                pendingTasks.clear();
                if (DownloadEnvironment.getTaskStore() != null) {
                    for (int i = 0; i < clone.size(); i++) {
                        DownloadRequestBuilder downloadTaskBuilder2 = clone.get(clone.keyAt(i));
                        if (downloadTaskBuilder2 != null) {
                            try {
                                this.downloadService.addTask(downloadTaskBuilder2.getFinance());
                            } catch (RemoteException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onTaskCompleted(DownloadRequestBuilder downloadTaskBuilder) {
        if (downloadTaskBuilder == null) {
            return;
        }
        TaskDispatcher.getInstance().updateTaskState(downloadTaskBuilder.getDownloadId(), true);
        TaskStore taskStore = DownloadEnvironment.getTaskStore();
        if (taskStore != null) {
            taskStore.startTask(downloadTaskBuilder);
        }
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Logger2.debug(TAG, StringFog.decrypt(""));
        this.downloadService = IDownloadService.DownloadServiceStub.asInterface(iBinder);
        DownloadEnvironment.getAppContext();
        if (Build.VERSION.SDK_INT < 26 && DownloadUtils.hasFlag(512) && DownloadUtils2.isMainProcess()) {
            try {
                // Rebind after the remote process dies, at most 5 times and not more often than every 15 seconds
                iBinder.linkToDeath(new IBinder.DeathRecipient() {

                    @Override
                    public void binderDied() {
                        Logger2.warn(TAG, StringFog.decrypt("") + IndependentProcessDownloader.this.pendingConnection);
                        if (IndependentProcessDownloader.restartCount < 5 && System.currentTimeMillis() - IndependentProcessDownloader.lastRestartTime > 15000) {
                            IndependentProcessDownloader.this.mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Logger2.debug(TAG, StringFog.decrypt(""));
                                    IndependentProcessDownloader.this.rebindPending = true;
                                    try {
                                        IndependentProcessDownloader.this.bindToContext(DownloadEnvironment.getAppContext(), IndependentProcessDownloader.this);
                                    } catch (Throwable th) {
                                        th.printStackTrace();
                                    }
                                }
                            }, 1000);
                            IndependentProcessDownloader.restartCount++;
                            IndependentProcessDownloader.lastRestartTime = System.currentTimeMillis();
                        }
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            if (this.rebindPending) {
                this.mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DownloadEnvironment.getBackgroundExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    IndependentProcessDownloader.this.restartRetriableTasks();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }, 1000);
                this.rebindPending = false;
            }
        }
        if (this.listener != null) {
            this.listener.onConnected(iBinder);
        }
        Logger2.debug(TAG, StringFog.decrypt("") + (this.downloadService != null) + StringFog.decrypt("") + pendingTasks.size());
        if (this.downloadService != null) {
            TaskDispatcher.getInstance().onServiceBound();
            started = true;
            this.scheduled = false;
            if (this.pendingTaskId != -1) {
                try {
                    this.downloadService.resetTask(this.pendingTaskId);
                } catch (RemoteException e2) {
                    e2.printStackTrace();
                }
            }
            synchronized (pendingTasks) {
                if (this.downloadService != null) {
                    SparseArray<DownloadRequestBuilder> clone = pendingTasks.clone();
                    pendingTasks.clear();
                    for (int i = 0; i < clone.size(); i++) {
                        DownloadRequestBuilder downloadTaskBuilder = clone.get(clone.keyAt(i));
                        if (downloadTaskBuilder != null) {
                            try {
                                this.downloadService.addTask(downloadTaskBuilder.getFinance());
                            } catch (RemoteException e3) {
                                e3.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        Logger2.debug(TAG, StringFog.decrypt(""));
        this.downloadService = null;
        started = false;
        if (this.listener != null) {
            this.listener.onDisconnected();
        }
    }

    @Override
    public void onBindingDied(ComponentName componentName) {
        this.downloadService = null;
        if (this.listener != null) {
            this.listener.onDisconnected();
        }
    }

    @Override
    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void setLogLevel(int i) {
        if (this.downloadService == null) {
            this.pendingTaskId = i;
            bindToContext(DownloadEnvironment.getAppContext(), this);
        } else {
            try {
                this.downloadService.resetTask(i);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startServiceIfNeeded() {
        if (this.downloadService == null) {
            bindToContext(DownloadEnvironment.getAppContext(), this);
        }
    }

    private void restartRetriableTasks() {
        Logger2.debug(TAG, StringFog.decrypt(""));
        if (DownloadEnvironment.getAppContext() == null) {
            return;
        }
        DownloadListHandler retryHandler = DownloadEnvironment.getDownloadListHandler();
        if (retryHandler == null) {
            return;
        }
        DownloadManager2 handler = DownloadManager2.getInstance(DownloadEnvironment.getAppContext());
        if (handler != null) {
            List<DownloadInfo> infos = handler.getDownloadInfoList(StringFog.decrypt(""));
            if (infos != null) {
                if (!infos.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    for (DownloadInfo info : infos) {
                        if (!(info == null || !info.isIndependentProcess() || info.getStatusCode() != -5)) {
                            arrayList.add(info);
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        Logger2.debug(TAG, StringFog.decrypt("") + arrayList.size());
                        retryHandler.handle(arrayList);
                    }
                }
            }
        }
    }
}
