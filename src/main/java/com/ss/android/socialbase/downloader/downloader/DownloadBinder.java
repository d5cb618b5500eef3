package com.ss.android.socialbase.downloader.downloader;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.database.MapCallback;
import com.ss.android.socialbase.downloader.database.StatementSet;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.ipc2.DownloadSegment;

import java.util.List;

/** The persistent download store: tasks and their segments (SqliteDownloadCache). */
public interface DownloadBinder {
    void loadCache(SparseArray<DownloadInfo> infoCache, SparseArray<List<DownloadSegment>> segmentCache, StatementSet callback);
    boolean hasDownloadInfo(int id);
    DownloadInfo getDownloadInfo(int id);
    List<DownloadInfo> getDownloadInfosByUrl(String url);
    List<DownloadSegment> getSegments(int id);
    void removeTask(int id);
    void insertSegment(DownloadSegment segment);
    void updateSegment(DownloadSegment segment);
    void updateDownloadBytes(int id, int index, long offset);
    void updateSegmentBytes(int id, int index, int parentIndex, long offset);
    void updateSegmentStatus(int id, int index, int parentIndex, int newIndex);
    DownloadInfo getDownloadInfoBySegment(int id, int segmentCount);
    boolean saveDownloadInfo(DownloadInfo info);
    boolean isTaskRunning(int id);
    boolean isTaskCompleted(int id);
    void clearCache();
    DownloadInfo getDownloadInfoByTaskAndUrl(int id, long total, String tag, String name);
    DownloadInfo getDownloadInfoByTask(int id, long bytes);
    DownloadInfo getDownloadInfoByIdAndTime(int id, long bytes);
    DownloadInfo getLastDownloadInfo(int id);
    DownloadInfo getLatestDownloadInfo(int id, long bytes);
    DownloadInfo getCompletedDownloadInfo(int id, long bytes);
    DownloadInfo getFailedDownloadInfo(int id, long bytes);
    DownloadInfo getPendingDownloadInfo(int id);
    DownloadInfo getPausedDownloadInfo(int id);
    boolean isCacheReady();
    void saveSegments(int id, List<DownloadSegment> segments);
    void getInstance();
    void setListener(MapCallback callback);
    void replaceSegments(int id, List<DownloadSegment> segments);
    List<DownloadInfo> queryDownloadInfos(String value);
    void updateDownloadInfo(DownloadInfo info);
    List<DownloadInfo> filterDownloadInfos(String value);
    List<DownloadInfo> searchDownloadInfos(String value);
    boolean hasPendingTasks();
    DownloadInfo getDownloadInfoBySegmentIndex(int id);
}
