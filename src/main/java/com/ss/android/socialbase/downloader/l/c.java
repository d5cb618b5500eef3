package com.ss.android.socialbase.downloader.l;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.config.Priority;
import com.ss.android.socialbase.downloader.config.SubState;
import com.ss.android.socialbase.downloader.config.k;
import com.ss.android.socialbase.downloader.connection.ConnectionResponse;
import com.ss.android.socialbase.downloader.downloader.DownloadCore;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.DownloadTaskController;
import com.ss.android.socialbase.downloader.downloader.RetryPolicy;
import com.ss.android.socialbase.downloader.downloader.SegmentDownloader;
import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;
import com.ss.android.socialbase.downloader.downloader.i;
import com.ss.android.socialbase.downloader.downloader.r;
import com.ss.android.socialbase.downloader.i.a_2;
import com.ss.android.socialbase.downloader.i.g;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;
import com.ss.android.socialbase.downloader.impls.DownloadTaskManager;
import com.ss.android.socialbase.downloader.impls.HeadRequestConnector;
import com.ss.android.socialbase.downloader.impls.NetworkRetryScheduler;
import com.ss.android.socialbase.downloader.impls.RetryCountPolicy;
import com.ss.android.socialbase.downloader.impls.TaskStore;
import com.ss.android.socialbase.downloader.impls.q;
import com.ss.android.socialbase.downloader.ipc.InsufficientSpaceHandler;
import com.ss.android.socialbase.downloader.ipc.Interceptor;
import com.ss.android.socialbase.downloader.ipc.SpaceCleanCallback;
import com.ss.android.socialbase.downloader.ipc.Verifier;
import com.ss.android.socialbase.downloader.ipc2.DownloadHeader;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.ipc2.DownloadRequestBuilder;
import com.ss.android.socialbase.downloader.ipc2.DownloadSegment;
import com.ss.android.socialbase.downloader.ipc2.RandomAccessWriter;
import com.ss.android.socialbase.downloader.listener.BaseException2;
import com.ss.android.socialbase.downloader.listener.DatabaseException;
import com.ss.android.socialbase.downloader.listener.DownloadException;
import com.ss.android.socialbase.downloader.listener.HttpResponseException;
import com.ss.android.socialbase.downloader.listener.RangeMismatchException;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitor;
import com.ss.android.socialbase.downloader.network.ErrorType;
import com.ss.android.socialbase.downloader.network.GetConnection;
import com.ss.android.socialbase.downloader.network.HttpResponse2;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.task.SpeedLimiter;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;
import com.ss.android.socialbase.downloader.util.HttpStatusText;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLHandshakeException;

/**
 * 核心下载任务
 */

public class c implements SpeedLimiter, Runnable {

    private static final String TAG = c.class.getSimpleName();

    private volatile boolean resetDone = false;

    private final ArrayList<b> segmentTasks = new ArrayList<>();
    private volatile BaseException2 lastError;
    private volatile k status = k.a;
    private boolean partialResponse, fullResponse, unknownLength, singleSegment, supportsResume;
    private long resumeOffset;
    private String errorMessage;

    // 最多重置5次，用于下载错误后重置的逻辑，防止无限重置
    private volatile int retryLimit = 5;

    private final DownloadRequestBuilder downloadParams;

    private r downloadEngine;
    private DownloadInfo downloadInfo;
    private Verifier permissionChecker;
    private InsufficientSpaceHandler storageHandler;
    private AtomicInteger retryCount;
    private volatile SegmentDownloader currentDownloader;
    private HttpResponse2 responseHandle;
    private GetConnection connection;

    private AlarmManager alarmManager;

    private final DownloadTaskController eventDispatcher;

    private final DownloadCore dbHelper;
    private final i defaultCalculator;
    private i customCalculator;
    private final RetryPolicy defaultStrategy;
    private RetryPolicy customStrategy;
    private final AtomicBoolean running;

    private boolean retryPending = false;
    private boolean fallbackToSingle = false;

    public c(DownloadRequestBuilder params, Handler callbackHandler) {
        downloadParams = params;
        if (params != null) {
            downloadInfo = params.getFinance();
            customCalculator = params.getChunkCalculator();
            customStrategy = params.getRetryPolicy();
            permissionChecker = params.getVerifier();
            storageHandler = params.getInsufficientSpaceHandler();
            downloadEngine = createDownloadEngine(params);
        }

        initRetryCount();

        dbHelper = DownloadEnvironment.getDownloadCore();
        defaultCalculator = i.DEFAULT;
        defaultStrategy = new RetryCountPolicy();

        eventDispatcher = new DownloadTaskController(params, callbackHandler);
        alarmManager = (AlarmManager) DownloadEnvironment.getAppContext().getSystemService(Context.ALARM_SERVICE);

        running = new AtomicBoolean(true);
    }

    private void initRetryCount() {
        if (downloadInfo == null) return;
        final int maxRetry = downloadInfo.getRetryCount() - downloadInfo.getTotalCurRetryTime();
        int left = maxRetry < 0 ? 0 : maxRetry;
        if (this.retryCount == null) this.retryCount = new AtomicInteger(left);
        else this.retryCount.set(left);
    }

