package com.daltedex.ads.naga.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import androidx.collection.ArrayMap;

import com.daltedex.ads.naga.AppDownloadListener;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.util.Iterator;

public class AppDownloader extends DownloadManager3 {
    public static AppDownloader instance;
    public ArrayMap<String, TimeRange> downloads;

    public AppDownloader(Context context) {
        super(context);
        this.downloads = null;
    }

    public static AppDownloader getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDownloader.class) {
                if (instance == null) {
                    instance = new AppDownloader(context);
                }
            }
        }

        instance.context = context.getApplicationContext();
        return instance;
    }

    public final long enqueueSystemDownload(Context context, AdInfo info) {
        NagaUtils.requireNotNull(context);
        NagaUtils.requireNotNull(info);
        FileHashUtil.deleteFile(getTempFile(info.packageName));
        Uri uri = Uri.parse(info.url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(3);
        int visibility = 0;
        switch (info.state.ordinal()) {
            case 1:
                visibility = 1;
                break;
            case 2:
                visibility = 2;
                break;
            case 3:
                visibility = 3;
        }

        request.setNotificationVisibility(visibility);
        request.setDestinationInExternalFilesDir(context, DOWNLOAD_DIR, info.packageName + StringFog.decrypt(""));
        request.setTitle(info.adId);
        request.setDescription(info.title);
        request.setMimeType(info.filePath);
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        if (this.isDownloadManagerEnabled(context)) {
            Object service = context.getSystemService(StringFog.decrypt(""));
            return service instanceof DownloadManager ? ((DownloadManager) service).enqueue(request) : -1L;
        } else {
            return -1L;
        }
    }

    @Override
    public String getFileSuffix() {
        return StringFog.decrypt("");
    }

    public TimeRange findDownload(String taskId) {
        return this.downloads != null ? (TimeRange) this.downloads.get(taskId) : null;
    }

    @Override
    public void onPackageAdded(String packageName) {
    }

    @Override
    public void onPackageRemoved(String packageName) {
    }

    @Override
    public void notifyActive(String taskId, AdInfo info, long trackStart, long trackEnd) {
        if (this.downloads == null) {
            this.downloads = new ArrayMap();
        }

        TimeRange range = null;
        if (this.downloads != null) {
            range = (TimeRange) this.downloads.get(taskId);
        }

        if (range == null) {
            range = new TimeRange(trackStart, trackEnd);
            this.downloads.put(taskId, range);
        }

        range.start = trackStart;
        range.end = trackEnd;
        super.notifyActive(taskId, info, trackStart, trackEnd);
    }

    public final boolean isDownloadManagerEnabled(Context context) {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting(StringFog.decrypt(""));
            return state == 1 || state == 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void recordStartTime(AdInfo info) {
        info.bytesDownloaded = SystemClock.elapsedRealtime();
        long downloadId = -1L;

        try {
            downloadId = this.enqueueSystemDownload(this.context, info);
        } catch (Exception e) {
        }

        if (downloadId == -1L) {
            this.notifyDownloadEnd(null, info, DownloadResult.DownloadStatus.FAILED, this.getTempFile(info.packageName));
        } else {
            this.notifyDownloadEnd(String.valueOf(downloadId), info, null, this.getTempFile(info.packageName));

            final String taskId = String.valueOf(downloadId);
            AdConfig.DEFAULT.execute(new DownloadProgressPoller(new DownloadProgressPoller.DownloadCallback() {
                @Override
                public void onProgress(long id, int progress, int total) {
                    notifyActive(taskId, info, progress, total);
                }
            }, downloadId, this.context));
        }

    }

    @Override
    public boolean showStartToast(String taskId, AdInfo info) {
        super.showStartToast(taskId, info);
        File file = this.getTempFile(info.packageName);
        Iterator iterator = this.getDownloadListeners(info.url).iterator();

        while (iterator.hasNext()) {
            AppDownloadListener listener = (AppDownloadListener) iterator.next();
            TimeRange range = null;
            if (this.downloads != null) {
                range = (TimeRange) this.downloads.get(taskId);
            }

            if (range != null) {
                listener.onDownloadActive(range.start, range.end, file.getAbsolutePath());
            }
        }
        return true;
    }

    @Override
    public boolean checkInstalledOrDownloaded(String packageId, AppDownloadListener listener) {
        if (super.checkInstalledOrDownloaded(packageId, listener)) {
            return true;
        }
        TimeRange range = this.findDownload(this.findTaskId(packageId));
        if (range != null) {
            File file = this.getDownloadFile(UrlUtils.getFileNameWithSuffix(packageId, StringFog.decrypt("")));
            listener.onDownloadActive(range.start, range.end, file.getAbsolutePath());
            return true;
        } else {
            return false;
        }
    }
}
