package com.ss.android.downloadlib.action;

import android.content.Context;

import com.ss.android.downloadad.api.model.AdDownloadTask;
import com.ss.android.downloadlib.cache.DownloadCacheManager;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

/**
 * Told by the app downloader's status listener (c.b) that a finished download's apk holds another package than
 * the one asked for; the download already carries the apk's package. The ad task bound to the download is bound
 * again under that package, so the install (found by package) is counted for the ad. The install itself goes on.
 */
public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    public void a(Context context, DownloadInfo downloadInfo) {
        AdDownloadTask adTask = DownloadCacheManager.getInstance().findAdInfoByDownload(downloadInfo);
        DownloadCacheManager.getInstance().bindDownloadInfo(adTask, downloadInfo, downloadInfo.getPackageName());
    }

    /** Whether the mismatch was taken over (the app downloader then opens nothing): never, see above. */
    public boolean b() {
        return false;
    }
}
