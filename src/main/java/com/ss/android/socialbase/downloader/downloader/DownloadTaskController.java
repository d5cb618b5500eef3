package com.ss.android.socialbase.downloader.downloader;

import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.logging.Logger2;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadTaskController {
    private static final String TAG = DownloadTaskController.class.getSimpleName();

    private boolean isFirstStart = false;
    private com.ss.android.socialbase.downloader.ipc2.DownloadRequestBuilder downloadParams;
    private com.ss.android.socialbase.downloader.ipc.DownloadEventListener callback;
    private int minIntervalMillis;
    private long minBytesBetweenUpdates;
    private volatile long lastUpdateTime = 0;
    private com.ss.android.socialbase.downloader.ipc2.DownloadInfo downloadInfo;
    private final AtomicLong accumulatedBytes = new AtomicLong();
    private boolean hasNotified = false;
    private android.util.SparseArray<com.ss.android.socialbase.downloader.ipc.DownloadEventListener> mainListeners;
    private final android.os.Handler handler;
    private android.util.SparseArray<com.ss.android.socialbase.downloader.ipc.DownloadEventListener> subListeners;
    private android.util.SparseArray<com.ss.android.socialbase.downloader.ipc.DownloadEventListener> otherListeners;
    private com.ss.android.socialbase.downloader.ipc.DownloadChunkHandler interceptor;
    private final com.ss.android.socialbase.downloader.downloader.DownloadCore dbHelper;

    public DownloadTaskController(com.ss.android.socialbase.downloader.ipc2.DownloadRequestBuilder downloadParams, final android.os.Handler handler) {
        this.downloadParams = downloadParams;
        refreshParams();
        this.handler = handler;
        this.dbHelper = com.ss.android.socialbase.downloader.downloader.DownloadEnvironment.getDownloadCore();
    }

    private void refreshParams() {
        if (downloadParams != null) {
            downloadInfo = downloadParams.getFinance();
            mainListeners = downloadParams.getListenerArray(com.ss.android.socialbase.downloader.config.StatusType.MAIN);
            subListeners = downloadParams.getListenerArray(com.ss.android.socialbase.downloader.config.StatusType.SUB);
            otherListeners = downloadParams.getListenerArray(com.ss.android.socialbase.downloader.config.StatusType.OTHER);
            callback = downloadParams.getDownloadStatusListener();
            interceptor = downloadParams.getChunkHandler();
        }
    }

    public void start() {
        if (downloadInfo.isPendingState()) {
            return;
        }

        downloadInfo.setStatusCode(1);
        startAsync();
    }

    private void startAsync() {
        final Executor executor = com.ss.android.socialbase.downloader.downloader.DownloadEnvironment.getExecutor();
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    dbHelper.getPendingDownloadInfo(downloadInfo.getDownloadId());
                    notifyStatus(1, null);
                }
            });
        }
    }

    public void pause() {
        if (downloadInfo.isPendingState()) {
            downloadInfo.resetPendingState();
            return;
        }

        dbHelper.getPausedDownloadInfo(downloadInfo.getDownloadId());
        if (downloadInfo.isRetryDelayPending()) {
            notifyStatus(6, null);
        }
        notifyStatus(2, null);
    }

    public void onStarted(long totalLength, String etag, String targetUrl) {
        downloadInfo.setTotalBytes(totalLength);
        downloadInfo.setEtag(etag);

        if (!TextUtils.isEmpty(targetUrl) && TextUtils.isEmpty(downloadInfo.getUrl())) {
            downloadInfo.setUrl(targetUrl);
        }

        try {
            dbHelper.getDownloadInfoByTaskAndUrl(downloadInfo.getDownloadId(), totalLength, etag, targetUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        notifyStatus(3, null);

        // Initialize throttling parameters
        this.minBytesBetweenUpdates = downloadInfo.getProgressStepBytes(totalLength);
        this.minIntervalMillis = downloadInfo.getMinProgressTimeMsGap();
        this.isFirstStart = true;

        com.ss.android.socialbase.downloader.impls.NetworkRetryScheduler.getInstance().retryAfterNetworkRestore();
    }

    public boolean onBytesReceived(long byteIncrement) {
        accumulatedBytes.addAndGet(byteIncrement);
        downloadInfo.increaseCurBytes(byteIncrement);

        long current = SystemClock.uptimeMillis();
        boolean shouldFlush = shouldUpdateProgress(current);

        return checkFinished(current, shouldFlush);
    }

    public void onRetry() {
        notifyStatus(-4, null);
    }

    public void onPaused() {
        downloadInfo.setStatusCode(-2);
        try {
            dbHelper.getCompletedDownloadInfo(downloadInfo.getDownloadId(), downloadInfo.getDownloadedBytes());
        } catch (android.database.sqlite.SQLiteException e) {
            e.printStackTrace();
        }

        notifyStatus(-2, null);
    }

    public void onCanceled() {
        downloadInfo.setStatusCode(-7);
        try {
            dbHelper.getFinishedDownloadInfo(downloadInfo.getDownloadId());
        } catch (android.database.sqlite.SQLiteException e) {
            e.printStackTrace();
        }

        notifyStatus(-7, null);
    }

    public void onFailure(com.ss.android.socialbase.downloader.listener.BaseException2 error, boolean willRetry) {
        downloadInfo.setAutoResumed(false);
        accumulatedBytes.set(0);

        onFinish(error, willRetry);
    }

    public void onCompleted(com.ss.android.socialbase.downloader.ipc2.DownloadSegment segment, com.ss.android.socialbase.downloader.listener.BaseException2 error, boolean willRetry) {
        downloadInfo.setAutoResumed(false);
        accumulatedBytes.set(0);

        dbHelper.updateDownloadInfo(downloadInfo);

        int destination;
        if (willRetry) {
            destination = 10;
        } else {
            destination = 9;
        }
        dispatchStatus(destination, error, true);
    }

    public void onError(com.ss.android.socialbase.downloader.listener.BaseException2 exception) {
        downloadInfo.setAutoResumed(false);
        handleError(exception);
    }

    private void handleError(com.ss.android.socialbase.downloader.listener.BaseException2 exception) {
        if (exception == null || exception.getCause() == null || !(exception.getCause() instanceof android.database.sqlite.SQLiteFullException)) {
            try {
                dbHelper.getDownloadInfoByIdAndTime(downloadInfo.getDownloadId(), downloadInfo.getDownloadedBytes());
            } catch (SQLiteException e) {
                try {
                    dbHelper.removeTask(downloadInfo.getDownloadId());
                } catch (SQLiteException e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            try {
                dbHelper.removeTask(downloadInfo.getDownloadId());
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }

        exception = wrapNetworkError(exception);
        downloadInfo.setFailedException(exception);
        notifyStatus(-1, exception);
        int configValue = com.ss.android.socialbase.downloader.setting.ConfigManager.getConfig(downloadInfo.getDownloadId()).getInt(StringFog.decrypt(""), 0);
        if (configValue > 0) {
            com.ss.android.socialbase.downloader.impls.NetworkRetryScheduler.getInstance().scheduleRetry(downloadInfo);
        }
    }

    private com.ss.android.socialbase.downloader.listener.BaseException2 wrapNetworkError(com.ss.android.socialbase.downloader.listener.BaseException2 exception) {
        boolean configEnabled = com.ss.android.socialbase.downloader.setting.ConfigManager.getConfig(downloadInfo.getDownloadId()).getInt(StringFog.decrypt(""), 0) == 1;
        if (configEnabled && com.ss.android.socialbase.downloader.util.DownloadUtils2.isRetryableException(exception)) {
            android.content.Context context = com.ss.android.socialbase.downloader.downloader.DownloadEnvironment.getContext();
            if (context != null && !com.ss.android.socialbase.downloader.util.DownloadUtils2.isNetworkConnected(context)) {
                int errorCode = downloadInfo.isOnlyWifi() ? 1013 : 1049;
                return new com.ss.android.socialbase.downloader.listener.BaseException2(errorCode, exception.getDetailMessage());
            }
        }
        return exception;
    }

    public void startDownload() {
        downloadInfo.setAutoResumed(false);

        if (!downloadInfo.isIgnoreInterceptor() && downloadInfo.getTotalBytes() != downloadInfo.getDownloadedBytes()) {
            Logger2.debug(TAG, downloadInfo.getErrorBufferText());
            onError(new com.ss.android.socialbase.downloader.listener.BaseException2(1027, StringFog.decrypt("") + downloadInfo.getPriority()));
            return;
        }

        if (!(downloadInfo.getDownloadedBytes() <= 0)) {
            if (!downloadInfo.isIgnoreInterceptor() && downloadInfo.getTotalBytes() <= 0) {
                Logger2.debug(TAG, downloadInfo.getErrorBufferText());
                onError(new com.ss.android.socialbase.downloader.listener.BaseException2(1044, StringFog.decrypt("") + downloadInfo.getPriority()));
            } else {
                Logger2.debug(TAG, downloadInfo.getUrl() + StringFog.decrypt(""));
                com.ss.android.socialbase.downloader.ipc.DownloadChunkHandler chunkHandler = interceptor;
                com.ss.android.socialbase.downloader.ipc2.DownloadRequestBuilder request = downloadParams;
                if (request != null) {
                    chunkHandler = request.getChunkHandler();
                }
                if (downloadInfo.isReuseConnection()) {
                    com.ss.android.socialbase.downloader.util.DownloadUtils2.startDownload(downloadInfo, chunkHandler, new com.ss.android.socialbase.downloader.ipc.DownloadCallback() {
                        @Override
                        public void onSuccess() {
                            prepareDownload();
                        }

                        @Override
                        public void onFailed(com.ss.android.socialbase.downloader.listener.BaseException2 baseException) {
                            Logger2.debug(TAG, StringFog.decrypt("") + (baseException != null ? baseException.getDetailMessage() : ""));
                            onError(baseException);
                        }
                    });
                } else {
                    com.ss.android.socialbase.downloader.util.DownloadUtils2.moveTempFile(downloadInfo, new com.ss.android.socialbase.downloader.ipc.DownloadCallback() {
                        @Override
                        public void onSuccess() {
                            prepareDownload();
                        }

                        @Override
                        public void onFailed(com.ss.android.socialbase.downloader.listener.BaseException2 baseException) {
                            Logger2.debug(TAG, StringFog.decrypt("") + (baseException != null ? baseException.getDetailMessage() : ""));
                            onError(baseException);
                        }
                    });
                }
            }
        } else {
            Logger2.debug(TAG, downloadInfo.getErrorBufferText());
            onError(new com.ss.android.socialbase.downloader.listener.BaseException2(1026, StringFog.decrypt("") + downloadInfo.getPriority()));
        }
    }

    private void prepareDownload() {
        try {
            Logger2.debug(TAG, StringFog.decrypt(""));
            com.ss.android.socialbase.downloader.config.VerifyResult verifyResult = downloadInfo.verifyFile();
            if (verifyResult != com.ss.android.socialbase.downloader.config.VerifyResult.VALID) {
                String errorMsg = "";
                if (verifyResult == com.ss.android.socialbase.downloader.config.VerifyResult.INVALID) {
                    errorMsg = StringFog.decrypt("");
                } else if (verifyResult == com.ss.android.socialbase.downloader.config.VerifyResult.EMPTY) {
                    errorMsg = StringFog.decrypt("");
                } else if (verifyResult == com.ss.android.socialbase.downloader.config.VerifyResult.MISSING) {
                    errorMsg = StringFog.decrypt("");
                }
                onError(new com.ss.android.socialbase.downloader.listener.BaseException2(1034, errorMsg));
                com.ss.android.socialbase.downloader.util.DownloadUtils2.cleanupStaleFiles(downloadInfo);
            } else {
                downloadInfo.setEnabled(false);
                notifyStatus(-3, null);

                dbHelper.getLatestDownloadInfo(downloadInfo.getDownloadId(), downloadInfo.getTotalBytes());
                dbHelper.saveSegments(downloadInfo.getDownloadId(), null);
            }
        } catch (Throwable throwable) {
            onError(new com.ss.android.socialbase.downloader.listener.BaseException2(1008, com.ss.android.socialbase.downloader.util.DownloadUtils2.appendErrorMessage(throwable, StringFog.decrypt(""))));
        }
    }

    public void onWaiting() {
        Logger2.debug(TAG, StringFog.decrypt(""));
        notifyStatus(-3, null);

        dbHelper.getLatestDownloadInfo(downloadInfo.getDownloadId(), downloadInfo.getTotalBytes());
        dbHelper.saveSegments(downloadInfo.getDownloadId(), null);
    }

    public void startWriting(String msg) throws com.ss.android.socialbase.downloader.listener.BaseException2 {
        Logger2.debug(TAG, StringFog.decrypt("") + msg + StringFog.decrypt("") + downloadInfo.getUrl());
        if (com.ss.android.socialbase.downloader.util.DownloadUtils.hasFlag(16384)) {
            notifyStatus(-3, null);
            dbHelper.saveDownloadInfo(downloadInfo);
            com.ss.android.socialbase.downloader.util.DownloadUtils2.renameTargetFile(downloadInfo, msg);
        } else {
            dbHelper.saveDownloadInfo(downloadInfo);
            com.ss.android.socialbase.downloader.util.DownloadUtils2.renameTargetFile(downloadInfo, msg);
            notifyStatus(-3, null);
        }
    }

    private boolean checkFinished(long pendingCommit, boolean forceUpdate) {
        long currentDownloaded = downloadInfo.getDownloadedBytes();
        long totalExpected = downloadInfo.getTotalBytes();

        if (currentDownloaded == totalExpected) {
            try {
                dbHelper.getDownloadInfoByTask(downloadInfo.getDownloadId(), downloadInfo.getDownloadedBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        if (isFirstStart) {
            isFirstStart = false;
            downloadInfo.setStatusCode(4);
        }
        boolean rangeLimitSync = downloadInfo.isNeedProgress() && forceUpdate;
        dispatchStatus(4, null, rangeLimitSync);

        return forceUpdate;
    }

    private boolean shouldUpdateProgress(long intervalTime) {
        boolean shouldFlush = false;
        if (hasNotified) {
            long timeWindow = intervalTime - lastUpdateTime;
            if (accumulatedBytes.get() >= minBytesBetweenUpdates || timeWindow >= minIntervalMillis) {
                shouldFlush = true;
            }
            if (shouldFlush) {
                lastUpdateTime = intervalTime;
                accumulatedBytes.set(0);
            }
        } else {
            hasNotified = true;
            shouldFlush = true;
        }

        return shouldFlush;
    }

    private void onFinish(com.ss.android.socialbase.downloader.listener.BaseException2 error, boolean refresh) {
        dbHelper.updateDownloadInfo(downloadInfo);
        notifyStatus(refresh ? 7 : 5, error);
    }

    private void notifyStatus(int status, com.ss.android.socialbase.downloader.listener.BaseException2 error) {
        dispatchStatus(status, error, true);
    }

    public void onFinished() {
        downloadInfo.setStatusCode(8);
        downloadInfo.setCacheMode(com.ss.android.socialbase.downloader.config.CacheMode.COMPLETED);

        com.ss.android.socialbase.downloader.impls.TaskStore taskStore = com.ss.android.socialbase.downloader.downloader.DownloadEnvironment.getTaskStore();
        if (taskStore != null) {
            taskStore.updateStatus(downloadInfo.getDownloadId(), 8);
        }
    }

    private void dispatchStatus(int updatedStatus, com.ss.android.socialbase.downloader.listener.BaseException2 error, boolean notifyStore) {
        int previousStatus = downloadInfo.getStatus();
        if (previousStatus == -3 && updatedStatus == 4) {
            return;
        }

        refreshParams();

        if (updatedStatus != 4 && com.ss.android.socialbase.downloader.config.StatusUtils.shouldStopTiming(updatedStatus)) {
            downloadInfo.updateRealDownloadTime(false);
            if (com.ss.android.socialbase.downloader.config.StatusUtils.shouldUpdateElapsed(updatedStatus)) {
                downloadInfo.updateDownloadTime();
            }
        }

        boolean handledByInterceptor = false;
        if (interceptor != null && interceptor instanceof com.ss.android.socialbase.downloader.ipc.StatusCodesProvider) {
            int[] supportedCodes = ((com.ss.android.socialbase.downloader.ipc.StatusCodesProvider) interceptor).getStatusCodes();
            if (supportedCodes != null && supportedCodes.length > 0) {
                for (int index = 0; index < supportedCodes.length; ++index) {
                    if (updatedStatus == supportedCodes[index]) {
                        handledByInterceptor = true;
                        break;
                    }
                }
            }
        }

        if (com.ss.android.socialbase.downloader.config.StatusUtils.shouldReport(updatedStatus) || handledByInterceptor) {
            try {
                if (callback != null) {
                    callback.onStatusChanged(downloadInfo, error, updatedStatus);
                }
            } catch (Throwable throwable) {
            }

            com.ss.android.socialbase.downloader.monitor.DownloadMonitor.reportError(interceptor, downloadInfo, error, updatedStatus);
        }

        if (updatedStatus == 6) {
            downloadInfo.setStatusCode(2);
        } else if (updatedStatus == -6) {
            downloadInfo.setStatusCode(-3);
        } else {
            downloadInfo.setStatusCode(updatedStatus);
        }

        if (previousStatus == -3 || previousStatus == -1) {
            if (downloadInfo.getSubState() == com.ss.android.socialbase.downloader.config.SubState.PENDING_RESET) {
                downloadInfo.setSubState(com.ss.android.socialbase.downloader.config.SubState.RESET);
            }

            if (downloadInfo.getCacheMode() == com.ss.android.socialbase.downloader.config.CacheMode.PENDING_RESET) {
                downloadInfo.setCacheMode(com.ss.android.socialbase.downloader.config.CacheMode.RESET);
            }

            if (downloadInfo.getPriority() == com.ss.android.socialbase.downloader.config.Priority.PENDING_RESET) {
                downloadInfo.setPriority(com.ss.android.socialbase.downloader.config.Priority.RESET);
            }
        }

        com.ss.android.socialbase.downloader.util.DownloadUtils2.notifyListeners(updatedStatus, otherListeners, true, downloadInfo, error);

        if (updatedStatus == -4) {
            return;
        }

        if (notifyStore && ((mainListeners != null && mainListeners.size() > 0) || (subListeners != null && subListeners.size() > 0 && downloadInfo.isShowNotification())) && handler != null) {
            android.os.Message msg = handler.obtainMessage(updatedStatus, downloadInfo.getDownloadId(), 0, error);
            msg.sendToTarget();
        } else {
            com.ss.android.socialbase.downloader.impls.TaskStore taskStore = com.ss.android.socialbase.downloader.downloader.DownloadEnvironment.getTaskStore();
            if (taskStore != null) {
                taskStore.updateStatus(downloadInfo.getDownloadId(), updatedStatus);
            }
        }
    }
}
