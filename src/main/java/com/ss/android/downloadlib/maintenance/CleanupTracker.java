package com.ss.android.downloadlib.maintenance;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.downloadad.api.model.AdDownloadTask;
import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.ConfigManager;

import java.io.File;
import java.util.HashMap;

public class CleanupTracker {
    private static volatile CleanupTracker instance;
    private long lastCleanupTime = 0;
    private LongSparseArray<String> fileNames = new LongSparseArray<>();
    private HashMap<String, Integer> retryCounts = new HashMap<>();

    public static CleanupTracker getInstance() {
        if (instance == null) {
            synchronized (CleanupTracker.class) {
                if (instance == null) {
                    instance = new CleanupTracker();
                }
            }
        }
        return instance;
    }

    public LongSparseArray<String> getFileNames() {
        return this.fileNames;
    }

    long getLastCleanupTime() {
        return this.lastCleanupTime;
    }

    void updateCleanupTime() {
        this.lastCleanupTime = System.currentTimeMillis();
    }

    public void incrementRetryCount(String str) {
        int retryCount = getRetryCount(str);
        HashMap<String, Integer> map = this.retryCounts;
        map.put(str, retryCount + 1);
    }

    public int getRetryCount(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        if (this.retryCounts == null) {
            this.retryCounts = new HashMap<>();
        }
        if (this.retryCounts.containsKey(str)) {
            return this.retryCounts.get(str).intValue();
        }
        return 0;
    }

    public boolean shouldRetry(String str) {
        int i;
        if (this.retryCounts == null || TextUtils.isEmpty(str)) {
            return false;
        }
        if (this.retryCounts.containsKey(str)) {
            i = this.retryCounts.get(str).intValue();
        } else {
            i = 0;
        }
        if (i <= 2) {
            return true;
        }
        return false;
    }

    public static void deleteFileForAd(AdDownloadTask adInfo) {
        if (adInfo != null && adInfo.getId() > 0) {
            DownloadInfo downloadInfo = DownloadManager2.getInstance(AdDownloadConfig.getAppContext()).getDownloadInfo(adInfo.getDownloadId());
            if (downloadInfo == null) {
                return;
            }
            deleteDownloadFile(downloadInfo);
        }
    }

    public static void deleteDownloadFile(DownloadInfo downloadInfo) {
        if (downloadInfo != null) {
            boolean cleanupEnabled = ConfigManager.obtain(downloadInfo.getDownloadId()).optInt(StringFog.decrypt(""), 0) != 0;
            if (!cleanupEnabled) {
                return;
            }
            try {
                String path = downloadInfo.getDirPath() + File.separator + downloadInfo.getName();
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.isFile() && file.exists()) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
