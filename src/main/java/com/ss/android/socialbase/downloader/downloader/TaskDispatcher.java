package com.ss.android.socialbase.downloader.downloader;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.config.StatusType;
import com.ss.android.socialbase.downloader.impls.TaskStore;
import com.ss.android.socialbase.downloader.ipc.ChunkInfo;
import com.ss.android.socialbase.downloader.ipc.DownloadEventListener;
import com.ss.android.socialbase.downloader.ipc.DownloadSnapshot;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.ipc2.DownloadRequestBuilder;
import com.ss.android.socialbase.downloader.l.c;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Carries the facade's operations to the engine: requests become tasks in the task store
 * (DownloadEnvironment.getTaskStore), records are read from the download store
 * (DownloadEnvironment.getDownloadCore).
 */
public class TaskDispatcher {
    private static final TaskDispatcher sInstance = new TaskDispatcher();
    private final SparseArray<ChunkInfo> chunkInfos = new SparseArray<>();

    public static TaskDispatcher getInstance() {
        return sInstance;
    }

    private TaskStore tasks() {
        return DownloadEnvironment.getTaskStore();
    }

    private DownloadCore store() {
        return DownloadEnvironment.getDownloadCore();
    }

    /** Starts the request's download (again, if it was paused or failed). */
    public void enqueue(DownloadRequestBuilder request) {
        DownloadInfo info = request == null ? null : request.getFinance();
        if (info == null) return;
        c running = getDownloadTask(info.getId());
        if (running != null && isRunningStatus(getStatus(info.getId()))) return;
        DownloadCore store = store();
        if (store != null) store.saveDownloadInfo(info);
        DownloadEnvironment.getDownloadServiceHandler().removeTask(request);
    }

    public DownloadServiceProxy getServiceHandler(int id) {
        return DownloadEnvironment.getDownloadServiceHandler();
    }

    private static boolean isRunningStatus(int status) {
        return status >= 1 && status <= 4;
    }

    public boolean enqueueDownload(DownloadInfo info) {
        if (info == null) return false;
        enqueue(new DownloadRequestBuilder(info));
        return true;
    }

    public c getDownloadTask(int id) {
        return tasks().findTask(id);
    }

    public DownloadInfo getDownloadInfo(int id) {
        DownloadCore store = store();
        DownloadInfo info = store == null ? null : store.getDownloadInfo(id);
        return info != null ? info : tasks().getDownloadInfo(id);
    }

    public int getStatus(int id) {
        DownloadInfo info = getDownloadInfo(id);
        return info == null ? 0 : info.getStatus();
    }

    public boolean isTaskExist(int id) {
        return getDownloadInfo(id) != null;
    }

    public boolean isPaused(int id) {
        int status = getStatus(id);
        return status == -2 || status == -7;
    }

    /** The host's handler of the download's notification actions (DownloadRequestBuilder.setStatusHandler). */
    public StatusHandler getDownloadTaskHandler(int id) {
        c task = getDownloadTask(id);
        return task == null ? null : task.c().getStatusHandler();
    }

    public void pause(int id) {
        c task = getDownloadTask(id);
        if (task != null) task.a();
    }

    public void pauseTask(int id) {
        pause(id);
    }

    public void pauseAll() {
        for (Integer id : tasks().getTaskIds()) pause(id);
    }

    public void pauseTasks(List<String> taskIds) {
        if (taskIds == null) return;
        for (Integer id : tasks().getTaskIds()) {
            DownloadInfo info = getDownloadInfo(id);
            if (info != null && taskIds.contains(info.getTaskTag())) pause(id);
        }
    }

    public void resume(int id) {
        c task = getDownloadTask(id);
        if (task != null) {
            enqueue(task.c());
        } else {
            DownloadInfo info = getDownloadInfo(id);
            if (info != null) enqueueDownload(info);
        }
    }

    public void resumeTask(int id) {
        resume(id);
    }

    public void restartDownload(int id, DownloadEventListener listener, StatusType type, boolean notify) {
        c task = getDownloadTask(id);
        if (task == null) return;
        if (listener != null) task.c().putListener(listener.hashCode(), listener, type, notify);
        enqueue(task.c());
    }

    public void setDownloadListener(int id, DownloadEventListener listener, StatusType type, boolean notify) {
        c task = getDownloadTask(id);
        if (task != null && listener != null) task.c().putListener(listener.hashCode(), listener, type, notify);
    }

