package com.ss.android.socialbase.downloader.impls;

import android.app.Notification;

import com.ss.android.socialbase.downloader.downloader.DownloadCore;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.IDownloadService;
import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;
import com.ss.android.socialbase.downloader.ipc.IDownloadControlService;
import com.ss.android.socialbase.downloader.ipc.IDownloadListener;
import com.ss.android.socialbase.downloader.ipc.IDownloadRemote;
import com.ss.android.socialbase.downloader.ipc.IDownloadStateService;
import com.ss.android.socialbase.downloader.ipc.RemoteUriService;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.ipc2.DownloadSegment;
import com.ss.android.socialbase.downloader.ipc2.IDownloadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Service side of IDownloadService in the independent download process (IndependentProcessDownloader.createBinder):
 * each call runs on this process's engine, TaskDispatcher and the download store. Calls whose
 * cross-process handles (observers, callbacks, executors) the engine has no counterpart for are
 * accepted and answer nothing.
 */
public class DownloadServiceBinder extends IDownloadService.DownloadServiceStub {

    private static TaskDispatcher engine() {
        return TaskDispatcher.getInstance();
    }

    private static DownloadCore store() {
        return DownloadEnvironment.getDownloadCore();
    }

    private static List<DownloadInfo> fromStore(List<DownloadInfo> infos) {
        return infos != null ? infos : new ArrayList<DownloadInfo>();
    }

    @Override public void addChunk(DownloadSegment segment) { store().insertSegment(segment); }
    @Override public void addTaskChunks(int taskId, List<DownloadSegment> segments) { store().saveSegments(taskId, segments); }
    @Override public boolean addTask(DownloadInfo info) { return engine().enqueueDownload(info); }
    @Override public boolean canResume(int taskId) {
        DownloadInfo info = engine().getDownloadInfo(taskId);
        return info != null && info.canResume();
    }
    @Override public void cancelTask(int taskId) { engine().cancel(taskId); }
    @Override public void clearTaskCache(int taskId) { store().removeTask(taskId); }
    @Override public void deleteTask(int taskId) { engine().deleteDownload(taskId, true); }
    @Override public RemoteUriService getDownloadExecutor(int taskId) { return null; }
    @Override public IDownloadControlService getDownloadRecord(int taskId) { return null; }
    @Override public long getDownloadedBytes(int taskId) {
        DownloadInfo info = engine().getDownloadInfo(taskId);
        return info != null ? info.getCurBytes() : 0;
    }
    @Override public int getRetryCount(int taskId) {
        DownloadInfo info = engine().getDownloadInfo(taskId);
        return info != null ? info.getRetryCount() : 0;
    }
    @Override public int getTaskCountByKey(String key, String value) { return getTaskByKey(key, value) != null ? 1 : 0; }
    @Override public DownloadInfo getTaskByKey(String key, String value) { return engine().findDownloadInfo(key, value); }
    @Override public List<DownloadSegment> getTaskChunks(int taskId) { return store().getSegments(taskId); }
    @Override public DownloadInfo getTaskInfo(int taskId) { return engine().getDownloadInfo(taskId); }
    @Override public List<DownloadInfo> getTasksByDomain(String domain) { return fromStore(store().getDownloadInfosByKey(domain)); }
    @Override public List<DownloadInfo> getTasksByGroup(String group) { return fromStore(store().getDownloadInfosByGroup(group)); }
    @Override public List<DownloadInfo> getTasksByName(String name) { return engine().getDownloadsByName(name); }
    @Override public List<DownloadInfo> getTasksByTag(String tag) { return engine().getDownloadsByDir(tag); }
    @Override public List<DownloadInfo> getTasksByUrl(String url) { return engine().getDownloadsByUrl(url); }
    @Override public IDownloadRemote getObserver(int taskId) { return null; }
    @Override public int getTaskStatus(int taskId) { return engine().getStatus(taskId); }
    @Override public boolean hasActiveTasks() { return DownloadEnvironment.getDownloadServiceHandler().isStarted(); }
    @Override public boolean hasPendingTasks() { return !isServiceIdle(); }
    @Override public boolean hasSegments(int taskId) {
        List<DownloadSegment> segments = store().getSegments(taskId);
        return segments != null && !segments.isEmpty();
    }
    @Override public boolean isServiceIdle() { return !DownloadEnvironment.getDownloadServiceHandler().isStarted(); }
    @Override public boolean isTaskCompleted(int taskId) { return engine().getStatus(taskId) == -3; }
    @Override public boolean isTaskFailed(int taskId) { return engine().getStatus(taskId) == -1; }
    @Override public boolean isTaskRunning(int taskId) { return store().isTaskRunning(taskId); }
    @Override public void pauseAll() { engine().pauseAll(); }
    @Override public void pauseTask(int taskId) { engine().pause(taskId); }
    @Override public void registerCallback(IDownloadCallback callback) { }
    @Override public void registerEngineCallback(IDownloadStateService callback) { }
    @Override public void registerListener(int taskId, int listenerType, IDownloadListener listener, int uiContext, boolean notify) { }
    @Override public void removeTasks(List<String> taskIds) { engine().pauseTasks(taskIds); }
    @Override public boolean removeTask(DownloadInfo info) {
        if (info == null) return false;
        engine().stopDownload(info.getId(), true);
        return true;
    }
    @Override public void resetTask(int taskId) { engine().restartDownload(taskId, null, null, false); }
    @Override public void resumeAll() {
        for (Integer id : DownloadEnvironment.getTaskStore().getTaskIds()) engine().resume(id);
    }
    @Override public void retryTask(int taskId) { engine().resume(taskId); }
    @Override public void setDebugMode(boolean debug) { }
    @Override public void setDownloadObserver(int taskId, IDownloadRemote observer) { }
    @Override public void setNotifyEnabled(int taskId, boolean enabled) {
        DownloadInfo info = engine().getDownloadInfo(taskId);
        if (info != null) info.setForceShowNotification(enabled);
    }
    @Override public void setOnlyWifi(int taskId, boolean onlyWifi) {
        DownloadInfo info = engine().getDownloadInfo(taskId);
        if (info != null) info.setOnlyWifi(onlyWifi);
    }
    @Override public void setSilent(int taskId, boolean silent) { setNotifyEnabled(taskId, !silent); }
    @Override public void setTaskChunks(int taskId, List<DownloadSegment> segments) { store().replaceSegments(taskId, segments); }
    @Override public void showNotification(int taskId, Notification notification) {
        DownloadEnvironment.getDownloadServiceHandler().startForegroundNotification(taskId, notification);
    }
    @Override public void unregisterListener(int taskId, int listenerType, IDownloadListener listener, int uiContext, boolean notify) { }
    @Override public void updateSegmentOffset(int taskId, int segmentIndex, long offset) { store().updateSegmentBytes(taskId, segmentIndex, 0, offset); }
    @Override public void updateSegmentProgress(int taskId, int segmentIndex, int chunkIndex, long progress) { store().updateSegmentBytes(taskId, segmentIndex, chunkIndex, progress); }
    @Override public void updateSegmentRange(int taskId, int segmentIndex, int start, int end) { store().updateSegmentStatus(taskId, segmentIndex, start, end); }
    @Override public void updateTaskState(int taskId, int state) { engine().updateTaskState(taskId, state != 0); }
}
