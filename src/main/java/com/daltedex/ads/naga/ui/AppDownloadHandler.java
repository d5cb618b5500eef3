package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.text.TextUtils;

/**
 * Runs the app download of an express or end-card ad's CTA and shows its state in a sink (the
 * CTA view, or the page through PlayEventReporter).
 */
public class AppDownloadHandler extends DownloadListenerAdapter {

    /** What shows a download's state. */
    public interface ProgressSink {
        void onDownloadStarted();

        void onDownloadProgress(long bytesWritten, long totalSize);

        void onDownloadPaused(long bytesWritten, long totalSize);

        void onDownloadFailed(long bytesWritten, long totalSize);

        void onDownloadFinished();

        void onInstalled();
    }

    public final Context context;
    public final ProgressSink sink;
    public final AdSession session;
    public final String url;
    public AdSource downloader;

    public AppDownloadHandler(Context context, ProgressSink sink, AdSession session) {
        this.context = context;
        this.sink = sink;
        this.session = session;
        AdData ad = session != null ? session.request : null;
        this.url = ad != null && ad.endCardInfo != null ? ad.endCardInfo.md5 : null;
        if (!TextUtils.isEmpty(url)) {
            downloader = NagaUtils.createAdapter(NagaUtils.readIntParam(session.adSpec), context);
            ((DownloadManager3) downloader).addDownloadListener(url, session.sessionId, this);
        }
    }

    /** Resumes the ad's paused download, or starts the ad's click action (the download). */
    public void handleClick() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        DownloadManager3 manager = (DownloadManager3) downloader;
        String taskId = manager.findTaskId(url);
        if (manager.hasTask(taskId) && manager instanceof DownloadManager2) {
            ((DownloadManager2) manager).resumeTask(taskId);
            return;
        }
        sink.onDownloadStarted();
        NagaUtils.handleClickEvent(url, session, context);
    }

    public void cancelDownload() {
        if (downloader != null) {
            ((DownloadManager3) downloader).removeDownloadListener(url, session.sessionId, this);
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName) {
        sink.onDownloadProgress(currentBytes, totalBytes);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName) {
        sink.onDownloadPaused(currentBytes, totalBytes);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName) {
        sink.onDownloadFailed(currentBytes, totalBytes);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName) {
        sink.onDownloadFinished();
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        sink.onInstalled();
    }
}