    public void cancel(int id) {
        c task = getDownloadTask(id);
        if (task != null) task.b();
    }

    /** Takes a listener off the download (the download itself goes on). */
    public void cancel(int id, DownloadEventListener listener, StatusType type, boolean notify) {
        c task = getDownloadTask(id);
        if (task != null) task.c().removeListener(listener == null ? 0 : listener.hashCode(), listener, type, notify);
    }

    public void stopDownload(int id, boolean removeTask) {
        cancel(id);
        if (removeTask) tasks().removeTask(id);
    }

    public void deleteDownload(int id, boolean deleteFile) {
        DownloadInfo info = getDownloadInfo(id);
        cancel(id);
        tasks().removeTask(id);
        SparseArray<DownloadInfo> map = tasks().getTasks();
        synchronized (map) {
            map.remove(id);
        }
        DownloadCore store = store();
        if (store != null) store.removeTask(id);
        if (deleteFile && info != null) {
            DownloadUtils2.deleteFile(info.getSavePath(), info.getName());
            DownloadUtils2.deleteFile(info.getTempPath(), info.getTempName());
        }
    }

    public void updateTaskState(int id, boolean running) {
        DownloadInfo info = getDownloadInfo(id);
        if (info != null) info.setRunning(running);
    }

    public void onServiceBound() {
        for (Integer id : tasks().getTaskIds()) {
            c task = getDownloadTask(id);
            if (task != null && getStatus(id) == 1) enqueue(task.c());
        }
    }

    /** 0: this process; 1: the independent download process. */
    public int getProcessType(int id) {
        DownloadInfo info = getDownloadInfo(id);
        return info != null && info.isIndependentProcess() && DownloadEnvironment.supportMultiProcess() ? 1 : 0;
    }

    private List<DownloadInfo> all() {
        List<DownloadInfo> result = new ArrayList<>();
        SparseArray<DownloadInfo> map = tasks().getTasks();
        synchronized (map) {
            for (int i = 0; i < map.size(); i++) result.add(map.valueAt(i));
        }
        return result;
    }

    public DownloadInfo findDownloadInfo(String url, String path) {
        return getDownloadInfo(DownloadEnvironment.getDownloadId(url, path));
    }

    public List<DownloadInfo> getDownloadsByUrl(String url) {
        DownloadCore store = store();
        return store != null ? store.getDownloadInfosByUrl(url) : tasks().getDownloadInfosByUrl(url);
    }

    public List<DownloadInfo> getDownloadsByName(String name) {
        DownloadCore store = store();
        return store != null ? store.getDownloadInfosByFileName(name) : tasks().getDownloadInfosByFileName(name);
    }

    public List<DownloadInfo> getDownloadsByPath(String path) {
        List<DownloadInfo> result = new ArrayList<>();
        for (DownloadInfo info : all()) {
            if (path != null && path.equals(new File(String.valueOf(info.getSavePath()), String.valueOf(info.getName())).getPath())) result.add(info);
        }
        return result;
    }

    public List<DownloadInfo> getDownloadsByDir(String dir) {
        List<DownloadInfo> result = new ArrayList<>();
        for (DownloadInfo info : all()) {
            if (dir != null && dir.equals(info.getSavePath())) result.add(info);
        }
        return result;
    }

    public List<DownloadInfo> getDownloadsByMimeType(String mimeType) {
        List<DownloadInfo> result = new ArrayList<>();
        for (DownloadInfo info : all()) {
            if (mimeType != null && mimeType.equals(info.getMimeType())) result.add(info);
        }
        return result;
    }

    public void setChunkInfo(int id, ChunkInfo chunkInfo) {
        synchronized (chunkInfos) {
            chunkInfos.put(id, chunkInfo);
        }
    }

    /** The monitor registered for the download, else the event callback given with its request. */
    public ChunkInfo getChunkInfo(int id) {
        c task = getDownloadTask(id);
        Observer observer = task == null ? null : task.c().getObserver();
        synchronized (chunkInfos) {
            ChunkInfo info = chunkInfos.get(id);
            return info != null ? info : observer;
        }
    }

    public DownloadSnapshot getDownloadRecord(int id) {
        return new DownloadSnapshot(getDownloadInfo(id));
    }

    public DownloadSnapshot getInfo(int id) {
        return getDownloadRecord(id);
    }
}
