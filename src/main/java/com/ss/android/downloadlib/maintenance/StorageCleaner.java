package com.ss.android.downloadlib.maintenance;

import android.os.Environment;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.android.downloadlib.util.DialogUtils;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.ipc.InsufficientSpaceHandler;
import com.ss.android.socialbase.downloader.ipc.SpaceCleanCallback;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;

import java.io.File;

public class StorageCleaner implements InsufficientSpaceHandler {
    private int downloadId;

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    // Frees space by clearing old files; returns true once at least requestLength bytes are available.
    @Override
    public boolean cleanUpSpace(long downloadId, long requestLength, final SpaceCleanCallback callback) {
        ConfigManager config = ConfigManager.obtain(this.downloadId);
        if (!isCleanupAllowed(config)) {
            return false;
        }
        long startTime = System.currentTimeMillis();
        CleanupTracker.getInstance().updateCleanupTime();
        File file = Environment.getExternalStorageDirectory();
        long sizeBefore = getFileSize(file.toString());
        runCleanup();
        long sizeAfter = getFileSize(file.toString());
        long timeCost = System.currentTimeMillis() - startTime;
        long waitTime = 0;
        if (sizeAfter < requestLength) {
            waitTime = delayBeforeCleanup(config);
            if (waitTime > 0) {
                sizeAfter = getFileSize(file.toString());
            }
        }
        DialogUtils.log(StringFog.decrypt(""), StringFog.decrypt("") + requestLength + StringFog.decrypt("") + sizeAfter + StringFog.decrypt("") + (sizeAfter - sizeBefore), null);
        reportCleanup(sizeBefore, sizeAfter, requestLength, timeCost, waitTime);
        if (sizeAfter < requestLength) {
            return false;
        }
        if (callback != null) {
            callback.onSpaceCleaned();
        }
        return true;
    }

    private boolean isCleanupAllowed(ConfigManager config) {
        if (config.optInt(StringFog.decrypt(""), 0) != 1) {
            return false;
        }
        long minInterval = config.optLong(StringFog.decrypt(""), 600000L);
        return System.currentTimeMillis() - CleanupTracker.getInstance().getLastCleanupTime() >= minInterval;
    }

    private void runCleanup() {
        com.ss.android.download.api.config.DialogListener dialogClickListener = AdDownloadConfig.getDialogListener();
        if (dialogClickListener != null) {
            dialogClickListener.onClean();
        }
        FileCleaner.clearExpiredFiles();
        FileCleaner.clearUnusedFiles();
    }

    private long delayBeforeCleanup(ConfigManager config) {
        long waitTimeFactor = config.optLong(StringFog.decrypt(""), 0L);
        if (waitTimeFactor <= 0) {
            return 0;
        }
        long waitTime = waitTimeFactor > 5000 ? 5000 : waitTimeFactor;
        DialogUtils.log(StringFog.decrypt(""), StringFog.decrypt("") + waitTime, null);
        try {
            Thread.sleep(waitTime);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        DialogUtils.log(StringFog.decrypt(""), StringFog.decrypt(""), null);
        return waitTime;
    }

    private void reportCleanup(long sizeBefore, long sizeAfter, long requiredSize, long timeCostMs, long waitedTimeMs) {
        DownloadInfo downloadInfo = DownloadManager2.getInstance(AdDownloadConfig.getAppContext()).getDownloadInfo(this.downloadId);
        if (downloadInfo != null) {
            boolean success = sizeAfter > requiredSize;
            try {
                AdDownloadManager.getInstance().sendDownloadSpeedEvent(downloadInfo, sizeBefore, sizeAfter, requiredSize, timeCostMs, waitedTimeMs, success);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private long getFileSize(String path) {
        try {
            return DownloadUtils2.getAvailableSpace(path);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }
}
