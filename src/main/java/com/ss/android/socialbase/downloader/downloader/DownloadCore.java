package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.ipc2.DownloadSegment;

import java.util.List;

/** The downloader's task store as the engine sees it: memory cache over the persistent one (DownloadManagerImpl). */
public interface DownloadCore {
    DownloadInfo getLastDownloadInfo(int id);
    boolean waitForReady();
    boolean isReady();
    DownloadInfo getDownloadInfo(int id);
    List<DownloadInfo> getDownloadInfosByUrl(String url);
    List<DownloadInfo> getDownloadInfosByKey(String key);
    List<DownloadInfo> getDownloadInfosByGroup(String group);
    List<DownloadInfo> getDownloadInfosByFileName(String name);
    List<DownloadSegment> getSegments(int id);
    void removeTask(int id);
    void insertSegment(DownloadSegment segment);
    void updateSegment(DownloadSegment segment);
    void updateDownloadBytes(int downloadId, int status, long downloadBytes);
    void updateSegmentBytes(int downloadId, int index, int what, long value);
    void updateSegmentStatus(int downloadId, int index, int code, int status);
    DownloadInfo getDownloadInfoBySegment(int id, int index);
    boolean saveDownloadInfo(DownloadInfo info);
    boolean isTaskRunning(int id);
    boolean isTaskCompleted(int id);
    void clearCache();
    DownloadInfo getDownloadInfoByTaskAndUrl(int downloadId, long timestamp, String url, String key);
    DownloadInfo getDownloadInfoByTask(int downloadId, long timestamp);
    DownloadInfo getDownloadInfoByIdAndTime(int id, long timestamp);
    DownloadInfo getPendingDownloadInfo(int id);
    DownloadInfo getLatestDownloadInfo(int id, long timestamp);
    DownloadInfo getCompletedDownloadInfo(int id, long timestamp);
    DownloadInfo getPausedDownloadInfo(int id);
    DownloadInfo getFinishedDownloadInfo(int id);
    void updateDownloadInfo(DownloadInfo info);
    void saveSegments(int downloadId, List<DownloadSegment> chunks);
    void replaceSegments(int downloadId, List<DownloadSegment> chunks);
}
