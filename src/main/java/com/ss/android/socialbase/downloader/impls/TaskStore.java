package com.ss.android.socialbase.downloader.impls;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.config.StatusType;
import com.ss.android.socialbase.downloader.downloader.DownloadCore;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.ipc2.DownloadRequestBuilder;
import com.ss.android.socialbase.downloader.ipc2.DownloadSegment;
import com.ss.android.socialbase.downloader.l.c;
import com.ss.android.socialbase.downloader.listener.BaseException2;
import com.ss.android.socialbase.downloader.task.MessageHandler;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloads held in memory (info and segments by id), with the status steps the engine reports,
 * and the running of tasks: a subclass (DownloadTaskManager) keeps the tasks (l.c); startTask hands a
 * request to it and runs it on the download executor.
 */
public class TaskStore implements DownloadCore {
    private final SparseArray<DownloadInfo> tasks = new SparseArray<>();
    private final SparseArray<List<DownloadSegment>> segments = new SparseArray<>();
    /** Tells the listeners of a task's request the status its engine posts (what: status, arg1: id, obj: error). */
    protected final Handler taskState = new MessageHandler(Looper.getMainLooper(), msg -> {
        c task = getTask(msg.arg1);
        DownloadRequestBuilder request = task == null ? null : task.c();
        DownloadInfo info = request == null ? null : request.getFinance();
        if (info == null) return;
        BaseException2 error = (BaseException2) msg.obj;
        DownloadUtils2.notifyListeners(msg.what, request.getListenerArray(StatusType.MAIN), true, info, error);
        DownloadUtils2.notifyListeners(msg.what, request.getListenerArray(StatusType.SUB), info.isShowNotification(), info, error);
    });

    public SparseArray<DownloadInfo> getTasks() {
        return tasks;
    }

    public SparseArray<List<DownloadSegment>> getFailedTasks() {
        return segments;
    }

    // ---- running tasks (kept by the subclass) ----

    public boolean isTaskReady(int id) {
        return false;
    }

    public void updateTask(c task) {
    }

    public void addTask(int id, DownloadRequestBuilder builder) {
    }

    protected c getTask(int id) {
        return null;
    }

    public List<Integer> getTaskIds() {
        return new ArrayList<>();
    }

    public c findTask(int id) {
        return getTask(id);
    }

    /** Saves the request's info and runs it as a task, pending (status 1) until it starts. */
    public void startTask(DownloadRequestBuilder builder) {
        DownloadInfo info = builder == null ? null : builder.getFinance();
        if (info == null) return;
        saveDownloadInfo(info);
        int id = info.getId();
        addTask(id, builder);
        c task = getTask(id);
        if (task == null) return;
        info.setStatus(1);
        taskState.obtainMessage(1, id, 0, null).sendToTarget();
        DownloadEnvironment.getDownloadExecutor().execute(task);
    }

    public void submit(DownloadRequestBuilder builder) {
        startTask(builder);
    }

    public void updateStatus(int id, int status) {
        DownloadInfo info = getDownloadInfo(id);
        if (info != null) info.setStatus(status);
    }

    // ---- the memory cache ----

    private DownloadInfo withStatus(int id, int status) {
        DownloadInfo info = getDownloadInfo(id);
        if (info != null) info.setStatus(status);
        return info;
    }

    @Override
    public DownloadInfo getLastDownloadInfo(int id) {
        return withStatus(id, 5);
    }

