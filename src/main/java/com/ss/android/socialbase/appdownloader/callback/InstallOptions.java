package com.ss.android.socialbase.appdownloader.callback;

import android.content.Context;

import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

/** The host's callback for an app download's notification events (DownloadConfigBuilder.getInstallOptions). */
public interface InstallOptions {
    void onDownloadEvent(int event, String value1, String value2, String value3);

    void onOpen(Context context, String packageName);

    void onInfoChanged(DownloadInfo info);

    boolean checkCondition(boolean byUser);

    String getTag();
}
