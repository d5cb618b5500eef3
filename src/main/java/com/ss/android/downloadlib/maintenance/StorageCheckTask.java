package com.ss.android.downloadlib.maintenance;

import android.os.Environment;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.downloadad.api.model.AdDownloadTask;
import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.android.downloadlib.cache.DownloadCacheManager;
import com.ss.android.downloadlib.event.AdEventSender;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class StorageCheckTask implements Runnable {
    private DownloadInfo downloadInfo;

    public StorageCheckTask(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void run() {
        if (this.downloadInfo == null) {
            return;
        }
        AdDownloadTask downloadInfo2 = DownloadCacheManager.getInstance().findAdInfoByDownload(this.downloadInfo);
        if (downloadInfo2 == null) {
            return;
        }
        AdEventSender.getInstance().sendEventByTag(StringFog.decrypt(""), downloadInfo2);
        File externalStoragePath = Environment.getExternalStorageDirectory();
        long totalBytes = this.downloadInfo.getTotalBytes();
        long targetLength = Double.valueOf(((double) totalBytes) * (AdDownloadConfig.getSampleRate() + 1.0d)).longValue();
        if (AdDownloadConfig.getTrackerCallback() != null) {
            AdDownloadConfig.getTrackerCallback().prepareClean();
        }
        FileCleaner.clearExpiredFiles();
        FileCleaner.clearUnusedFiles();
        long availableBytes = 0;
        try {
            availableBytes = DownloadUtils2.getAvailableSpace(externalStoragePath.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (availableBytes >= targetLength) {
            CleanupTracker.getInstance().getFileNames().put((long) this.downloadInfo.getDownloadId(), StringFog.decrypt(""));
            AdEventSender.getInstance().sendEventByTag(StringFog.decrypt(""), downloadInfo2);
            DownloadManager2.getInstance(AdDownloadConfig.getAppContext()).cancelDownload(this.downloadInfo.getDownloadId());
            CleanupTracker.getInstance().incrementRetryCount(this.downloadInfo.getBaseDir());
        } else if (AdDownloadConfig.getTrackerCallback() != null) {
            if (AdDownloadConfig.getTrackerCallback().isEnabled()) {
                if (AdDownloadConfig.getTrackerCallback().canRequestSpace()) {
                    AdDownloadConfig.getTrackerCallback().requestSpace(this.downloadInfo.getDownloadId(), this.downloadInfo.getBaseDir(), targetLength);
                    AdEventSender.getInstance().sendEventByTag(StringFog.decrypt(""), downloadInfo2);
                }
            } else {
                JSONObject json = new JSONObject();
                try {
                    json.putOpt(StringFog.decrypt(""), 4);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                AdEventSender.getInstance().sendEventWithParams(StringFog.decrypt(""), json, downloadInfo2);
            }
        } else {
            JSONObject json2 = new JSONObject();
            try {
                json2.putOpt(StringFog.decrypt(""), 3);
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
            AdEventSender.getInstance().sendEventWithParams(StringFog.decrypt(""), json2, downloadInfo2);
        }
    }
}