    @Override
    public boolean waitForReady() {
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public DownloadInfo getDownloadInfo(int id) {
        synchronized (tasks) {
            return tasks.get(id);
        }
    }

    private List<DownloadInfo> matching(String value, int what) {
        List<DownloadInfo> result = new ArrayList<>();
        if (value == null) return result;
        synchronized (tasks) {
            for (int i = 0; i < tasks.size(); i++) {
                DownloadInfo info = tasks.valueAt(i);
                String field = what == 0 ? info.getUrl() : what == 1 ? info.getTaskTag()
                        : what == 2 ? info.getSavePath() : info.getName();
                if (value.equals(field)) result.add(info);
            }
        }
        return result;
    }

    @Override
    public List<DownloadInfo> getDownloadInfosByUrl(String url) {
        return matching(url, 0);
    }

    @Override
    public List<DownloadInfo> getDownloadInfosByKey(String key) {
        return matching(key, 1);
    }

    @Override
    public List<DownloadInfo> getDownloadInfosByGroup(String group) {
        return matching(group, 2);
    }

    @Override
    public List<DownloadInfo> getDownloadInfosByFileName(String name) {
        return matching(name, 3);
    }

    @Override
    public List<DownloadSegment> getSegments(int id) {
        synchronized (segments) {
            return segments.get(id);
        }
    }

    @Override
    public void removeTask(int id) {
        synchronized (tasks) {
            tasks.remove(id);
        }
        synchronized (segments) {
            segments.remove(id);
        }
    }

    @Override
    public void insertSegment(DownloadSegment segment) {
        if (segment == null) return;
        synchronized (segments) {
            List<DownloadSegment> list = segments.get(segment.getDownloadId());
            if (list == null) {
                list = new ArrayList<>();
                segments.put(segment.getDownloadId(), list);
            }
            list.add(segment);
        }
    }

    @Override
    public void updateSegment(DownloadSegment segment) {
    }

    @Override
    public void updateDownloadBytes(int downloadId, int status, long downloadBytes) {
        DownloadInfo info = getDownloadInfo(downloadId);
        if (info != null) info.setCurBytes(downloadBytes);
    }

    @Override
    public void updateSegmentBytes(int downloadId, int index, int what, long value) {
    }

    @Override
    public void updateSegmentStatus(int downloadId, int index, int code, int status) {
    }

    @Override
    public DownloadInfo getDownloadInfoBySegment(int id, int count) {
        DownloadInfo info = getDownloadInfo(id);
        if (info != null) info.setChunkCount(count);
        return info;
    }

    @Override
    public boolean saveDownloadInfo(DownloadInfo info) {
        if (info == null) return false;
        synchronized (tasks) {
            tasks.put(info.getId(), info);
        }
        return true;
    }

    @Override
    public boolean isTaskRunning(int id) {
        DownloadInfo info = getDownloadInfo(id);
        return info != null && info.getStatus() >= 1 && info.getStatus() <= 5;
    }

    @Override
    public boolean isTaskCompleted(int id) {
        DownloadInfo info = getDownloadInfo(id);
        return info != null && info.getStatus() == -3;
    }

    @Override
    public void clearCache() {
        synchronized (tasks) {
            tasks.clear();
        }
        synchronized (segments) {
            segments.clear();
        }
    }

    /** Connected: total size, etag and file name known. */
    @Override
    public DownloadInfo getDownloadInfoByTaskAndUrl(int downloadId, long total, String etag, String name) {
        DownloadInfo info = withStatus(downloadId, 3);
        if (info != null) {
            info.setTotalBytes(total);
            info.setETag(etag);
            if (name != null && !name.isEmpty()) info.setName(name);
        }
        return info;
    }

    /** Downloading: bytes so far. */
    @Override
    public DownloadInfo getDownloadInfoByTask(int downloadId, long bytes) {
        DownloadInfo info = withStatus(downloadId, 4);
        if (info != null) info.setCurBytes(bytes);
        return info;
    }

    /** Failed. */
    @Override
    public DownloadInfo getDownloadInfoByIdAndTime(int id, long bytes) {
        DownloadInfo info = withStatus(id, -1);
        if (info != null) info.setCurBytes(bytes);
        return info;
    }

    @Override
    public DownloadInfo getPendingDownloadInfo(int id) {
        return withStatus(id, 1);
    }

    /** Succeeded. */
    @Override
    public DownloadInfo getLatestDownloadInfo(int id, long bytes) {
        DownloadInfo info = withStatus(id, -3);
        if (info != null) info.setCurBytes(bytes);
        return info;
    }

    /** Paused. */
    @Override
    public DownloadInfo getCompletedDownloadInfo(int id, long bytes) {
        DownloadInfo info = withStatus(id, -2);
        if (info != null) info.setCurBytes(bytes);
        return info;
    }

    @Override
    public DownloadInfo getPausedDownloadInfo(int id) {
        return withStatus(id, -7);
    }

    /** Cancelled. */
    @Override
    public DownloadInfo getFinishedDownloadInfo(int id) {
        return withStatus(id, -4);
    }

    @Override
    public void updateDownloadInfo(DownloadInfo info) {
        saveDownloadInfo(info);
    }

    @Override
    public void saveSegments(int downloadId, List<DownloadSegment> chunks) {
        synchronized (segments) {
            segments.put(downloadId, chunks == null ? null : new ArrayList<>(chunks));
        }
    }

    @Override
    public void replaceSegments(int downloadId, List<DownloadSegment> chunks) {
        saveSegments(downloadId, chunks);
    }
}
