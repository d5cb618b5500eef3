package com.daltedex.ads.naga.ui;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.AsyncTask;

import com.daltedex.ads.naga.AppDownloadListener;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.net.URI;

public final class AppDownloadReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        try {
            AppDownloadReceiver receiver = new AppDownloadReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringFog.decrypt(""));
            filter.addAction(StringFog.decrypt(""));
            context.registerReceiver(receiver, filter);
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) return;
        String msg = StringFog.decrypt("") + ConvertUtils.bundleToString(intent.getExtras()) + StringFog.decrypt("") + intent.getAction();
        if (action.equals(StringFog.decrypt(""))) {
            long downloadId = intent.getLongExtra(StringFog.decrypt(""), -1);
            if (AppDownloader.getInstance(context).hasTask(String.valueOf(downloadId))) {
                new DownloadQueryTask(downloadId, context).executeOnExecutor(AdConfig.DEFAULT);
            }
        } else if (action.equals(StringFog.decrypt(""))) {
            long downloadId = intent.getLongExtra(StringFog.decrypt(""), -1);
            AppDownloader downloader = AppDownloader.getInstance(context);
            String id = String.valueOf(downloadId);
            boolean isNumber = false;
            if (id != null) {
                try {
                    Long.parseLong(id);
                    isNumber = true;
                } catch (NumberFormatException ignored) {
                }
            }
            if (isNumber) {
                AdInfo adInfo = downloader.getTask(id);
                // 未知任务同样打开下载列表
                if (adInfo != null ? adInfo.flag : true) {
                    Intent viewIntent = new Intent(StringFog.decrypt(""));
                    viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    NagaUtils.startActivitySafely(downloader.context, viewIntent);
                }
            }
        }
    }

    public static final class DownloadQueryTask extends AsyncTask<Void, Void, DownloadResult> {

        public long downloadId;
        public Context context;

        public DownloadQueryTask(long downloadId, Context context) {
            this.downloadId = downloadId;
            this.context = context;
        }

        @Override
        public DownloadResult doInBackground(Void... voids) {
            Object service = context.getSystemService(StringFog.decrypt(""));
            DownloadResult result;
            if (service instanceof DownloadManager) {
                DownloadManager manager = (DownloadManager) service;
                Cursor cursor = null;
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
                try {
                    cursor = manager.query(query);
                    if (cursor != null && cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndexOrThrow(StringFog.decrypt("")));
                        switch (status) {
                            case DownloadManager.STATUS_SUCCESSFUL: {
                                String uri = cursor.getString(cursor.getColumnIndexOrThrow(StringFog.decrypt("")));
                                File file = null;
                                try {
                                    file = new File(new URI(uri));
                                } catch (Exception ignore) {
                                }
                                if (file == null) {
                                    result = DownloadResult.fail(DownloadResult.DownloadStatus.FILE_MISSING);
                                } else {
                                    result = DownloadResult.success(file, null);
                                }
                                break;
                            }
                            case DownloadManager.STATUS_FAILED:
                                result = DownloadResult.fail(DownloadResult.DownloadStatus.FAILED);
                                break;
                            default:
                                result = DownloadResult.fail(DownloadResult.DownloadStatus.INCOMPLETE);
                                break;
                        }
                    } else {
                        result = DownloadResult.fail(DownloadResult.DownloadStatus.NOT_FOUND);
                    }
                } catch (Exception e) {
                    result = DownloadResult.fail(DownloadResult.DownloadStatus.QUERY_ERROR);
                } finally {
                    if (cursor != null) cursor.close();
                }
            } else {
                result = DownloadResult.fail(DownloadResult.DownloadStatus.NO_SERVICE);
            }
            return result;
        }

        @Override
        public void onPostExecute(DownloadResult result) {
            AppDownloader downloader = AppDownloader.getInstance(context);
            String id = String.valueOf(this.downloadId);
            AdInfo adInfo = downloader.getTask(id);
            if (adInfo == null || id == null) return;
            if (downloader.downloads != null) {
                downloader.downloads.remove(id);
            }
            if (result.success || !DownloadResult.DownloadStatus.NOT_FOUND.equals(result.status)) {
                if (result.success) {
                    result = downloader.verifyAndMoveApk(result.file, adInfo.filePath, downloader.getDownloadFile(adInfo.packageName));
                }
                String msg = StringFog.decrypt("") + result.success;
                downloader.helper.onDownloadFinished(id, adInfo, result);
                for (DownloadCallback callback : downloader.getCallbacks(adInfo.url)) {
                    callback.onDownloadFinished(id, adInfo, result);
                }

                for (AppDownloadListener listener : downloader.getDownloadListeners(adInfo.url)) {
                    if (result.success) {
                        listener.onDownloadFinished(result.totalBytes, downloader.getDownloadFile(adInfo.packageName).getAbsolutePath());
                    } else {
                        listener.onDownloadFailed(result.totalBytes, result.currentBytes, downloader.getTempFile(adInfo.packageName).getAbsolutePath());
                    }
                }

                if (downloader.tasks != null) {
                    downloader.tasks.remove(id);
                }
                if (!result.success) {
                    downloader.removeCallbacks(adInfo.url);
                }
                downloader.handleDownloadFinished(adInfo, result);
            } else { // 移除已经取消的下载
                downloader.cancelDownload(id, adInfo, 0, 0);
            }
        }
    }
}
