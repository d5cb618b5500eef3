package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.config.StatusType;
import com.ss.android.socialbase.downloader.ipc.ChunkInfo;
import com.ss.android.socialbase.downloader.ipc.FileInfoProvider;
import com.ss.android.socialbase.downloader.l.c;
import com.ss.android.socialbase.downloader.ipc.DownloadEventListener;
import com.ss.android.socialbase.downloader.ipc.DownloadSnapshot;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.ipc2.DownloadRequestBuilder;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.util.List;

public class DownloadManager2 {

    private static volatile DownloadManager2 instance;

    private DownloadManager2() { }

    public static synchronized void init(DownloadConfig config) {
        if (config == null) {
            return;
        }
        if (instance == null) {
            instance = config.createManager();
        } else {
            DownloadEnvironment.initConfig(config);
        }
    }

    DownloadManager2(DownloadConfig config) {
        DownloadEnvironment.initConfig(config);
    }

    public static DownloadManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    DownloadEnvironment.initContext(context);
                    instance = new DownloadManager2();
                }
            }
        }
        return instance;
    }

    public static DownloadRequestBuilder createParams(Context context) {
        getInstance(context);
        return new DownloadRequestBuilder();
    }

    public void pauseDownload(int downloadId) {
        TaskDispatcher.getInstance().pause(downloadId);
    }

    public List<DownloadInfo> getDownloadsByName(String name) {
        return TaskDispatcher.getInstance().getDownloadsByName(name);
    }

    public void removeDownload(int downloadId) {
        deleteDownload(downloadId, true);
    }

    public void deleteDownload(int downloadId, boolean isDeleteFile) {
        TaskDispatcher.getInstance().deleteDownload(downloadId, isDeleteFile);
    }

    public void resumeDownload(int downloadId) {
        TaskDispatcher.getInstance().resume(downloadId);
    }

    public boolean isPaused(int downloadId) {
        return TaskDispatcher.getInstance().isPaused(downloadId);
    }

    public void cancelDownload(int downloadId) {
        TaskDispatcher.getInstance().cancel(downloadId);
    }

    public void pauseAll() {
        TaskDispatcher.getInstance().pauseAll();
    }

    public void pauseTasks(List<String> taskIds) {
        TaskDispatcher.getInstance().pauseTasks(taskIds);
    }

    public int getStatus(int downloadId) {
        return TaskDispatcher.getInstance().getStatus(downloadId);
    }

    public boolean isTaskExist(int downloadId) {
        if (DownloadUtils.hasFlag(4194304)) {
            synchronized (this) {
                return TaskDispatcher.getInstance().isTaskExist(downloadId);
            }
        }
        return TaskDispatcher.getInstance().isTaskExist(downloadId);
    }

    public DownloadInfo getDownloadInfo(int downloadId) {
        return TaskDispatcher.getInstance().getDownloadInfo(downloadId);
    }

    public DownloadInfo findDownloadInfo(String url, String path) {
        return TaskDispatcher.getInstance().findDownloadInfo(url, path);
    }

    public ChunkInfo getChunkInfo(int downloadId) {
        return TaskDispatcher.getInstance().getChunkInfo(downloadId);
    }

    /** Starts again the unfinished downloads of the given mime types (not the running ones). */
    public void restartTasks(List<String> mimeTypes) {
        if (mimeTypes == null) return;
        for (String mimeType : mimeTypes) {
            for (DownloadInfo info : getDownloadInfoList(mimeType)) {
                int status = info.getStatus();
                if (status != -3 && !(status >= 1 && status <= 4)) TaskDispatcher.getInstance().resume(info.getId());
            }
        }
    }

    /** The host's event callback given with the download's request (DownloadRequestBuilder.setObserver). */
    public Observer getStatusCallback(int downloadId) {
        c task = TaskDispatcher.getInstance().getDownloadTask(downloadId);
        return task == null ? null : task.c().getObserver();
    }

    /** The content uri provider given with the download's request. */
    public FileInfoProvider getFileUriProvider(int downloadId) {
        c task = TaskDispatcher.getInstance().getDownloadTask(downloadId);
        return task == null ? null : task.c().getFileInfoProvider();
    }

    public List<DownloadInfo> getDownloadsByUrl(String url) {
        return TaskDispatcher.getInstance().getDownloadsByUrl(url);
    }

    public void stopDownload(int downloadId) {
        TaskDispatcher.getInstance().stopDownload(downloadId, true);
    }

    @Deprecated
    public void restartDownloadLegacy(int downloadId) {
        TaskDispatcher.getInstance().restartDownload(downloadId, null, StatusType.MAIN, true);
    }

    @Deprecated
    public void setDownloadListener(int downloadId, DownloadEventListener listener) {
        if (listener == null) {
            return;
        }
        TaskDispatcher.getInstance().setDownloadListener(downloadId, listener, StatusType.MAIN, true);
    }

    public boolean enqueueDownload(DownloadInfo downloadInfo) {
        return TaskDispatcher.getInstance().enqueueDownload(downloadInfo);
    }

    public List<DownloadInfo> getDownloadsByPath(String path) {
        return TaskDispatcher.getInstance().getDownloadsByPath(path);
    }

    public List<DownloadInfo> getDownloadsByDir(String dir) {
        return TaskDispatcher.getInstance().getDownloadsByDir(dir);
    }

    public List<DownloadInfo> getDownloadInfoList(String mimeType) {
        return TaskDispatcher.getInstance().getDownloadsByMimeType(mimeType);
    }

    public DownloadSnapshot getDownloadRecord(int downloadId) {
        return TaskDispatcher.getInstance().getDownloadRecord(downloadId);
    }

    public boolean isFinishedDownload(int downloadId) {
        return TaskDispatcher.getInstance().getInfo(downloadId).isFinished();
    }
}
