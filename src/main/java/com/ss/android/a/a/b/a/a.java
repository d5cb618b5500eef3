package com.ss.android.a.a.b.a;

import com.ss.android.download.api.model.AdCallback;
import com.ss.android.download.api.model.AdEventListener;
import com.ss.android.download.api.model.AdModel;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.listener.BaseException2;

/**
 * What the host hears from the ad download library (registered with AdDownloadDispatcher.addDownloadCallback):
 * a download started, failed or was deleted, its app was installed, an ad's download button was clicked.
 */
public interface a {
    void a(DownloadInfo downloadInfo);

    void b(DownloadInfo downloadInfo, String packageName);

    void a(DownloadInfo downloadInfo, BaseException2 baseException, String packageName);

    void a(DownloadInfo downloadInfo, String packageName);

    void a(AdModel adModel, AdEventListener eventListener, AdCallback callback);
}
