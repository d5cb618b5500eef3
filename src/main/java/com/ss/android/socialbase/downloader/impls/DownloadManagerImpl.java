package com.ss.android.socialbase.downloader.impls;

import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.config.InitStage;
import com.ss.android.socialbase.downloader.database.DownloadCacheProxy;
import com.ss.android.socialbase.downloader.database.SqliteDownloadCache;
import com.ss.android.socialbase.downloader.database.StatementSet;
import com.ss.android.socialbase.downloader.downloader.DownloadBinder;
import com.ss.android.socialbase.downloader.downloader.DownloadCore;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.NetworkGate;
import com.ss.android.socialbase.downloader.downloader.RemoteManager;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.ipc2.DownloadSegment;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.task.MessageHandler;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;
import com.ss.android.socialbase.downloader.util.StorageUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadManagerImpl implements DownloadCore {
    private final TaskStore taskStore;
    private DownloadBinder engine;
    private volatile boolean ready;
    private MessageHandler uiHandler;
    private volatile boolean recovered;

    public DownloadManagerImpl() {
        taskStore = new TaskStore();
        if (ConfigManager.getInstance().getBoolean(StringFog.decrypt(""))) {
            if (DownloadUtils2.isMainProcess()) {
                engine = new SqliteDownloadCache();
            } else {
                DownloadCacheProxy proxy = new DownloadCacheProxy();
                proxy.setListener(new DownloadCacheProxy.ProxyListener() {
                    @Override
                    public void onFallback() {
                        engine = new SqliteDownloadCache();
                        Log.e(StringFog.decrypt(""), StringFog.decrypt(""));
                    }
                });
                engine = proxy;
            }
        } else {
            engine = new SqliteDownloadCache();
        }
        ready = false;
        uiHandler = new MessageHandler(Looper.getMainLooper(), messageHandler);
        initEngine();
    }

    public TaskStore getTaskStore() {
        return taskStore;
    }

    public DownloadBinder getEngine() {
        return engine;
    }

    @Override
    public DownloadInfo getLastDownloadInfo(int id) {
        DownloadInfo info = taskStore.getLastDownloadInfo(id);
        persistTask(info);
        return info;
    }

    public void initEngine() {
        //异步加载
        DownloadEnvironment.setStage(InitStage.START);
        engine.loadCache(taskStore.getTasks(), taskStore.getFailedTasks(), new StatementSet() {
            @Override
            public void onLoaded() {
                markReady();
                scheduleReadyCheck();
                DownloadEnvironment.setStage(InitStage.READY);
            }
        });
    }

    private void markReady() {
        synchronized ((Object) this) {
            ready = true;
            notifyAll();
        }
    }

    @Override
    public boolean waitForReady() {
        if (ready) {
            return true;
        }

        synchronized ((Object) this) {
            if (!ready) {
                Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                try {
                    wait(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
            }
        }

        return ready;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    public void scheduleReadyCheck() {
        long delayMillis;
        if (ConfigManager.getInstance().getBoolean(StringFog.decrypt(""))) {
            delayMillis = 4000L;
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                delayMillis = 1000L;
            } else {
                delayMillis = 5000L;
            }
        }
        Message msg = uiHandler.obtainMessage(MSG_ENW_RECOVERY);
        uiHandler.sendMessageDelayed(msg, delayMillis);
    }

    private static final int MSG_ENW_RECOVERY = 1;

    private MessageHandler.MessageCallback messageHandler = new MessageHandler.MessageCallback() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ENW_RECOVERY:
                    DownloadEnvironment.getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                StorageUtils.isExternalStorageFuse();
                                recoverUnfinishedTasks();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
            }
        }
    };

    public void recoverUnfinishedTasks() {
        if (!ready) {
            return;
        }

        if (recovered) {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        recovered = true;

        if (!DownloadUtils2.isMainProcess()) {
            return;
        }

        final NetworkGate gate = DownloadEnvironment.getNetworkGate();
        if (gate == null) {
            return;
        }
        List<String> allowedHosts = gate.getAllowedHosts();
        if (allowedHosts == null || allowedHosts.isEmpty()) {
            return;
        }
        SparseArray<DownloadInfo> tasks = taskStore.getTasks();
        if (tasks == null) {
            return;
        }

        final List<DownloadInfo> recoverTasks = new ArrayList<>();

        synchronized (tasks) {
            final int size = tasks.size();
            for (int i = 0; i < size; i++) {
                int key = tasks.keyAt(i);
                if (key == 0) {
                    continue;
                }
                DownloadInfo info = tasks.get(key);
                if (info != null) {
                    String referer = info.getUrl();
                    if (!allowedHosts.contains(referer)) {
                        continue;
                    }
                    if (info.getStatus() == -2) {
                        continue;
                    }
                    recoverTasks.add(info);
                }
            }
        }

        if (!recoverTasks.isEmpty()) {
            gate.retryDownloads(recoverTasks);
        }
    }

    @Override
    public DownloadInfo getDownloadInfo(int id) {
        return taskStore.getDownloadInfo(id);
    }

    @Override
    public List<DownloadInfo> getDownloadInfosByUrl(String url) {
        return taskStore.getDownloadInfosByUrl(url);
    }

    @Override
    public List<DownloadInfo> getDownloadInfosByKey(String key) {
        return taskStore.getDownloadInfosByKey(key);
    }

    @Override
    public List<DownloadInfo> getDownloadInfosByGroup(String group) {
        return taskStore.getDownloadInfosByGroup(group);
    }

    @Override
    public List<DownloadInfo> getDownloadInfosByFileName(String name) {
        return taskStore.getDownloadInfosByFileName(name);
    }

    @Override
    public List<DownloadSegment> getSegments(int id) {
        return taskStore.getSegments(id);
    }

    @Override
    public void removeTask(int id) {
        taskStore.removeTask(id);

        if (DownloadUtils2.isMultiProcessEnabled()) {
            RemoteManager remote = RemoteManagerProvider.getRemoteManager(true);
            if (remote != null) {
                remote.removeTask(id);
            } else {
                engine.removeTask(id);
            }
        } else {
            engine.removeTask(id);
        }
    }

    @Override
    public void insertSegment(DownloadSegment segment) {
        taskStore.insertSegment(segment);

        if (DownloadUtils2.isMultiProcessEnabled()) {
            RemoteManager remote = RemoteManagerProvider.getRemoteManager(true);
            if (remote != null) {
                remote.insertSegment(segment);
            } else {
                engine.insertSegment(segment);
            }
        } else {
            engine.insertSegment(segment);
        }
    }

    @Override
    public void updateSegment(DownloadSegment segment) {
        if (DownloadUtils2.isMultiProcessEnabled()) {
            RemoteManager remote = RemoteManagerProvider.getRemoteManager(true);
            if (remote != null) {
                remote.insertSegment(segment);
            } else {
                engine.insertSegment(segment);
            }
        } else {
            engine.insertSegment(segment);
        }
    }

    @Override
    public void updateDownloadBytes(int downloadId, int status, long downloadBytes) {
        taskStore.updateDownloadBytes(downloadId, status, downloadBytes);

        if (DownloadUtils2.isMultiProcessEnabled()) {
            RemoteManager remote = RemoteManagerProvider.getRemoteManager(true);
            if (remote != null) {
                remote.updateDownloadBytes(downloadId, status, downloadBytes);
            } else {
                engine.updateDownloadBytes(downloadId, status, downloadBytes);
            }
        } else {
            engine.updateDownloadBytes(downloadId, status, downloadBytes);
        }
    }

    @Override
    public void updateSegmentBytes(final int downloadId, int index, int what, long value) {
        if (DownloadUtils2.isMultiProcessEnabled()) {
            RemoteManager remote = RemoteManagerProvider.getRemoteManager(true);
            if (remote != null) {
                remote.updateSegmentBytes(downloadId, index, what, value);
            } else {
                engine.updateSegmentBytes(downloadId, index, what, value);
            }
        } else {
            engine.updateSegmentBytes(downloadId, index, what, value);
        }
    }

    @Override
    public void updateSegmentStatus(final int downloadId, int index, int code, int status) {
        if (DownloadUtils2.isMultiProcessEnabled()) {
            RemoteManager remote = RemoteManagerProvider.getRemoteManager(true);
            if (remote != null) {
                remote.updateSegmentStatus(downloadId, index, code, status);
            } else {
                engine.updateSegmentStatus(downloadId, index, code, status);
            }
        } else {
            engine.updateSegmentStatus(downloadId, index, code, status);
        }
    }

    @Override
    public DownloadInfo getDownloadInfoBySegment(int id, int index) {
        DownloadInfo info = taskStore.getDownloadInfoBySegment(id, index);
        persistTask(info);
        return info;
    }

    @Override
    public boolean saveDownloadInfo(DownloadInfo info) {
        if (info == null) {
            return false;
        }
        boolean ret = taskStore.saveDownloadInfo(info);
        persistTask(info);
        return ret;
    }

    @Override
    public boolean isTaskRunning(int id) {
        try {
            if (DownloadUtils2.isMultiProcessEnabled()) {
                RemoteManager remote = RemoteManagerProvider.getRemoteManager(true);
                if (remote != null) {
                    remote.isTaskRunning(id);
                } else {
                    engine.isTaskRunning(id);
                }
            } else {
                engine.isTaskRunning(id);
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        return taskStore.isTaskRunning(id);
    }

    @Override
    public boolean isTaskCompleted(int id) {
        if (DownloadUtils2.isMultiProcessEnabled()) {
            RemoteManager remote = RemoteManagerProvider.getRemoteManager(true);
            if (remote != null) {
                remote.isTaskCompleted(id);
            } else {
                engine.isTaskCompleted(id);
            }
        } else {
            engine.isTaskCompleted(id);
        }

        return taskStore.isTaskCompleted(id);
    }

    @Override
    public void clearCache() {
        try {
            taskStore.clearCache();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        if (DownloadUtils2.isMultiProcessEnabled()) {
            RemoteManager remote = RemoteManagerProvider.getRemoteManager(true);
            if (remote != null) {
                remote.clearCache();
            } else {
                engine.clearCache();
            }
        } else {
            engine.clearCache();
        }
    }

    @Override
    public DownloadInfo getDownloadInfoByTaskAndUrl(final int downloadId, long timestamp, String url, String key) {
        DownloadInfo info = taskStore.getDownloadInfoByTaskAndUrl(downloadId, timestamp, url, key);
        persistTask(info);
        return info;
    }

    @Override
    public DownloadInfo getDownloadInfoByTask(final int downloadId, long timestamp) {
        DownloadInfo info = taskStore.getDownloadInfoByTask(downloadId, timestamp);
        updateTask(info, false);
        return info;
    }

    private void persistTask(DownloadInfo info) {
        updateTask(info, true);
    }

    private void updateTask(DownloadInfo info, boolean full) {
        if (info == null) {
            return;
        }

        if (DownloadUtils2.isMultiProcessEnabled()) {
            if (full) {
                RemoteManager remote = RemoteManagerProvider.getRemoteManager(true);
                if (remote != null) {
                    remote.saveDownloadInfo(info);
                } else {
                    engine.saveDownloadInfo(info);
                }
            }
        } else {
            engine.saveDownloadInfo(info);
        }
    }

    @Override
    public DownloadInfo getDownloadInfoByIdAndTime(int id, long timestamp) {
        DownloadInfo info = taskStore.getDownloadInfoByIdAndTime(id, timestamp);
        replaceSegments(id, null);
        return info;
    }

    @Override
    public DownloadInfo getPendingDownloadInfo(int id) {
        DownloadInfo info = taskStore.getPendingDownloadInfo(id);
        persistTask(info);
        return info;
    }

    @Override
    public DownloadInfo getLatestDownloadInfo(int id, long timestamp) {
        DownloadInfo info = taskStore.getLatestDownloadInfo(id, timestamp);
        replaceSegments(id, null);
        return info;
    }

    @Override
    public DownloadInfo getCompletedDownloadInfo(int id, long timestamp) {
        DownloadInfo info = taskStore.getCompletedDownloadInfo(id, timestamp);
        replaceSegments(id, null);
        return info;
    }

    @Override
    public DownloadInfo getPausedDownloadInfo(int id) {
        DownloadInfo info = taskStore.getPausedDownloadInfo(id);
        persistTask(info);
        return info;
    }

    @Override
    public DownloadInfo getFinishedDownloadInfo(int id) {
        DownloadInfo info = taskStore.getFinishedDownloadInfo(id);
        persistTask(info);
        return info;
    }

    @Override
    public void updateDownloadInfo(DownloadInfo info) {
        if (info == null) {
            return;
        }
        taskStore.saveDownloadInfo(info);
    }

    @Override
    public void saveSegments(int downloadId, List<DownloadSegment> chunks) {
        if (chunks == null || chunks.size() == 0) {
            return;
        }

        taskStore.saveSegments(downloadId, chunks);

        if (DownloadUtils2.isDownloaderProcess()) {
            engine.replaceSegments(downloadId, chunks);
        }
    }

    @Override
    public void replaceSegments(int downloadId, List<DownloadSegment> chunks) {
        try {
            DownloadInfo info = taskStore.getDownloadInfo(downloadId);
            saveDownloadInfo(info);

            if (chunks == null) {
                chunks = taskStore.getSegments(downloadId);
            }

            if (DownloadUtils2.isMultiProcessEnabled()) {
                RemoteManager remote = RemoteManagerProvider.getRemoteManager(true);
                if (remote != null) {
                    remote.replaceSegments(downloadId, chunks);
                } else {
                    engine.replaceSegments(downloadId, chunks);
                }
            } else {
                engine.replaceSegments(downloadId, chunks);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
