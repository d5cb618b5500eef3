package com.ss.android.socialbase.appdownloader.callback;

import android.content.Context;

import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

/** The host's listener of app downloads (AppDownloadManager.getAppInstaller): events, installs, deletions. */
public interface DownloadStatusListener {
    void onDownloadEvent(int downloadId, int event, String packageName, int status, String extra);

    void onEvent(int downloadId, int event, String value1, String value2, String value3);

    /** True when the host handled the last onEvent itself. */
    boolean isEventHandled();

    /** True when the host installs the apk itself. */
    boolean interceptInstall(int downloadId, boolean byUser);

    void onAppInstalled(Context context, String packageName);

    void onDeleteDownload(DownloadInfo info);
}