    public void a() {
        status = k.b;
        if (currentDownloader == null) {
            releaseResources();
            status = k.b;
            onFinish();
        } else currentDownloader.pause();
        try {
            final List<b> tasks = (List) segmentTasks.clone();
            for (b task : tasks) if (task != null) task.a();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void b() {
        status = k.c;
        if (currentDownloader == null) {
            releaseResources();
            status = k.c;
            onFinish();
        } else currentDownloader.cancel();
        cancelSegments();
    }

    public DownloadRequestBuilder c() {
        return downloadParams;
    }

    /**
     * 计算要开启的线程数量
     */
    private int calculateSegmentCount(long contentLength, List<DownloadSegment> segments) {
        int segmentCount;
        if (canUseMultipleSegments()) {
            if (supportsResume) {
                if (segments != null) segmentCount = segments.size();
                else segmentCount = downloadInfo.getChunkCount();
            } else {
                segmentCount = customCalculator != null ? customCalculator.a(contentLength) : defaultCalculator.a(contentLength);
                final ErrorType networkType = g.a().b();
                Logger2.debug(TAG, String.format(StringFog.decrypt(""), networkType.name()));
                downloadInfo.setNetworkQuality(networkType.name());
                segmentCount = customStrategy != null ? customStrategy.adjustRetryCount(segmentCount, networkType) : defaultStrategy.adjustRetryCount(segmentCount, networkType);
            }
            if (segmentCount <= 0) {
                segmentCount = 1;
            }
        } else {
            segmentCount = 1;
        }
        if (Logger2.isDebugEnabled()) {
            Logger2.debug(TAG, String.format(StringFog.decrypt(""), String.valueOf(segmentCount), downloadInfo.getName(), String.valueOf(contentLength)));
        }
        return segmentCount;
    }

    private boolean checkStatus() {
        final int status = downloadInfo.getStatus();
        if (status != 1 && !downloadInfo.isDownloadStarted()) {
            if (status == -2 || status == -4) {
                return false;
            }
            b(new BaseException2(1000, StringFog.decrypt("") + status));
            return false;
        }
        return true;
    }

    private void prepareDownloadInfo() throws com.ss.android.socialbase.downloader.e.b {
        try {
            boolean infoSaved = false;
            final int id = downloadInfo.getId();
            if (dbHelper != null) {
                if (DownloadUtils.isFlagEnabled(2048)) dbHelper.waitForReady();
                final DownloadInfo savedDownloadInfo = dbHelper.getDownloadInfo(id);
                if (savedDownloadInfo == null || savedDownloadInfo.isUrlOrPathEmpty()) {
                    infoSaved = true;
                    downloadInfo.resetData();
                } else {
                    final String paramSavePath = downloadInfo.getSavePath();
                    String paramName = downloadInfo.getMd5();

                    downloadInfo.copyFromCacheData(savedDownloadInfo, true);
                    if (paramSavePath.equals(savedDownloadInfo.getSavePath())) {
                        boolean resetResult = DownloadUtils2.isFileComplete(savedDownloadInfo, false, paramName);
                        if (resetResult) {
                            throw new com.ss.android.socialbase.downloader.e.b(savedDownloadInfo.getName());
                        }
                    }

                    final int realGroupId = DownloadEnvironment.getDownloadId(savedDownloadInfo);
                    if (realGroupId != id) {
                        try {
                            dbHelper.removeTask(id);
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        }
                        infoSaved = true;
                    }

                    if (DownloadUtils.isFlagEnabled(4096) && savedDownloadInfo != downloadInfo) {
                        infoSaved = true;
                    }
                }
                if (infoSaved) {
                    try {
                        dbHelper.updateDownloadInfo(downloadInfo);
                    } catch (SQLiteException e) {
                        e.printStackTrace();
                    }
                }
            }

            initRetryCount();
        } catch (com.ss.android.socialbase.downloader.e.b e) {
            throw e;
        } catch (Throwable throwable) {
            if (downloadParams != null && downloadInfo != null) {
                DownloadMonitor.reportError(downloadParams.getChunkHandler(), downloadInfo, new BaseException2(1003, DownloadUtils2.appendErrorMessage(throwable, StringFog.decrypt(""))), downloadInfo.getStatus());
            }
        }
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        boolean intercepted = false;
        try {
            final Interceptor downloadGuard = downloadParams.getInterceptor();
            intercepted = downloadGuard != null && downloadGuard.intercept();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (intercepted) {
            eventDispatcher.onFinished();
            return;
        }
        if (!checkStatus()) {
            DownloadMonitor.reportError(downloadParams.getChunkHandler(), downloadInfo, new BaseException2(1003, StringFog.decrypt("")), downloadInfo != null ? downloadInfo.getStatus() : 0);
            return;
        }
        for (; ; ) {
            executeDownload();
            if (!retryPending) {
                return;
            }
            if (retryLimit > 0) {
                retryLimit--;
            } else if (downloadInfo.getCurBytes() != downloadInfo.getTotalBytes()) {
                Logger2.debug(TAG, downloadInfo.getErrorBufferText());
                eventDispatcher.onError(new DownloadException(1027, StringFog.decrypt("") + downloadInfo.getPriority()));
                return;
            } else if (downloadInfo.getCurBytes() <= 0) {
                Logger2.debug(TAG, downloadInfo.getErrorBufferText());
                eventDispatcher.onError(new DownloadException(1026, StringFog.decrypt("") + downloadInfo.getPriority()));
                return;
            } else if (downloadInfo.getTotalBytes() <= 0) {
                Logger2.debug(TAG, downloadInfo.getErrorBufferText());
                eventDispatcher.onError(new DownloadException(1044, StringFog.decrypt("") + downloadInfo.getPriority()));
                return;
            }
        }
    }

    private void executeDownload() {
        try {
            status = k.a;
            downloadInfo.markStartDownloadTime();
            downloadInfo.resetRealDownloadTimer();
            boolean fileConflict = false;
            try {
                prepareDownloadInfo();
            } catch (com.ss.android.socialbase.downloader.e.b e) {
                Logger2.debug(TAG, StringFog.decrypt("") + e.c());
                errorMessage = e.c();
                fileConflict = true;
            }
            if (!retryPending) {
                eventDispatcher.pause();
            }
            retryPending = false;
            if (shouldStop()) {
                return;
            }

            if (!TextUtils.isEmpty(errorMessage) && fileConflict) {
                if (errorMessage.equals(downloadInfo.getName())) status = k.e;
                else status = k.h;
                return;
            }

            a_2.a().b();

            while (!shouldStop()) {
                boolean shouldContinue = false;
                try {
                    validateDownloadPath();
                    checkDuplicateTask();
                    checkRequirements();
                    final List<DownloadSegment> savedSegments = dbHelper.getSegments(downloadInfo.getId());
                    restoreDownloadedBytes();
                    final String url = downloadInfo.getConnectionUrl();
                    if (shouldStop()) {
                        return;
                    }
                    final long contentLength;
                    if (supportsResume) {
                        contentLength = DownloadUtils2.getTotalProgress(downloadInfo);
                    } else {
                        contentLength = 0;
                    }
                    DownloadSegment segment = buildSegment(contentLength);
                    List<DownloadHeader> requestHeaders = buildSegmentRequests(segment);
                    downloadInfo.setPreconnectLevel(0);
                    if (downloadInfo.getChunkCount() == 1) {
                        final ConnectionResponse response = com.ss.android.socialbase.downloader.i.a.a.a().a(url, requestHeaders);
                        if (response != null) {
                            responseHandle = response;
                            downloadInfo.setPreconnectLevel(1);
                        }
                    }
                    if (responseHandle == null && !fallbackToSingle && downloadInfo.isHeadConnection()) {
                        try {
                            responseHandle = new HeadRequestConnector().openHeadConnection(url, requestHeaders);
                        } catch (Throwable e) {
                            downloadInfo.setLastFailedReason(DownloadUtils2.getErrorMessage(e));
                        }
                    }
                    if (responseHandle == null) {
                        prepareConnection(url, requestHeaders);
                        checkResumeSupport(connection, contentLength);
                    } else {
                        try {
                            checkResumeSupport(responseHandle, contentLength);
                        } catch (Throwable throwable) {
                            fallbackToSingle = true;
                            prepareConnection(url, requestHeaders);
                            checkResumeSupport(connection, contentLength);
                        }
                    }
                    if (shouldStop()) {
                        return;
                    }
                    final long totalBytes = downloadInfo.getTotalBytes();
                    checkLocalFile(totalBytes, downloadInfo.getTempPath(), downloadInfo.getTempName());
                    final int segmentCount = calculateSegmentCount(totalBytes, savedSegments);
                    if (shouldStop()) {
                        return;
                    }
                    if (segmentCount <= 0) {
                        throw new BaseException2(1032, StringFog.decrypt(""));
                    }
                    singleSegment = segmentCount == 1;
                    if (singleSegment) {
                        prepareConnection(url, requestHeaders);
                        if (shouldStop()) {
                            return;
                        }
                        startSingleDownload(segment, connection);
                    } else {
                        if (!downloadInfo.isReuseConnection()) {
                            closeConnection();
                        }
                        if (shouldStop()) {
                            return;
                        }
                        if (supportsResume) {
                            validateSegmentCount(segmentCount, savedSegments);
                        } else {
                            splitSegments(totalBytes, segmentCount);
                        }
                    }
                } catch (BaseException2 e) {
                    Logger2.warn(TAG, StringFog.decrypt("") + e);
                    if (status == k.b) {
                        return;
                    }
                    final int code = e.getCode();
                    if (code == 1025 || code == 1009) {
                        status = k.e;
                        return;
                    } else if (!a(e)) {
                        b(e);
                        return;
                    } else {
                        if (DownloadUtils2.isRangeStatusError(e)) {
                            markForRetry();
                        }
                        if (a(e, 0L) != com.ss.android.socialbase.downloader.e.g.a) {
                            shouldContinue = true;
                        } else {
                            return;
                        }
                    }
                } catch (RetryException e) {
                    Logger2.warn(TAG, StringFog.decrypt("") + e.getReason());
                    if (status == k.b) {
                        return;
                    }
                    if (retryCount != null && retryCount.get() > 0) {
                        downloadInfo.setTaskRetryCount(retryCount.decrementAndGet());
                        downloadInfo.setStatus(5);
                        shouldContinue = true;
                    } else if (retryCount != null) {
                        final boolean needResetRetryDelay = downloadInfo.switchToNextBackUpUrl();
                        if (needResetRetryDelay) {
                            downloadInfo.setStatus(5);
                            retryCount.set(downloadInfo.getRetryCount());
                            downloadInfo.setTaskRetryCount(retryCount.get());
                            shouldContinue = true;
                        } else {
                            b(new BaseException2(1018, String.format(StringFog.decrypt(""), String.valueOf(downloadInfo.getRetryCount()), e.getReason())));
                        }
                    } else b(new BaseException2(1043, StringFog.decrypt("") + e.getReason()));
                } catch (Throwable throwable) {
                    Logger2.warn(TAG, StringFog.decrypt("") + throwable);
                    if (status == k.b) {
                        return;
                    }
                    b(new BaseException2(1045, throwable));
                } finally {
                    releaseResources();
                }
                if (shouldContinue) continue;
                break;
            }
        } finally {
            onFinish();
        }
    }

    /**
     * 处理任务结束后的状态
     */
    private void onFinish() {
        final boolean isStateFinish = status != k.b && status != k.c;

        boolean hasException = false;
        boolean handleState = false;
        try {
            handleState = handleState();
        } catch (Exception exception) {
            hasException = true;
            if (exception instanceof BaseException2) {
                eventDispatcher.onError((BaseException2) exception);
            } else {
                eventDispatcher.onError(new BaseException2(1046, exception));
            }
            handleState = true;
        }
        if (handleState || hasException) {
            running.set(false);
            if (isStateFinish) {
                try {
                    final TaskStore taskStore = DownloadEnvironment.getTaskStore();
                    if (taskStore != null) {
                        taskStore.updateTask(c.this);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    DownloadMonitor.reportError(downloadParams.getChunkHandler(), downloadInfo, new BaseException2(1014, DownloadUtils2.appendErrorMessage(throwable, StringFog.decrypt(""))), downloadInfo != null ? downloadInfo.getStatus() : 0);
                }
            }
        } else {
            retryPending = true;
            Logger2.debug(TAG, StringFog.decrypt(""));
        }
    }

    private void prepareConnection(String url, List<DownloadHeader> requestHeaders) throws BaseException2, RetryException {
        if (connection != null) return;
        GetConnection cacheConnection = null;
        if (downloadInfo.getChunkCount() == 1) {
            cacheConnection = com.ss.android.socialbase.downloader.i.a.a.a().b(url, requestHeaders);
        }
        if (cacheConnection != null) {
            a(connection);
            downloadInfo.setPreconnectLevel(2);
            connection = cacheConnection;
        } else try {
            connection = DownloadEnvironment.openGetConnection(downloadInfo.getMaxBytes(), url, requestHeaders);
        } catch (BaseException2 e) {
            throw e;
        } catch (Throwable throwable) {
            if (DownloadUtils2.isRange412Error(throwable)) {
                resetAndThrow("", StringFog.decrypt(""));
            } else if (DownloadUtils2.isRange416Error(throwable)) {
                resetAndThrow("", StringFog.decrypt(""));
            } else DownloadUtils2.throwDownloadException(throwable, StringFog.decrypt(""));
        } finally {
            a(connection);
        }

        if (connection == null) {
            throw new BaseException2(1022, new IOException(StringFog.decrypt("")));
        }
    }

    private void closeResponse() {
        if (responseHandle != null) {
            responseHandle.disconnect();
            responseHandle = null;
        }
    }

    private void closeConnection() {
        if (connection != null) {
            connection.end();
            connection = null;
        }
    }

    private void releaseResources() {
        closeResponse();
        closeConnection();
    }

    private DownloadSegment buildSegment(long contentLength) {
        return new DownloadSegment.Builder(downloadInfo.getId())
                .chunkIndex(-1)
                .startOffset(0L)
                .snapshot(contentLength)
                .currentOffset(contentLength)
                .endOffset(0L)
                .length(downloadInfo.getTotalBytes() - contentLength)
                .build();
    }

    private List<DownloadHeader> buildSegmentRequests(DownloadSegment segment) {
        return DownloadUtils2.appendRangeHeader(downloadInfo.getExtraHeaders(), downloadInfo.getETag(), segment);
    }

    private void dispatchDownloaderAction() throws BaseException2 {
        if (currentDownloader != null) {
            if (status == k.c) {
                downloadInfo.setStatus(-4);
                currentDownloader.cancel();
            } else if (status == k.b) {
                downloadInfo.setStatus(-2);
                currentDownloader.pause();
            } else {
                currentDownloader.downloadLoop();
            }
        }
    }

    private boolean isStopped() {
        return status == k.c || status == k.b;
    }

    private boolean shouldStop() {
        if (isStopped() || downloadInfo.getStatus() == -2) {
            if (!isStopped()) {
                if (downloadInfo.getStatus() == -2) {
                    status = k.b;
                } else if (downloadInfo.getStatus() == -4) {
                    status = k.c;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 处理任务结束后的状态
     * <p>
     * return 是否真的结束了，如果为false，可以等待重试
     * </p>
     */
    private boolean handleState() {
        a_2.a().c();
        if (status == k.d) {
            eventDispatcher.onError(lastError);
        } else if (status == k.c) {
            eventDispatcher.onCanceled();
        } else if (status == k.b) {
            eventDispatcher.onPaused();
        } else if (status == k.e) {
            eventDispatcher.onWaiting();
        } else if (status == k.h) {
            try {
                eventDispatcher.startWriting(errorMessage);
            } catch (BaseException2 e) {
                eventDispatcher.onError(e);
            }
        } else if (status == k.i) {
            eventDispatcher.onFailure(lastError, false);
            return false;
        } else if (status == k.g) {
            return true;
        } else if (status == k.f && !isAllSegmentsFinished()) {
            Logger2.debug(TAG, StringFog.decrypt(""));
            scheduleRetry();
            return status == k.f;
        } else {
            try {
                if (!checkAndPrepareFile()) {
                    return false;
                }
                eventDispatcher.startDownload();
                NetworkRetryScheduler.getInstance().retryAfterNetworkChange();
            } catch (Throwable throwable) {
                b(new BaseException2(1008, DownloadUtils2.appendErrorMessage(throwable, StringFog.decrypt(""))));
            }
        }
        return true;
    }

    //是否是所有的线程都下载结束了
    private boolean isAllSegmentsFinished() {
        //非多线程情况的判断
        if (downloadInfo.getChunkCount() <= 1) {
            return downloadInfo.getCurBytes() > 0 && downloadInfo.getCurBytes() == downloadInfo.getTotalBytes();
        }
        //多线程的情况下判断所有任务是否下载结束
        final List<DownloadSegment> savedSegments = dbHelper.getSegments(downloadInfo.getId());
        if (savedSegments == null || savedSegments.size() <= 1) {
            return false;
        }
        for (DownloadSegment savedSegment : savedSegments) {
            if (savedSegment == null || !savedSegment.isFinished()) {
                return false;
            }
        }
        return true;
    }

    private boolean checkAndPrepareFile() {
        if (!downloadInfo.isTotalBytesValid()) {
            downloadInfo.setTotalBytes(downloadInfo.getCurBytes());
        }
        if (downloadInfo.getCurBytes() <= 0 || !downloadInfo.isIgnoreInterceptor() && (downloadInfo.getTotalBytes() <= 0 || downloadInfo.getCurBytes() != downloadInfo.getTotalBytes())) {
            //没有下载好的内容，清除数据从0开始下载
            downloadInfo.setPriority(Priority.WAITING);
            downloadInfo.resetData();
            dbHelper.updateDownloadInfo(downloadInfo);
            dbHelper.saveSegments(downloadInfo.getId(), null);
            DownloadUtils2.cleanupStaleFiles(downloadInfo);
            return false;
        }
        return true;
    }

    private void scheduleRetry() {
        long delay = getRetryDelay();
        try {
            final Intent intent = new Intent(StringFog.decrypt(""));
            intent.putExtra(StringFog.decrypt(""), downloadInfo.getId());
            intent.setClass(DownloadEnvironment.getAppContext(), DownloadHandleService.class);
            if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, PendingIntent.getService(
                        DownloadEnvironment.getAppContext(),
                        downloadInfo.getId(),
                        intent,
                        PendingIntent.FLAG_ONE_SHOT));
            } else {
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, PendingIntent.getService(
                        DownloadEnvironment.getAppContext(),
                        downloadInfo.getId(),
                        intent,
                        PendingIntent.FLAG_ONE_SHOT));
            }
        } catch (Throwable throwable) {
            boolean isOk = false;
            if (throwable instanceof NoSuchMethodError) {
                try {
                    final Intent intent = new Intent(StringFog.decrypt(""));
                    intent.setClass(DownloadEnvironment.getAppContext(), DownloadHandleService.class);
                    intent.putExtra(StringFog.decrypt(""), downloadInfo.getId());
                    alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, PendingIntent.getService(
                            DownloadEnvironment.getAppContext(),
                            downloadInfo.getId(),
                            intent,
                            PendingIntent.FLAG_ONE_SHOT));
                    isOk = true;
                } catch (Throwable ignored) {

                }
            }
            if (!isOk) {
                status = k.a;
                return;
            }
        }
        status = k.f;
        downloadInfo.setSubState(SubState.WAITING);
        dbHelper.updateDownloadInfo(downloadInfo);
    }

    private long getRetryDelay() {
        return downloadEngine.a(downloadInfo.getCurRetryTime(), downloadInfo.getTotalRetryCount());
    }

    private void checkDuplicateTask() throws RetryException, BaseException2 {
        final int downloadId = downloadInfo.getId();
        final int realDownloadId = DownloadEnvironment.getDownloadId(downloadInfo);
        if (downloadInfo.isDownloaded()) {
            throw new BaseException2(1009, StringFog.decrypt(""));
        } else {
            final DownloadInfo irrelevantSameFileDownloadInfo = dbHelper.getDownloadInfo(realDownloadId);
            if (irrelevantSameFileDownloadInfo != null) {
                TaskStore taskStore = DownloadEnvironment.getTaskStore();
                if (taskStore != null && irrelevantSameFileDownloadInfo.getId() != downloadId) {
                    if (irrelevantSameFileDownloadInfo.equalsTask(downloadInfo)) {
                        if (taskStore.isTaskReady(irrelevantSameFileDownloadInfo.getId())) {
                            //a downloadInfo with the same path was downloading, throw exception
                            dbHelper.removeTask(downloadId);
                            throw new BaseException2(1025, StringFog.decrypt(""));
                        } else {
                            final List<DownloadSegment> irrelevantSegments = dbHelper.getSegments(realDownloadId);
                            DownloadUtils2.cleanupStaleFiles(downloadInfo);
                            dbHelper.removeTask(realDownloadId);

                            if (irrelevantSameFileDownloadInfo != null && irrelevantSameFileDownloadInfo.canResume()) {
                                downloadInfo.copyFromCacheData(irrelevantSameFileDownloadInfo, false);
                                dbHelper.updateDownloadInfo(downloadInfo);

                                if (irrelevantSegments != null) {
                                    for (DownloadSegment segment : irrelevantSegments) {
                                        //move segment from old download task to current task.
                                        segment.setDownloadId(downloadId);
                                        dbHelper.insertSegment(segment);
                                    }
                                }

                                throw new RetryException(StringFog.decrypt(""));
                            }
                        }
                    }
                }
            }
        }
    }

    private void validateSegmentCount(int segmentCount, List<DownloadSegment> segments) throws BaseException2 {
        if (segments.size() != segmentCount) {
            final IllegalArgumentException exception = new IllegalArgumentException();
            throw new BaseException2(1033, exception);
        }

        runSegments(segments, downloadInfo.getTotalBytes());
    }

    private void splitSegments(long contentLength, int segmentCount) throws BaseException2 {
        final long everyThreadBytes = contentLength / segmentCount;
        final int downloadId = downloadInfo.getId();
        final List<DownloadSegment> segments = new ArrayList<>();

        long startOffset = 0;
        long endOffset;
        for (int i = 0; i < segmentCount; i++) {
            endOffset = i == segmentCount - 1 ? 0 : startOffset + everyThreadBytes - 1;
            final DownloadSegment segment = new DownloadSegment.Builder(downloadId)
                    .chunkIndex(i)
                    .startOffset(startOffset)
                    .snapshot(startOffset)
                    .currentOffset(startOffset)
                    .endOffset(endOffset)
                    .build();
            segments.add(segment);
            dbHelper.insertSegment(segment);
            startOffset += everyThreadBytes;
        }

        downloadInfo.setChunkCount(segmentCount);
        dbHelper.getDownloadInfoBySegment(downloadId, segmentCount);
        runSegments(segments, contentLength);
    }

    private void runSegments(List<DownloadSegment> segments, long contentLength) throws BaseException2 {
        long length;
        for (DownloadSegment segment : segments) {

            if (segment == null) continue;

            if (segment.getEndOffset() == 0) {
                length = contentLength - segment.getCurrentOffset();
            } else {
                length = segment.getEndOffset() - segment.getCurrentOffset() + 1;
            }
            if (length <= 0) continue;

            segment.setLength(length);

            if (downloadInfo.isReuseConnection() && connection != null && (!downloadInfo.isHeadConnection() || this.fallbackToSingle)) {
                if (segment.getChunkIndex() == 0) {
                    final b task = new b(segment, downloadParams, connection, this);
                    segmentTasks.add(task);
                } else if (segment.getChunkIndex() > 0) {
                    final b task = new b(segment, downloadParams, this);
                    segmentTasks.add(task);
                }
            } else {
                final b task = new b(segment, downloadParams, this);
                segmentTasks.add(task);
            }
        }

        if (DownloadUtils.isFlagEnabled(64)) {
            final List<Runnable> seTasks = new ArrayList<>(segmentTasks.size());
            for (b task : segmentTasks) {
                if (status == k.c) {
                    task.b();
                } else if (status == k.b) {
                    task.a();
                } else {
                    seTasks.add(task);
                }
            }

            final Runnable currentHeadThread = seTasks.remove(0);
            try {
                final List<Future> submitThreads = DownloadTaskManager.submitAll(seTasks);
                for (Runnable task = currentHeadThread; task != null; task = DownloadTaskManager.pollQueuedTask(submitThreads)) {
                    if (shouldStop()) return;
                    try {
                        task.run();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
                if (submitThreads != null && !submitThreads.isEmpty()) {
                    for (Future submitTask : submitThreads) {
                        if (submitTask != null && !submitTask.isDone()) {
                            try {
                                submitTask.get();
                            } catch (Throwable ignored) {

                            }
                        }
                    }
                }
            } catch (Throwable ignored) {

            }
        } else {
            final List<Callable<Object>> seRunTasks = new ArrayList<>(segmentTasks.size());
            for (b task : segmentTasks) {
                if (status == k.c) {
                    task.b();
                } else if (status == k.b) {
                    task.a();
                } else {
                    seRunTasks.add(Executors.callable(task));
                }
            }
            if (shouldStop()) return;
            try {
                DownloadTaskManager.invokeAllTasks(seRunTasks);
            } catch (InterruptedException e) {
                throw new BaseException2(1020, e);
            }
        }
    }

    private void startSingleDownload(DownloadSegment segment, GetConnection connection) throws BaseException2 {
        segment.setLength(downloadInfo.getTotalBytes() - segment.getCurrentOffset());
        downloadInfo.setChunkCount(1);
        dbHelper.getDownloadInfoBySegment(downloadInfo.getId(), 1);
        currentDownloader = new SegmentDownloader(downloadInfo, connection, segment, this);
        dispatchDownloaderAction();
    }

    private boolean canUseMultipleSegments() {
        return downloadInfo != null && (!supportsResume || downloadInfo.getChunkCount() > 1) && !downloadInfo.isChunkDowngradeRetryUsed() && partialResponse && !unknownLength;
    }

    private void checkLocalFile(long contentLength, String savePath, String saveName) throws BaseException2 {
        if (DownloadUtils2.isUnknownLength(contentLength)) return;

        RandomAccessWriter helper = null;
        try {
            helper = DownloadUtils2.openOrCreateFile(savePath, saveName, -1);
            final long localFileLength = new File(savePath, saveName).length();
            long cursorAvailable = contentLength - localFileLength;
            long localFileFreeSpace = DownloadUtils2.getAvailableSpace(savePath);
            final ConfigManager configExtTag = ConfigManager.obtain(downloadInfo.getId());
            final int spaceCheckMode = configExtTag.optInt(StringFog.decrypt(""), 0);
            boolean allocationRequired = true;
            long fallbackLength = contentLength;
            if (spaceCheckMode == 1) {
                resumeOffset = 0;
                if (cursorAvailable <= 0) {
                    cursorAvailable = downloadInfo.getTotalBytes() - downloadInfo.getCurBytes();
                }
                if (localFileFreeSpace < cursorAvailable) {
                    Logger2.warn(TAG, StringFog.decrypt("") + DownloadUtils2.bytesToMegabytes(contentLength) + StringFog.decrypt("") + DownloadUtils2.bytesToMegabytes(localFileLength) + StringFog.decrypt("") + DownloadUtils2.bytesToMegabytes(cursorAvailable) + StringFog.decrypt("") + DownloadUtils2.bytesToMegabytes(localFileFreeSpace) + StringFog.decrypt(""));
                    if (localFileFreeSpace <= 0) {
                        if (configExtTag.optInt(StringFog.decrypt(""), 0) != 1) {
                            throw new BaseException2(1052, StringFog.decrypt("") + (localFileFreeSpace == 0 ? StringFog.decrypt("") : StringFog.decrypt("")) + StringFog.decrypt(""));
                        }
                        allocationRequired = false;
                    } else {
                        final int minFreeSpaceMbCanreserve = configExtTag.optInt(StringFog.decrypt(""), 100);
                        if (minFreeSpaceMbCanreserve > 0) {
                            final long reservedFreeSpace = localFileFreeSpace - minFreeSpaceMbCanreserve * 1048576L;
                            Logger2.warn(TAG, StringFog.decrypt("") + minFreeSpaceMbCanreserve + StringFog.decrypt("") + DownloadUtils2.bytesToMegabytes(reservedFreeSpace) + StringFog.decrypt(""));
                            if (reservedFreeSpace <= 0) {
                                throw new RangeMismatchException(localFileFreeSpace, cursorAvailable);
                            }
                            resumeOffset = downloadInfo.getCurBytes() + reservedFreeSpace;
                            localFileFreeSpace = reservedFreeSpace;
                        }
                        // 空间不足时改为只预分配可用空间的长度
                        if (localFileLength < contentLength && localFileFreeSpace + localFileLength <= contentLength) {
                            fallbackLength = localFileFreeSpace + localFileLength;
                        }
                    }
                }
            } else if (localFileFreeSpace <= 0) {
                throw new BaseException2(1052, StringFog.decrypt("") + (localFileFreeSpace == 0 ? StringFog.decrypt("") : StringFog.decrypt("")) + StringFog.decrypt(""));
            } else if (localFileFreeSpace < cursorAvailable) {
                throw new RangeMismatchException(localFileFreeSpace, cursorAvailable);
            }

            try {
                helper.setLength(contentLength);
            } catch (Throwable throwable) {
                Logger2.error(TAG, StringFog.decrypt("") + throwable + StringFog.decrypt("") + allocationRequired);
                if (fallbackLength >= contentLength || fallbackLength <= 0 || fallbackLength <= localFileLength) {
                    if (allocationRequired) {
                        throw new BaseException2(1040, throwable);
                    }
                } else {
                    try {
                        helper.setLength(fallbackLength);
                    } catch (Throwable throwable1) {
                        Logger2.error(TAG, StringFog.decrypt("") + throwable1 + StringFog.decrypt("") + allocationRequired);
                        if (allocationRequired) {
                            throw new BaseException2(1040, throwable1);
                        }
                    }
                }
            }
        } finally {
            if (helper != null) {
                try {
                    helper.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void recheckFreeSpace() throws BaseException2 {
        long freeSpace = 0;
        try {
            freeSpace = DownloadUtils2.getAvailableSpace(downloadInfo.getTempPath());
        } catch (BaseException2 ignored) {
        }
        Logger2.info(TAG, StringFog.decrypt("") + DownloadUtils2.bytesToMegabytes(freeSpace) + StringFog.decrypt(""));

        if (freeSpace > 0) {
            long remainingSize = downloadInfo.getTotalBytes() - downloadInfo.getCurBytes();
            if (freeSpace < remainingSize) {
                int reserveMb = ConfigManager.obtain(downloadInfo.getId()).optInt(StringFog.decrypt(""), 100);
                if (reserveMb > 0) {
                    long availableSpace = freeSpace - reserveMb * 1048576L;
                    Logger2.info(TAG, StringFog.decrypt("") + reserveMb + StringFog.decrypt("") + DownloadUtils2.bytesToMegabytes(availableSpace) + StringFog.decrypt(""));
                    if (availableSpace <= 0) {
                        resumeOffset = 0;
                        throw new RangeMismatchException(freeSpace, remainingSize);
                    }
                    resumeOffset = downloadInfo.getCurBytes() + (availableSpace + 1048576L);
                    return;
                }
            }
        }
        resumeOffset = 0;
    }

    private void checkRequirements() throws DownloadException {
        if (downloadInfo.isOnlyWifi() && !DownloadUtils2.hasPermission(DownloadEnvironment.getAppContext(), StringFog.decrypt(""))) {
            throw new DownloadException(1019, String.format(StringFog.decrypt(""), StringFog.decrypt("")));
        } else if (!downloadInfo.canStartWithCurrentNetwork()) {
            throw new DatabaseException();
        }
    }

    /**
     * 检查下载路径的有效性
     */
    private void validateDownloadPath() throws BaseException2 {
        if (TextUtils.isEmpty(downloadInfo.getSavePath())) {
            throw new BaseException2(1028, StringFog.decrypt(""));
        }
        if (TextUtils.isEmpty(downloadInfo.getName())) {
            throw new BaseException2(1029, StringFog.decrypt(""));
        }
        File file = new File(downloadInfo.getSavePath());
        if (!file.exists()) {
            if (!file.mkdirs()) {
                throw new BaseException2(1030, StringFog.decrypt(""));
            }
        } else if (!file.isDirectory()) {
            throw new BaseException2(1031, StringFog.decrypt(""));
        }
    }

    /**
     * 判断是否需要重试
     *
     * @param statusCode    Http响应码
     * @param savedToken    本地保存的值
     * @param responseToken 响应中的值
     * @return 判断是否需要重试
     */
    private boolean shouldRetry(int statusCode, String savedToken, String responseToken) {
        if (statusCode == 412) {
            return true;
        }

        if (!TextUtils.isEmpty(savedToken) && !TextUtils.isEmpty(responseToken) && !savedToken.equals(responseToken) && (fullResponse || partialResponse)) {
            return true;
        }

        return (statusCode == 201 || statusCode == 416) && downloadInfo.getCurBytes() > 0;
    }

    private void resetAndThrow(String token, String message) throws RetryException {
        dbHelper.saveSegments(downloadInfo.getId(), null);
        DownloadUtils2.cleanupStaleFiles(downloadInfo);
        supportsResume = false;
        downloadInfo.setETag(token);
        dbHelper.updateDownloadInfo(downloadInfo);
        throw new RetryException(message);
    }

    /**
     * check whether current file support resume download.
     *
     * @param response    http response.
     * @param startOffset resume offset.
     */
    private void checkResumeSupport(HttpResponse2 response, long startOffset) throws BaseException2, RetryException {
        if (response == null) return;
        try {
            final int statusCode = response.getStatusCode();
            final String partialHeader = response.getHeader(StringFog.decrypt(""));
            final String metaValue = response.getHeader(StringFog.decrypt(""));

            if (TextUtils.isEmpty(downloadInfo.getMimeType()) && !TextUtils.isEmpty(metaValue)) {
                downloadInfo.setMimeType(metaValue);
            }
            partialResponse = DownloadUtils2.isSuccessfulResponse(statusCode, partialHeader);
            fullResponse = DownloadUtils2.isSuccessCode(statusCode);
            downloadInfo.setSupportPartial(partialResponse);

            final String savedToken = downloadInfo.getETag();
            String responseToken = response.getHeader(StringFog.decrypt(""));

            if (shouldRetry(statusCode, savedToken, responseToken)) {
                if (response instanceof GetConnection) {
                    if (!TextUtils.isEmpty(savedToken) && savedToken.equals(responseToken)) {
                        responseToken = "";
                    }
                    resetAndThrow(responseToken, StringFog.decrypt(""));
                } else {
                    throw new HttpResponseException(1002, statusCode, "");
                }
            }

            if (!partialResponse && !fullResponse) {
                if (statusCode == 403) {
                    throw new BaseException2(1047, StringFog.decrypt(""));
                }
                throw new HttpResponseException(1004, statusCode, StringFog.decrypt("") + statusCode);
            }

            if (fullResponse && startOffset > 0) {
                if (response instanceof GetConnection) {
                    resetAndThrow("", StringFog.decrypt(""));
                } else {
                    throw new BaseException2(1004, StringFog.decrypt(""));
                }
            }

            long responseContentLength = DownloadUtils2.getContentLength(response);
            String resolvedName = TextUtils.isEmpty(downloadInfo.getName()) ? DownloadUtils2.getFileName(response, downloadInfo.getBaseDir()) : "";

            if (DownloadUtils.isFlagEnabled(8)) {
                unknownLength = DownloadUtils2.isUnknownLengthResponse(response);
            } else {
                unknownLength = DownloadUtils2.isUnknownLength(responseContentLength);
            }

            if (unknownLength || responseContentLength != 0 || response instanceof GetConnection) {
                long contentLength = -1;
                if (!unknownLength) {
                    final String lengthHeader = response.getHeader(StringFog.decrypt(""));
                    if (!TextUtils.isEmpty(lengthHeader) && DownloadUtils.isFlagEnabled(2)) {
                        contentLength = DownloadUtils2.parseTotalLength(lengthHeader);
                    } else {
                        contentLength = startOffset + responseContentLength;
                    }
                }
                if (shouldStop()) {
                    return;
                }
                eventDispatcher.onStarted(contentLength, responseToken, resolvedName);
            } else {
                throw new BaseException2(1004, "");
            }
        } catch (BaseException2 exception) {
            throw exception;
        } catch (RetryException retryException) {
            throw retryException;
        } catch (Throwable throwable) {
            DownloadUtils2.throwDownloadException(throwable, StringFog.decrypt(""));
        }
    }

    private class RetryException extends Throwable {

        private String reason;

        public RetryException(String message) {
            super(message);
            reason = message;
        }

        public String getReason() {
            return reason;
        }
    }

    public boolean d() {
        return running.get();
    }

    public int e() {
        return downloadInfo != null ? downloadInfo.getId() : 0;
    }

    public void f() {
        eventDispatcher.start();
    }

    private void restoreDownloadedBytes() {
        long alreadyDownloadBytes = DownloadUtils2.getDownloadedLength(downloadInfo);
        downloadInfo.setCurBytes(alreadyDownloadBytes);
        supportsResume = alreadyDownloadBytes > 0;
        if (!supportsResume) {
            dbHelper.saveSegments(downloadInfo.getId(), null);
            DownloadUtils2.cleanupStaleFiles(downloadInfo);
        }
    }

    @Override
    public boolean consume(long totalIncrease) throws BaseException2 {
        if (resumeOffset > 0) {
            if (downloadInfo.getCurBytes() > resumeOffset) {
                recheckFreeSpace();
            }
        }

        return eventDispatcher.onBytesReceived(totalIncrease);
    }

    @Override
    public void a(b task) {
        if (!singleSegment) {
            synchronized (this) {
                segmentTasks.remove(task);
            }
        }
    }

    @Override
    public boolean a(BaseException2 e) {
        if (DownloadUtils2.isStoppedError(e)) {
            if (singleSegment && !resetDone) {
                DownloadUtils2.cleanupStaleFiles(downloadInfo);
                resetDone = true;
            }
            return true;
        }
        return (retryCount != null && retryCount.get() > 0 || downloadInfo.hasNextBackUpUrl() || (e != null && (e.getCode() == 1011 || (e.getCause() != null && e.getCause() instanceof SSLHandshakeException)) && downloadInfo.canDegradeHttps())) && !(e instanceof DownloadException);
    }

    @Override
    public void b(BaseException2 exception) {
        Logger2.debug(TAG, StringFog.decrypt("") + exception.getMessage());

        status = k.d;
        lastError = exception;
        cancelSegments();
    }

    private void markForRetry() {
        try {
            dbHelper.saveSegments(downloadInfo.getId(), null);
            DownloadUtils2.cleanupStaleFiles(downloadInfo);
            supportsResume = false;
            downloadInfo.setETag("");
            dbHelper.updateDownloadInfo(downloadInfo);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void c(BaseException2 exception) {
        if (downloadInfo != null) {
            downloadInfo.setChunkDowngradeRetryUsed(true);
        }
        a(exception, false);
    }

    @Override
    public void a(BaseException2 exception, boolean isNeedRetry) {
        Logger2.debug(TAG, StringFog.decrypt(""));

        status = k.i;
        lastError = exception;
        cancelSegments();
        if (!isNeedRetry || !handleError(exception)) {
            markForRetry();
        }
    }

    private void cancelSegments() {
        try {
            final List<b> tasks = (List) segmentTasks.clone();
            for (b task : tasks) {
                if (task != null) {
                    task.b();
                }
            }
        } catch (Throwable e) {
            Logger2.info(TAG, StringFog.decrypt("") + e.toString());
        }
    }

    private void updateBackupUrls(List<String> list) {
        if (list != null && !list.isEmpty()) {
            downloadInfo.setUrlList(list, status == k.g);
            TaskStore taskStore = DownloadEnvironment.getTaskStore();
            if (taskStore != null) {
                TaskDispatcher.getInstance().resume(downloadInfo.getId());
            }
        }
    }

    private void notifyStarted() {
        if (shouldStop()) return;
        TaskStore taskStore = DownloadEnvironment.getTaskStore();
        if (taskStore != null) {
            TaskDispatcher.getInstance().resume(downloadInfo.getId());
        }
    }

    @Override
    public com.ss.android.socialbase.downloader.e.g a(DownloadSegment segment, BaseException2 exception, long alreadyDownloadBytes) {
        if (isStopped()) {
            return com.ss.android.socialbase.downloader.e.g.a;
        }

        if (exception != null && (exception.getCode() == 1047 || DownloadUtils2.isRetryableIoError(exception))) {
            return a(exception, alreadyDownloadBytes);
        } else {
            lastError = exception;
            downloadInfo.increaseCurBytes(-alreadyDownloadBytes);
            dbHelper.updateDownloadInfo(downloadInfo);
            if (handleError(exception)) {
                return com.ss.android.socialbase.downloader.e.g.a;
            }
            eventDispatcher.onCompleted(segment, exception, status == k.f);
            if (status != k.f && downloadInfo.isNeedRetryDelay()) {
                final long delayRetryMills = getRetryDelay();
                if (delayRetryMills > 0) {
                    Logger2.info(TAG, StringFog.decrypt("") + delayRetryMills);
                    try {
                        Thread.sleep(delayRetryMills);
                    } catch (Throwable throwable) {
                        Logger2.warn(TAG, StringFog.decrypt("") + throwable.getMessage());
                    }
                }
            }
            return com.ss.android.socialbase.downloader.e.g.b;
        }
    }

    @Override
    public com.ss.android.socialbase.downloader.e.g a(BaseException2 exception, long alreadyDownloadBytes) {
        lastError = exception;
        downloadInfo.increaseCurBytes(-alreadyDownloadBytes);
        dbHelper.updateDownloadInfo(downloadInfo);
        if (isStopped()) {
            return com.ss.android.socialbase.downloader.e.g.a;
        }

        boolean invokeNext = false;

        if (exception != null && exception.getCode() == 1047) {
            if (permissionChecker == null || downloadInfo.isForbiddenHandled()) {
                if (handleError(exception)) {
                    return com.ss.android.socialbase.downloader.e.g.a;
                }
            } else {
                final com.ss.android.socialbase.downloader.d.a callback = new com.ss.android.socialbase.downloader.d.a() {
                    @Override
                    public void a(List<String> backupUrls) {
                        super.a(backupUrls);
                        updateBackupUrls(backupUrls);
                    }
                };
                boolean result = permissionChecker.onForbidden(callback);
                downloadInfo.markForbiddenHandled();
                if (result) {
                    if (callback.a()) {
                        invokeNext = true;
                    } else {
                        cancelSegments();
                        eventDispatcher.onRetry();
                        status = k.g;
                        return com.ss.android.socialbase.downloader.e.g.a;
                    }
                }
            }
        } else if (DownloadUtils2.isRetryableIoError(exception)) {
            if (storageHandler == null) {
                b(exception);
                return com.ss.android.socialbase.downloader.e.g.a;
            }
            final AtomicBoolean startDownloaded = new AtomicBoolean(false);
            final SpaceCleanCallback storageListener = new SpaceCleanCallback() {
                @Override
                public void onSpaceCleaned() {
                    synchronized (c.this) {
                        startDownloaded.set(true);
                        notifyStarted();
                    }
                }
            };
            final long freeSpace;
            final long requiredSpace;
            if (exception instanceof RangeMismatchException) {
                final RangeMismatchException spaceException = (RangeMismatchException) exception;
                freeSpace = spaceException.getStart();
                requiredSpace = spaceException.getEnd();
            } else {
                requiredSpace = downloadInfo.getTotalBytes();
                freeSpace = -1;
            }
            synchronized (this) {
                if (!storageHandler.cleanUpSpace(freeSpace, requiredSpace, storageListener)) {
                    if (status == k.g) {
                        return com.ss.android.socialbase.downloader.e.g.a;
                    }
                    b(exception);
                    return com.ss.android.socialbase.downloader.e.g.a;
                }
                if (!ConfigManager.obtain(downloadInfo.getId()).optBoolean(StringFog.decrypt(""), false)) {
                    checkAndPrepareFile();
                }
                if (!startDownloaded.get()) {
                    if (status != k.g) {
                        status = k.g;
                        cancelSegments();
                        eventDispatcher.onRetry();
                    }
                    return com.ss.android.socialbase.downloader.e.g.a;
                }
            }
            if (handleError(exception)) {
                return com.ss.android.socialbase.downloader.e.g.a;
            }
            invokeNext = true;
        } else {
            if (handleError(exception)) {
                return com.ss.android.socialbase.downloader.e.g.a;
            }
        }

        if (!invokeNext) {
            if (markRetryPending()) {
                cancelSegments();
            }
        }
        eventDispatcher.onFailure(exception, status == k.f);
        return status == k.f ? com.ss.android.socialbase.downloader.e.g.a : com.ss.android.socialbase.downloader.e.g.b;
    }

    /**
     * 是否重试失败
     */
    private boolean handleError(BaseException2 exception) {
        if (retryCount != null) {
            boolean shouldDecrement = true;
            if (retryCount.get() <= 0) {
                if (downloadInfo.switchToNextBackUpUrl()) {
                    retryCount.set(downloadInfo.getBackUpUrlRetryCount());
                    downloadInfo.setTaskRetryCount(retryCount.get());
                } else {
                    if (exception == null || exception.getCode() != 1011
                            && (exception.getCause() == null || !(exception.getCause() instanceof SSLHandshakeException))
                            || !downloadInfo.canDegradeHttps()) {
                        b(new BaseException2(exception.getCode(),
                                String.format(StringFog.decrypt(""),
                                        String.valueOf(retryCount), String.valueOf(downloadInfo.getRetryCount()), exception.getDetailMessage())));
                        return true;
                    }
                    retryCount.set(downloadInfo.getRetryCount());
                    downloadInfo.setTaskRetryCount(retryCount.get());
                    downloadInfo.setHttpsDegradeUsed(true);
                }
                shouldDecrement = false;
            }
            if (status != k.f && shouldDecrement) {
                downloadInfo.setTaskRetryCount(retryCount.decrementAndGet());
            }
            return false;
        }
        b(new BaseException2(1043,
                StringFog.decrypt("")
                        + exception.getDetailMessage()));
        return true;
    }

    @Override
    public synchronized DownloadSegment a(int threadIndex) {
        if (downloadInfo.getChunkCount() < 2) return null;
        final List<DownloadSegment> segments = dbHelper.getSegments(downloadInfo.getId());
        if (segments != null && !segments.isEmpty()) {
            for (int i = 0; i < segments.size(); i++) {
                DownloadSegment segment = segments.get(i);
                if (segment != null) {
                    segment = findRetrySegment(segment, threadIndex);
                    if (segment != null) {
                        return segment;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void a(HttpResponse2 response) {
        if (response != null) {
            try {
                final int statusCode = response.getStatusCode();
                downloadInfo.setHttpStatusCode(statusCode);
                downloadInfo.setHttpStatusMessage(HttpStatusText.getStatusMessage(statusCode));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private DownloadSegment findRetrySegment(DownloadSegment segment, int threadIndex) {
        if (!segment.isRoot()) return null;
        final long remainBytes = segment.computeRemainingLength(true);
        Logger2.debug(TAG, StringFog.decrypt("") + remainBytes + StringFog.decrypt("") + threadIndex);
        DownloadSegment newRangeSegment = null;
        boolean findNeedRetrySegment = false;
        if (!segment.hasChildren() && remainBytes > DownloadSegment.MIN_SPLIT_BYTES && downloadInfo.isNeedReuseChunkRunnable()) {
            final List<DownloadSegment> splitList = segment.split(downloadInfo.getChunkCount(), downloadInfo.getTotalBytes());
            if (splitList != null) {
                for (DownloadSegment split : splitList) {
                    dbHelper.updateSegment(split);
                }
            }
            findNeedRetrySegment = true;
        } else if (segment.hasChildren()) {
            findNeedRetrySegment = true;
        }

        if (findNeedRetrySegment && segment.hasChildren()) {
            for (int iSeg = 1; iSeg < segment.getChildren().size(); iSeg++) {
                DownloadSegment childSegment = (DownloadSegment) segment.getChildren().get(iSeg);
                if (childSegment != null) {
                    Logger2.debug(TAG, StringFog.decrypt("") + childSegment.getChunkIndex() + StringFog.decrypt("") + childSegment.getCurrentOffset() + StringFog.decrypt("") + childSegment.getStartOffset() + StringFog.decrypt("") + childSegment.getLength());
                    if (childSegment.getChunkIndex() < 0 || !childSegment.isFinished() && !childSegment.isPending()) {
                        newRangeSegment = childSegment;
                        break;
                    }
                }
            }
            if (newRangeSegment != null) {
                long currentOffset = segment.getCurrentOffset();
                Logger2.debug(TAG, StringFog.decrypt("") + segment.getChunkIndex() + StringFog.decrypt("") + currentOffset + StringFog.decrypt("") + threadIndex + StringFog.decrypt("") + newRangeSegment.getChunkIndex());
                dbHelper.updateSegmentStatus(newRangeSegment.getDownloadId(), newRangeSegment.getChunkIndex(), newRangeSegment.getChildIndex(), threadIndex);
                newRangeSegment.setChunkIndex(threadIndex);
                newRangeSegment.setPending(true);
            }
        }
        return newRangeSegment;
    }

    private boolean markRetryPending() {
        if (status != k.f && alarmManager != null && downloadInfo.isNeedRetryDelay() && getRetryDelay() > 0) {
            status = k.f;
            return true;
        } else {
            return false;
        }
    }

    private r createDownloadEngine(DownloadRequestBuilder requestBuilder) {
        r result = requestBuilder.getRetryDelayCalculator();
        if (result == null) {
            final DownloadInfo info = requestBuilder.getFinance();
            if (info != null) {
                final String url = info.getRetryDelayTimeArray();
                if (!TextUtils.isEmpty(url))
                    result = new q(url);
            }
        }
        return result != null ? result : new q(null);
    }

    private Future future;

    public Future g() {
        return future;
    }

    public void a(Future future) {
        this.future = future;
    }
}
