package com.ss.android.socialbase.downloader.l;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.config.j;
import com.ss.android.socialbase.downloader.config.k;
import com.ss.android.socialbase.downloader.ipc.o;
import com.ss.android.socialbase.downloader.ipc.p;
import com.ss.android.socialbase.downloader.ipc.u;
import com.ss.android.socialbase.downloader.ipc.v;
import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.downloader.i;
import com.ss.android.socialbase.downloader.downloader.r;
import com.ss.android.socialbase.downloader.i.a_2;
import com.ss.android.socialbase.downloader.i.g;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;
import com.ss.android.socialbase.downloader.impls.q;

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

public class c implements e, Runnable {

    private static final String TAG = c.class.getSimpleName();

    private volatile boolean resetDone = false;

    private final ArrayList<b> segmentTasks = new ArrayList<>();
    private volatile com.ss.android.socialbase.downloader.e.a lastError;
    private volatile k status = k.a;
    private boolean partialResponse, fullResponse, unknownLength, singleSegment, supportsResume;
    private long resumeOffset;
    private String errorMessage;

    // 最多重置5次，用于下载错误后重置的逻辑，防止无限重置
    private volatile int retryLimit = 5;

    private final com.ss.android.socialbase.downloader.g.d downloadParams;

    private r downloadEngine;
    private com.ss.android.socialbase.downloader.g.c downloadInfo;
    private u permissionChecker;
    private p storageHandler;
    private AtomicInteger retryCount;
    private volatile com.ss.android.socialbase.downloader.downloader.d currentDownloader;
    private com.ss.android.socialbase.downloader.i.c responseHandle;
    private com.ss.android.socialbase.downloader.i.e connection;

    private AlarmManager alarmManager;

    private final com.ss.android.socialbase.downloader.downloader.e eventDispatcher;

    private final com.ss.android.socialbase.downloader.downloader.k dbHelper;
    private final i defaultCalculator;
    private i customCalculator;
    private final h defaultStrategy;
    private h customStrategy;
    private final AtomicBoolean running;

    private boolean retryPending = false;
    private boolean fallbackToSingle = false;

    public c(com.ss.android.socialbase.downloader.g.d params, Handler callbackHandler) {
        downloadParams = params;
        if (params != null) {
            downloadInfo = params.a();
            customCalculator = params.f();
            customStrategy = params.q();
            permissionChecker = params.h();
            storageHandler = params.i();
            downloadEngine = createDownloadEngine(params);
        }

        initRetryCount();

        dbHelper = com.ss.android.socialbase.downloader.downloader.b.p();
        defaultCalculator = com.ss.android.socialbase.downloader.downloader.b.x();
        defaultStrategy = com.ss.android.socialbase.downloader.downloader.b.z();

        eventDispatcher = new com.ss.android.socialbase.downloader.downloader.e(params, callbackHandler);
        alarmManager = com.ss.android.socialbase.downloader.downloader.b.h();

        running = new AtomicBoolean(true);
    }

    private void initRetryCount() {
        if (downloadInfo == null) return;
        final int maxRetry = downloadInfo.D() - downloadInfo.al();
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
        } else currentDownloader.b();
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
        } else currentDownloader.c();
        cancelSegments();
    }

    public com.ss.android.socialbase.downloader.g.d c() {
        return downloadParams;
    }

    /**
     * 计算要开启的线程数量
     */
    private int calculateSegmentCount(long contentLength, List<com.ss.android.socialbase.downloader.g.b> segments) {
        int segmentCount;
        if (canUseMultipleSegments()) {
            if (supportsResume) {
                if (segments != null) segmentCount = segments.size();
                else segmentCount = downloadInfo.aV();
            } else {
                segmentCount = customCalculator != null ? customCalculator.a(contentLength) : defaultCalculator.a(contentLength);
                final com.ss.android.socialbase.downloader.i.h networkType = g.a().b();
                com.ss.android.socialbase.downloader.f.a.b(TAG, String.format(StringFog.decrypt(""), networkType.name()));
                downloadInfo.e(networkType.name());
                segmentCount = customStrategy != null ? customStrategy.a(segmentCount, networkType) : defaultStrategy.a(segmentCount, networkType);
            }
            if (segmentCount <= 0) {
                segmentCount = 1;
            }
        } else {
            segmentCount = 1;
        }
        if (com.ss.android.socialbase.downloader.f.a.a()) {
            com.ss.android.socialbase.downloader.f.a.b(TAG, String.format(StringFog.decrypt(""), String.valueOf(segmentCount), downloadInfo.h(), String.valueOf(contentLength)));
        }
        return segmentCount;
    }

    private boolean checkStatus() {
        final int status = downloadInfo.q();
        if (status != 1 && !downloadInfo.as()) {
            if (status == -2 || status == -4) {
                return false;
            }
            b(new com.ss.android.socialbase.downloader.e.a(1000, StringFog.decrypt("") + status));
            return false;
        }
        return true;
    }

    private void prepareDownloadInfo() throws com.ss.android.socialbase.downloader.e.b {
        try {
            boolean infoSaved = false;
            final int id = downloadInfo.g();
            if (dbHelper != null) {
                if (com.ss.android.socialbase.downloader.m.c.a(2048)) dbHelper.d();
                final com.ss.android.socialbase.downloader.g.c savedDownloadInfo = dbHelper.b(id);
                if (savedDownloadInfo == null || savedDownloadInfo.aU()) {
                    infoSaved = true;
                    downloadInfo.aM();
                } else {
                    final String paramSavePath = downloadInfo.k();
                    String paramName = downloadInfo.A();

                    downloadInfo.a(savedDownloadInfo, true);
                    if (paramSavePath.equals(savedDownloadInfo.k())) {
                        boolean resetResult = com.ss.android.socialbase.downloader.m.f.a(savedDownloadInfo, false, paramName);
                        if (resetResult) {
                            throw new com.ss.android.socialbase.downloader.e.b(savedDownloadInfo.h());
                        }
                    }

                    final int realGroupId = com.ss.android.socialbase.downloader.downloader.b.a(savedDownloadInfo);
                    if (realGroupId != id) {
                        try {
                            dbHelper.f(id);
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        }
                        infoSaved = true;
                    }

                    if (com.ss.android.socialbase.downloader.m.c.a(4096) && savedDownloadInfo != downloadInfo) {
                        infoSaved = true;
                    }
                }
                if (infoSaved) {
                    try {
                        dbHelper.a(downloadInfo);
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
                com.ss.android.socialbase.downloader.h.a.a(downloadParams.e(), downloadInfo, new com.ss.android.socialbase.downloader.e.a(1003, com.ss.android.socialbase.downloader.m.f.b(throwable, StringFog.decrypt(""))), downloadInfo.q());
            }
        }
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        boolean intercepted = false;
        try {
            final v downloadGuard = downloadParams.c();
            intercepted = downloadGuard != null && downloadGuard.a();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (intercepted) {
            eventDispatcher.e();
            return;
        }
        if (!checkStatus()) {
            com.ss.android.socialbase.downloader.h.a.a(downloadParams.e(), downloadInfo, new com.ss.android.socialbase.downloader.e.a(1003, StringFog.decrypt("")), downloadInfo != null ? downloadInfo.q() : 0);
            return;
        }
        for (; ; ) {
            executeDownload();
            if (!retryPending) {
                return;
            }
            if (retryLimit > 0) {
                retryLimit--;
            } else if (downloadInfo.Z() != downloadInfo.ab()) {
                com.ss.android.socialbase.downloader.f.a.b(TAG, downloadInfo.d());
                eventDispatcher.a(new com.ss.android.socialbase.downloader.e.f(1027, StringFog.decrypt("") + downloadInfo.aa()));
                return;
            } else if (downloadInfo.Z() <= 0) {
                com.ss.android.socialbase.downloader.f.a.b(TAG, downloadInfo.d());
                eventDispatcher.a(new com.ss.android.socialbase.downloader.e.f(1026, StringFog.decrypt("") + downloadInfo.aa()));
                return;
            } else if (downloadInfo.ab() <= 0) {
                com.ss.android.socialbase.downloader.f.a.b(TAG, downloadInfo.d());
                eventDispatcher.a(new com.ss.android.socialbase.downloader.e.f(1044, StringFog.decrypt("") + downloadInfo.aa()));
                return;
            }
        }
    }

    private void executeDownload() {
        try {
            status = k.a;
            downloadInfo.L();
            downloadInfo.R();
            boolean fileConflict = false;
            try {
                prepareDownloadInfo();
            } catch (com.ss.android.socialbase.downloader.e.b e) {
                com.ss.android.socialbase.downloader.f.a.b(TAG, StringFog.decrypt("") + e.c());
                errorMessage = e.c();
                fileConflict = true;
            }
            if (!retryPending) {
                eventDispatcher.b();
            }
            retryPending = false;
            if (shouldStop()) {
                return;
            }

            if (!TextUtils.isEmpty(errorMessage) && fileConflict) {
                if (errorMessage.equals(downloadInfo.n())) status = k.e;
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
                    final List<com.ss.android.socialbase.downloader.g.b> savedSegments = dbHelper.c(downloadInfo.g());
                    restoreDownloadedBytes();
                    final String url = downloadInfo.I();
                    if (shouldStop()) {
                        return;
                    }
                    final long contentLength;
                    if (supportsResume) {
                        contentLength = com.ss.android.socialbase.downloader.m.f.d(downloadInfo);
                    } else {
                        contentLength = 0;
                    }
                    com.ss.android.socialbase.downloader.g.b segment = buildSegment(contentLength);
                    List<com.ss.android.socialbase.downloader.g.e> requestHeaders = buildSegmentRequests(segment);
                    downloadInfo.l(0);
                    if (downloadInfo.aV() == 1) {
                        final com.ss.android.socialbase.downloader.i.a.c response = com.ss.android.socialbase.downloader.i.a.a.a().a(url, requestHeaders);
                        if (response != null) {
                            responseHandle = response;
                            downloadInfo.l(1);
                        }
                    }
                    if (responseHandle == null && !fallbackToSingle && downloadInfo.U()) {
                        try {
                            responseHandle = com.ss.android.socialbase.downloader.downloader.b.a(url, requestHeaders);
                        } catch (Throwable e) {
                            downloadInfo.a(com.ss.android.socialbase.downloader.m.f.i(e));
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
                    final long totalBytes = downloadInfo.ab();
                    checkLocalFile(totalBytes, downloadInfo.l(), downloadInfo.m());
                    final int segmentCount = calculateSegmentCount(totalBytes, savedSegments);
                    if (shouldStop()) {
                        return;
                    }
                    if (segmentCount <= 0) {
                        throw new com.ss.android.socialbase.downloader.e.a(1032, StringFog.decrypt(""));
                    }
                    singleSegment = segmentCount == 1;
                    if (singleSegment) {
                        prepareConnection(url, requestHeaders);
                        if (shouldStop()) {
                            return;
                        }
                        startSingleDownload(segment, connection);
                    } else {
                        if (!downloadInfo.S()) {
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
                } catch (com.ss.android.socialbase.downloader.e.a e) {
                    com.ss.android.socialbase.downloader.f.a.d(TAG, StringFog.decrypt("") + e);
                    if (status == k.b) {
                        return;
                    }
                    final int code = e.a();
                    if (code == 1025 || code == 1009) {
                        status = k.e;
                        return;
                    } else if (!a(e)) {
                        b(e);
                        return;
                    } else {
                        if (com.ss.android.socialbase.downloader.m.f.a(e)) {
                            markForRetry();
                        }
                        if (a(e, 0L) != com.ss.android.socialbase.downloader.e.g.a) {
                            shouldContinue = true;
                        } else {
                            return;
                        }
                    }
                } catch (RetryException e) {
                    com.ss.android.socialbase.downloader.f.a.d(TAG, StringFog.decrypt("") + e.getReason());
                    if (status == k.b) {
                        return;
                    }
                    if (retryCount != null && retryCount.get() > 0) {
                        downloadInfo.f(retryCount.decrementAndGet());
                        downloadInfo.b(5);
                        shouldContinue = true;
                    } else if (retryCount != null) {
                        final boolean needResetRetryDelay = downloadInfo.aJ();
                        if (needResetRetryDelay) {
                            downloadInfo.b(5);
                            retryCount.set(downloadInfo.D());
                            downloadInfo.f(retryCount.get());
                            shouldContinue = true;
                        } else {
                            b(new com.ss.android.socialbase.downloader.e.a(1018, String.format(StringFog.decrypt(""), String.valueOf(downloadInfo.D()), e.getReason())));
                        }
                    } else b(new com.ss.android.socialbase.downloader.e.a(1043, StringFog.decrypt("") + e.getReason()));
                } catch (Throwable throwable) {
                    com.ss.android.socialbase.downloader.f.a.d(TAG, StringFog.decrypt("") + throwable);
                    if (status == k.b) {
                        return;
                    }
                    b(new com.ss.android.socialbase.downloader.e.a(1045, throwable));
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
            if (exception instanceof com.ss.android.socialbase.downloader.e.a) {
                eventDispatcher.a((com.ss.android.socialbase.downloader.e.a) exception);
            } else {
                eventDispatcher.a(new com.ss.android.socialbase.downloader.e.a(1046, exception));
            }
            handleState = true;
        }
        if (handleState || hasException) {
            running.set(false);
            if (isStateFinish) {
                try {
                    final com.ss.android.socialbase.downloader.impls.a taskStore = com.ss.android.socialbase.downloader.downloader.b.t();
                    if (taskStore != null) {
                        taskStore.a(c.this);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    com.ss.android.socialbase.downloader.h.a.a(downloadParams.e(), downloadInfo, new com.ss.android.socialbase.downloader.e.a(1014, com.ss.android.socialbase.downloader.m.f.b(throwable, StringFog.decrypt(""))), downloadInfo != null ? downloadInfo.q() : 0);
                }
            }
        } else {
            retryPending = true;
            com.ss.android.socialbase.downloader.f.a.b(TAG, StringFog.decrypt(""));
        }
    }

    private void prepareConnection(String url, List<com.ss.android.socialbase.downloader.g.e> requestHeaders) throws com.ss.android.socialbase.downloader.e.a, RetryException {
        if (connection != null) return;
        com.ss.android.socialbase.downloader.i.a.d cacheConnection = null;
        if (downloadInfo.aV() == 1) {
            cacheConnection = com.ss.android.socialbase.downloader.i.a.a.a().b(url, requestHeaders);
        }
        if (cacheConnection != null) {
            a(connection);
            downloadInfo.l(2);
            connection = cacheConnection;
        } else try {
            connection = com.ss.android.socialbase.downloader.downloader.b.a(downloadInfo.o(), downloadInfo.C(), url, requestHeaders);
        } catch (com.ss.android.socialbase.downloader.e.a e) {
            throw e;
        } catch (Throwable throwable) {
            if (com.ss.android.socialbase.downloader.m.f.f(throwable)) {
                resetAndThrow("", StringFog.decrypt(""));
            } else if (com.ss.android.socialbase.downloader.m.f.e(throwable)) {
                resetAndThrow("", StringFog.decrypt(""));
            } else com.ss.android.socialbase.downloader.m.f.a(throwable, StringFog.decrypt(""));
        } finally {
            a(connection);
        }

        if (connection == null) {
            throw new com.ss.android.socialbase.downloader.e.a(1022, new IOException(StringFog.decrypt("")));
        }
    }

    private void closeResponse() {
        if (responseHandle != null) {
            responseHandle.c();
            responseHandle = null;
        }
    }

    private void closeConnection() {
        if (connection != null) {
            connection.d();
            connection = null;
        }
    }

    private void releaseResources() {
        closeResponse();
        closeConnection();
    }

    private com.ss.android.socialbase.downloader.g.b buildSegment(long contentLength) {
        return new com.ss.android.socialbase.downloader.g.b.a(downloadInfo.g())
                .a(-1)
                .a(0L)
                .e(contentLength)
                .b(contentLength)
                .c(0L)
                .d(downloadInfo.ab() - contentLength)
                .a();
    }

    private List<com.ss.android.socialbase.downloader.g.e> buildSegmentRequests(com.ss.android.socialbase.downloader.g.b segment) {
        return com.ss.android.socialbase.downloader.m.f.a(downloadInfo.B(), downloadInfo.ac(), segment);
    }

    private void dispatchDownloaderAction() throws com.ss.android.socialbase.downloader.e.a {
        if (currentDownloader != null) {
            if (status == k.c) {
                downloadInfo.b(-4);
                currentDownloader.c();
            } else if (status == k.b) {
                downloadInfo.b(-2);
                currentDownloader.b();
            } else {
                currentDownloader.d();
            }
        }
    }

    private boolean isStopped() {
        return status == k.c || status == k.b;
    }

    private boolean shouldStop() {
        if (isStopped() || downloadInfo.q() == -2) {
            if (!isStopped()) {
                if (downloadInfo.q() == -2) {
                    status = k.b;
                } else if (downloadInfo.q() == -4) {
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
            eventDispatcher.a(lastError);
        } else if (status == k.c) {
            eventDispatcher.c();
        } else if (status == k.b) {
            eventDispatcher.d();
        } else if (status == k.e) {
            eventDispatcher.g();
        } else if (status == k.h) {
            try {
                eventDispatcher.a(errorMessage);
            } catch (com.ss.android.socialbase.downloader.e.a e) {
                eventDispatcher.a(e);
            }
        } else if (status == k.i) {
            eventDispatcher.a(lastError, false);
            return false;
        } else if (status == k.g) {
            return true;
        } else if (status == k.f && !isAllSegmentsFinished()) {
            com.ss.android.socialbase.downloader.f.a.b(TAG, StringFog.decrypt(""));
            scheduleRetry();
            return status == k.f;
        } else {
            try {
                if (!checkAndPrepareFile()) {
                    return false;
                }
                eventDispatcher.f();
                com.ss.android.socialbase.downloader.impls.r.a().d();
            } catch (Throwable throwable) {
                b(new com.ss.android.socialbase.downloader.e.a(1008, com.ss.android.socialbase.downloader.m.f.b(throwable, StringFog.decrypt(""))));
            }
        }
        return true;
    }

    //是否是所有的线程都下载结束了
    private boolean isAllSegmentsFinished() {
        //非多线程情况的判断
        if (downloadInfo.aV() <= 1) {
            return downloadInfo.Z() > 0 && downloadInfo.Z() == downloadInfo.ab();
        }
        //多线程的情况下判断所有任务是否下载结束
        final List<com.ss.android.socialbase.downloader.g.b> savedSegments = dbHelper.c(downloadInfo.g());
        if (savedSegments == null || savedSegments.size() <= 1) {
            return false;
        }
        for (com.ss.android.socialbase.downloader.g.b savedSegment : savedSegments) {
            if (savedSegment == null || !savedSegment.i()) {
                return false;
            }
        }
        return true;
    }

    private boolean checkAndPrepareFile() {
        if (downloadInfo.aD()) {
            downloadInfo.c(downloadInfo.Z());
        }
        if (downloadInfo.Z() <= 0 || !downloadInfo.V() && (downloadInfo.ab() <= 0 || downloadInfo.Z() != downloadInfo.ab())) {
            //没有下载好的内容，清除数据从0开始下载
            downloadInfo.a(com.ss.android.socialbase.downloader.b.b.b);
            downloadInfo.aM();
            dbHelper.a(downloadInfo);
            dbHelper.d(downloadInfo.g());
            com.ss.android.socialbase.downloader.m.f.a(downloadInfo);
            return false;
        }
        return true;
    }

    private void scheduleRetry() {
        long delay = getRetryDelay();
        try {
            final Intent intent = new Intent(StringFog.decrypt(""));
            intent.putExtra(StringFog.decrypt(""), downloadInfo.g());
            intent.setClass(com.ss.android.socialbase.downloader.downloader.b.B(), DownloadHandleService.class);
            if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, PendingIntent.getService(
                        com.ss.android.socialbase.downloader.downloader.b.B(),
                        downloadInfo.g(),
                        intent,
                        PendingIntent.FLAG_ONE_SHOT));
            } else {
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, PendingIntent.getService(
                        com.ss.android.socialbase.downloader.downloader.b.B(),
                        downloadInfo.g(),
                        intent,
                        PendingIntent.FLAG_ONE_SHOT));
            }
        } catch (Throwable throwable) {
            boolean isOk = false;
            if (throwable instanceof NoSuchMethodError) {
                try {
                    final Intent intent = new Intent(StringFog.decrypt(""));
                    intent.setClass(com.ss.android.socialbase.downloader.downloader.b.B(), DownloadHandleService.class);
                    intent.putExtra(StringFog.decrypt(""), downloadInfo.g());
                    alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, PendingIntent.getService(
                            com.ss.android.socialbase.downloader.downloader.b.B(),
                            downloadInfo.g(),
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
        downloadInfo.a(j.b);
        dbHelper.a(downloadInfo);
    }

    private long getRetryDelay() {
        return downloadEngine.a(downloadInfo.G(), downloadInfo.F());
    }

    private void checkDuplicateTask() throws RetryException, com.ss.android.socialbase.downloader.e.a {
        final int downloadId = downloadInfo.g();
        final int realDownloadId = com.ss.android.socialbase.downloader.downloader.b.a(downloadInfo);
        if (downloadInfo.aI()) {
            throw new com.ss.android.socialbase.downloader.e.a(1009, StringFog.decrypt(""));
        } else {
            final com.ss.android.socialbase.downloader.g.c irrelevantSameFileDownloadInfo = dbHelper.b(realDownloadId);
            if (irrelevantSameFileDownloadInfo != null) {
                com.ss.android.socialbase.downloader.impls.a taskStore = com.ss.android.socialbase.downloader.downloader.b.t();
                if (taskStore != null && irrelevantSameFileDownloadInfo.g() != downloadId) {
                    if (irrelevantSameFileDownloadInfo.a(downloadInfo)) {
                        if (taskStore.a(irrelevantSameFileDownloadInfo.g())) {
                            //a downloadInfo with the same path was downloading, throw exception
                            dbHelper.f(downloadId);
                            throw new com.ss.android.socialbase.downloader.e.a(1025, StringFog.decrypt(""));
                        } else {
                            final List<com.ss.android.socialbase.downloader.g.b> irrelevantSegments = dbHelper.c(realDownloadId);
                            com.ss.android.socialbase.downloader.m.f.a(downloadInfo);
                            dbHelper.f(realDownloadId);

                            if (irrelevantSameFileDownloadInfo != null && irrelevantSameFileDownloadInfo.aQ()) {
                                downloadInfo.a(irrelevantSameFileDownloadInfo, false);
                                dbHelper.a(downloadInfo);

                                if (irrelevantSegments != null) {
                                    for (com.ss.android.socialbase.downloader.g.b segment : irrelevantSegments) {
                                        //move segment from old download task to current task.
                                        segment.b(downloadId);
                                        dbHelper.a(segment);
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

    private void validateSegmentCount(int segmentCount, List<com.ss.android.socialbase.downloader.g.b> segments) throws com.ss.android.socialbase.downloader.e.a {
        if (segments.size() != segmentCount) {
            final IllegalArgumentException exception = new IllegalArgumentException();
            throw new com.ss.android.socialbase.downloader.e.a(1033, exception);
        }

        runSegments(segments, downloadInfo.ab());
    }

    private void splitSegments(long contentLength, int segmentCount) throws com.ss.android.socialbase.downloader.e.a {
        final long everyThreadBytes = contentLength / segmentCount;
        final int downloadId = downloadInfo.g();
        final List<com.ss.android.socialbase.downloader.g.b> segments = new ArrayList<>();

        long startOffset = 0;
        long endOffset;
        for (int i = 0; i < segmentCount; i++) {
            endOffset = i == segmentCount - 1 ? 0 : startOffset + everyThreadBytes - 1;
            final com.ss.android.socialbase.downloader.g.b segment = new com.ss.android.socialbase.downloader.g.b.a(downloadId)
                    .a(i)
                    .a(startOffset)
                    .e(startOffset)
                    .b(startOffset)
                    .c(endOffset)
                    .a();
            segments.add(segment);
            dbHelper.a(segment);
            startOffset += everyThreadBytes;
        }

        downloadInfo.c(segmentCount);
        dbHelper.a(downloadId, segmentCount);
        runSegments(segments, contentLength);
    }

    private void runSegments(List<com.ss.android.socialbase.downloader.g.b> segments, long contentLength) throws com.ss.android.socialbase.downloader.e.a {
        long length;
        for (com.ss.android.socialbase.downloader.g.b segment : segments) {

            if (segment == null) continue;

            if (segment.p() == 0) {
                length = contentLength - segment.n();
            } else {
                length = segment.p() - segment.n() + 1;
            }
            if (length <= 0) continue;

            segment.a(length);

            if (downloadInfo.S() && connection != null && (!downloadInfo.U() || this.fallbackToSingle)) {
                if (segment.s() == 0) {
                    final b task = new b(segment, downloadParams, connection, this);
                    segmentTasks.add(task);
                } else if (segment.s() > 0) {
                    final b task = new b(segment, downloadParams, this);
                    segmentTasks.add(task);
                }
            } else {
                final b task = new b(segment, downloadParams, this);
                segmentTasks.add(task);
            }
        }

        if (com.ss.android.socialbase.downloader.m.c.a(64)) {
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
                final List<Future> submitThreads = com.ss.android.socialbase.downloader.impls.e.c(seTasks);
                for (Runnable task = currentHeadThread; task != null; task = com.ss.android.socialbase.downloader.impls.e.d(submitThreads)) {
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
                com.ss.android.socialbase.downloader.impls.e.b(seRunTasks);
            } catch (InterruptedException e) {
                throw new com.ss.android.socialbase.downloader.e.a(1020, e);
            }
        }
    }

    private void startSingleDownload(com.ss.android.socialbase.downloader.g.b segment, com.ss.android.socialbase.downloader.i.e connection) throws com.ss.android.socialbase.downloader.e.a {
        segment.a(downloadInfo.ab() - segment.n());
        downloadInfo.c(1);
        dbHelper.a(downloadInfo.g(), 1);
        currentDownloader = new com.ss.android.socialbase.downloader.downloader.d(downloadInfo, connection, segment, this);
        dispatchDownloaderAction();
    }

    private boolean canUseMultipleSegments() {
        return downloadInfo != null && (!supportsResume || downloadInfo.aV() > 1) && !downloadInfo.ap() && partialResponse && !unknownLength;
    }

    private void checkLocalFile(long contentLength, String savePath, String saveName) throws com.ss.android.socialbase.downloader.e.a {
        if (com.ss.android.socialbase.downloader.m.f.b(contentLength)) return;

        com.ss.android.socialbase.downloader.g.f helper = null;
        try {
            helper = com.ss.android.socialbase.downloader.m.f.a(savePath, saveName, -1);
            final long localFileLength = new File(savePath, saveName).length();
            long cursorAvailable = contentLength - localFileLength;
            long localFileFreeSpace = com.ss.android.socialbase.downloader.m.f.c(savePath);
            final com.ss.android.socialbase.downloader.k.a configExtTag = com.ss.android.socialbase.downloader.k.a.a(downloadInfo.g());
            final int spaceCheckMode = configExtTag.a(StringFog.decrypt(""), 0);
            boolean allocationRequired = true;
            long fallbackLength = contentLength;
            if (spaceCheckMode == 1) {
                resumeOffset = 0;
                if (cursorAvailable <= 0) {
                    cursorAvailable = downloadInfo.ab() - downloadInfo.Z();
                }
                if (localFileFreeSpace < cursorAvailable) {
                    com.ss.android.socialbase.downloader.f.a.d(TAG, StringFog.decrypt("") + com.ss.android.socialbase.downloader.m.f.a(contentLength) + StringFog.decrypt("") + com.ss.android.socialbase.downloader.m.f.a(localFileLength) + StringFog.decrypt("") + com.ss.android.socialbase.downloader.m.f.a(cursorAvailable) + StringFog.decrypt("") + com.ss.android.socialbase.downloader.m.f.a(localFileFreeSpace) + StringFog.decrypt(""));
                    if (localFileFreeSpace <= 0) {
                        if (configExtTag.a(StringFog.decrypt(""), 0) != 1) {
                            throw new com.ss.android.socialbase.downloader.e.a(1052, StringFog.decrypt("") + (localFileFreeSpace == 0 ? StringFog.decrypt("") : StringFog.decrypt("")) + StringFog.decrypt(""));
                        }
                        allocationRequired = false;
                    } else {
                        final int minFreeSpaceMbCanreserve = configExtTag.a(StringFog.decrypt(""), 100);
                        if (minFreeSpaceMbCanreserve > 0) {
                            final long reservedFreeSpace = localFileFreeSpace - minFreeSpaceMbCanreserve * 1048576L;
                            com.ss.android.socialbase.downloader.f.a.d(TAG, StringFog.decrypt("") + minFreeSpaceMbCanreserve + StringFog.decrypt("") + com.ss.android.socialbase.downloader.m.f.a(reservedFreeSpace) + StringFog.decrypt(""));
                            if (reservedFreeSpace <= 0) {
                                throw new com.ss.android.socialbase.downloader.e.e(localFileFreeSpace, cursorAvailable);
                            }
                            resumeOffset = downloadInfo.Z() + reservedFreeSpace;
                            localFileFreeSpace = reservedFreeSpace;
                        }
                        // 空间不足时改为只预分配可用空间的长度
                        if (localFileLength < contentLength && localFileFreeSpace + localFileLength <= contentLength) {
                            fallbackLength = localFileFreeSpace + localFileLength;
                        }
                    }
                }
            } else if (localFileFreeSpace <= 0) {
                throw new com.ss.android.socialbase.downloader.e.a(1052, StringFog.decrypt("") + (localFileFreeSpace == 0 ? StringFog.decrypt("") : StringFog.decrypt("")) + StringFog.decrypt(""));
            } else if (localFileFreeSpace < cursorAvailable) {
                throw new com.ss.android.socialbase.downloader.e.e(localFileFreeSpace, cursorAvailable);
            }

            try {
                helper.b(contentLength);
            } catch (Throwable throwable) {
                com.ss.android.socialbase.downloader.f.a.e(TAG, StringFog.decrypt("") + throwable + StringFog.decrypt("") + allocationRequired);
                if (fallbackLength >= contentLength || fallbackLength <= 0 || fallbackLength <= localFileLength) {
                    if (allocationRequired) {
                        throw new com.ss.android.socialbase.downloader.e.a(1040, throwable);
                    }
                } else {
                    try {
                        helper.b(fallbackLength);
                    } catch (Throwable throwable1) {
                        com.ss.android.socialbase.downloader.f.a.e(TAG, StringFog.decrypt("") + throwable1 + StringFog.decrypt("") + allocationRequired);
                        if (allocationRequired) {
                            throw new com.ss.android.socialbase.downloader.e.a(1040, throwable1);
                        }
                    }
                }
            }
        } finally {
            if (helper != null) {
                try {
                    helper.b();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void recheckFreeSpace() throws com.ss.android.socialbase.downloader.e.a {
        long freeSpace = 0;
        try {
            freeSpace = com.ss.android.socialbase.downloader.m.f.c(downloadInfo.l());
        } catch (com.ss.android.socialbase.downloader.e.a ignored) {
        }
        com.ss.android.socialbase.downloader.f.a.c(TAG, StringFog.decrypt("") + com.ss.android.socialbase.downloader.m.f.a(freeSpace) + StringFog.decrypt(""));

        if (freeSpace > 0) {
            long remainingSize = downloadInfo.ab() - downloadInfo.Z();
            if (freeSpace < remainingSize) {
                int reserveMb = com.ss.android.socialbase.downloader.k.a.a(downloadInfo.g()).a(StringFog.decrypt(""), 100);
                if (reserveMb > 0) {
                    long availableSpace = freeSpace - reserveMb * 1048576L;
                    com.ss.android.socialbase.downloader.f.a.c(TAG, StringFog.decrypt("") + reserveMb + StringFog.decrypt("") + com.ss.android.socialbase.downloader.m.f.a(availableSpace) + StringFog.decrypt(""));
                    if (availableSpace <= 0) {
                        resumeOffset = 0;
                        throw new com.ss.android.socialbase.downloader.e.e(freeSpace, remainingSize);
                    }
                    resumeOffset = downloadInfo.Z() + (availableSpace + 1048576L);
                    return;
                }
            }
        }
        resumeOffset = 0;
    }

    private void checkRequirements() throws com.ss.android.socialbase.downloader.e.f {
        if (downloadInfo.x() && !com.ss.android.socialbase.downloader.m.f.a(com.ss.android.socialbase.downloader.downloader.b.B(), StringFog.decrypt(""))) {
            throw new com.ss.android.socialbase.downloader.e.f(1019, String.format(StringFog.decrypt(""), StringFog.decrypt("")));
        } else if (!downloadInfo.aA()) {
            throw new com.ss.android.socialbase.downloader.e.d();
        }
    }

    /**
     * 检查下载路径的有效性
     */
    private void validateDownloadPath() throws com.ss.android.socialbase.downloader.e.a {
        if (TextUtils.isEmpty(downloadInfo.k())) {
            throw new com.ss.android.socialbase.downloader.e.a(1028, StringFog.decrypt(""));
        }
        if (TextUtils.isEmpty(downloadInfo.h())) {
            throw new com.ss.android.socialbase.downloader.e.a(1029, StringFog.decrypt(""));
        }
        File file = new File(downloadInfo.k());
        if (!file.exists()) {
            if (!file.mkdirs()) {
                throw new com.ss.android.socialbase.downloader.e.a(1030, StringFog.decrypt(""));
            }
        } else if (!file.isDirectory()) {
            throw new com.ss.android.socialbase.downloader.e.a(1031, StringFog.decrypt(""));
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

        return (statusCode == 201 || statusCode == 416) && downloadInfo.Z() > 0;
    }

    private void resetAndThrow(String token, String message) throws RetryException {
        dbHelper.d(downloadInfo.g());
        com.ss.android.socialbase.downloader.m.f.a(downloadInfo);
        supportsResume = false;
        downloadInfo.h(token);
        dbHelper.a(downloadInfo);
        throw new RetryException(message);
    }

    /**
     * check whether current file support resume download.
     *
     * @param response    http response.
     * @param startOffset resume offset.
     */
    private void checkResumeSupport(com.ss.android.socialbase.downloader.i.c response, long startOffset) throws com.ss.android.socialbase.downloader.e.a, RetryException {
        if (response == null) return;
        try {
            final int statusCode = response.b();
            final String partialHeader = response.a(StringFog.decrypt(""));
            final String metaValue = response.a(StringFog.decrypt(""));

            if (TextUtils.isEmpty(downloadInfo.ah()) && !TextUtils.isEmpty(metaValue)) {
                downloadInfo.g(metaValue);
            }
            partialResponse = com.ss.android.socialbase.downloader.m.f.a(statusCode, partialHeader);
            fullResponse = com.ss.android.socialbase.downloader.m.f.a(statusCode);
            downloadInfo.h(partialResponse);

            final String savedToken = downloadInfo.ac();
            String responseToken = response.a(StringFog.decrypt(""));

            if (shouldRetry(statusCode, savedToken, responseToken)) {
                if (response instanceof com.ss.android.socialbase.downloader.i.e) {
                    if (!TextUtils.isEmpty(savedToken) && savedToken.equals(responseToken)) {
                        responseToken = "";
                    }
                    resetAndThrow(responseToken, StringFog.decrypt(""));
                } else {
                    throw new com.ss.android.socialbase.downloader.e.c(1002, statusCode, "");
                }
            }

            if (!partialResponse && !fullResponse) {
                if (statusCode == 403) {
                    throw new com.ss.android.socialbase.downloader.e.a(1047, StringFog.decrypt(""));
                }
                throw new com.ss.android.socialbase.downloader.e.c(1004, statusCode, StringFog.decrypt("") + statusCode);
            }

            if (fullResponse && startOffset > 0) {
                if (response instanceof com.ss.android.socialbase.downloader.i.e) {
                    resetAndThrow("", StringFog.decrypt(""));
                } else {
                    throw new com.ss.android.socialbase.downloader.e.a(1004, StringFog.decrypt(""));
                }
            }

            long responseContentLength = com.ss.android.socialbase.downloader.m.f.a(response);
            String resolvedName = TextUtils.isEmpty(downloadInfo.h()) ? com.ss.android.socialbase.downloader.m.f.a(response, downloadInfo.j()) : "";

            if (com.ss.android.socialbase.downloader.m.c.a(8)) {
                unknownLength = com.ss.android.socialbase.downloader.m.f.c(response);
            } else {
                unknownLength = com.ss.android.socialbase.downloader.m.f.b(responseContentLength);
            }

            if (unknownLength || responseContentLength != 0 || response instanceof com.ss.android.socialbase.downloader.i.e) {
                long contentLength = -1;
                if (!unknownLength) {
                    final String lengthHeader = response.a(StringFog.decrypt(""));
                    if (!TextUtils.isEmpty(lengthHeader) && com.ss.android.socialbase.downloader.m.c.a(2)) {
                        contentLength = com.ss.android.socialbase.downloader.m.f.a(lengthHeader);
                    } else {
                        contentLength = startOffset + responseContentLength;
                    }
                }
                if (shouldStop()) {
                    return;
                }
                eventDispatcher.a(contentLength, responseToken, resolvedName);
            } else {
                throw new com.ss.android.socialbase.downloader.e.a(1004, "");
            }
        } catch (com.ss.android.socialbase.downloader.e.a exception) {
            throw exception;
        } catch (RetryException retryException) {
            throw retryException;
        } catch (Throwable throwable) {
            com.ss.android.socialbase.downloader.m.f.a(throwable, StringFog.decrypt(""));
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
        return downloadInfo != null ? downloadInfo.g() : 0;
    }

    public void f() {
        eventDispatcher.a();
    }

    private void restoreDownloadedBytes() {
        long alreadyDownloadBytes = com.ss.android.socialbase.downloader.m.f.e(downloadInfo);
        downloadInfo.a(alreadyDownloadBytes);
        supportsResume = alreadyDownloadBytes > 0;
        if (!supportsResume) {
            dbHelper.d(downloadInfo.g());
            com.ss.android.socialbase.downloader.m.f.a(downloadInfo);
        }
    }

    @Override
    public boolean a(long totalIncrease) throws com.ss.android.socialbase.downloader.e.a {
        if (resumeOffset > 0) {
            if (downloadInfo.Z() > resumeOffset) {
                recheckFreeSpace();
            }
        }

        return eventDispatcher.a(totalIncrease);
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
    public boolean a(com.ss.android.socialbase.downloader.e.a e) {
        if (com.ss.android.socialbase.downloader.m.f.b(e)) {
            if (singleSegment && !resetDone) {
                com.ss.android.socialbase.downloader.m.f.a(downloadInfo);
                resetDone = true;
            }
            return true;
        }
        return (retryCount != null && retryCount.get() > 0 || downloadInfo.aK() || (e != null && (e.a() == 1011 || (e.getCause() != null && e.getCause() instanceof SSLHandshakeException)) && downloadInfo.aL())) && !(e instanceof com.ss.android.socialbase.downloader.e.f);
    }

    @Override
    public void b(com.ss.android.socialbase.downloader.e.a exception) {
        com.ss.android.socialbase.downloader.f.a.b(TAG, StringFog.decrypt("") + exception.getMessage());

        status = k.d;
        lastError = exception;
        cancelSegments();
    }

    private void markForRetry() {
        try {
            dbHelper.d(downloadInfo.g());
            com.ss.android.socialbase.downloader.m.f.a(downloadInfo);
            supportsResume = false;
            downloadInfo.h("");
            dbHelper.a(downloadInfo);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void c(com.ss.android.socialbase.downloader.e.a exception) {
        if (downloadInfo != null) {
            downloadInfo.l(true);
        }
        a(exception, false);
    }

    @Override
    public void a(com.ss.android.socialbase.downloader.e.a exception, boolean isNeedRetry) {
        com.ss.android.socialbase.downloader.f.a.b(TAG, StringFog.decrypt(""));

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
            com.ss.android.socialbase.downloader.f.a.c(TAG, StringFog.decrypt("") + e.toString());
        }
    }

    private void updateBackupUrls(List<String> list) {
        if (list != null && !list.isEmpty()) {
            downloadInfo.a(list, status == k.g);
            com.ss.android.socialbase.downloader.impls.a taskStore = com.ss.android.socialbase.downloader.downloader.b.t();
            if (taskStore != null) {
                taskStore.l(downloadInfo.g());
            }
        }
    }

    private void notifyStarted() {
        if (shouldStop()) return;
        com.ss.android.socialbase.downloader.impls.a taskStore = com.ss.android.socialbase.downloader.downloader.b.t();
        if (taskStore != null) {
            taskStore.l(downloadInfo.g());
        }
    }

    @Override
    public com.ss.android.socialbase.downloader.e.g a(com.ss.android.socialbase.downloader.g.b segment, com.ss.android.socialbase.downloader.e.a exception, long alreadyDownloadBytes) {
        if (isStopped()) {
            return com.ss.android.socialbase.downloader.e.g.a;
        }

        if (exception != null && (exception.a() == 1047 || com.ss.android.socialbase.downloader.m.f.g(exception))) {
            return a(exception, alreadyDownloadBytes);
        } else {
            lastError = exception;
            downloadInfo.b(-alreadyDownloadBytes);
            dbHelper.a(downloadInfo);
            if (handleError(exception)) {
                return com.ss.android.socialbase.downloader.e.g.a;
            }
            eventDispatcher.a(segment, exception, status == k.f);
            if (status != k.f && downloadInfo.aj()) {
                final long delayRetryMills = getRetryDelay();
                if (delayRetryMills > 0) {
                    com.ss.android.socialbase.downloader.f.a.c(TAG, StringFog.decrypt("") + delayRetryMills);
                    try {
                        Thread.sleep(delayRetryMills);
                    } catch (Throwable throwable) {
                        com.ss.android.socialbase.downloader.f.a.d(TAG, StringFog.decrypt("") + throwable.getMessage());
                    }
                }
            }
            return com.ss.android.socialbase.downloader.e.g.b;
        }
    }

    @Override
    public com.ss.android.socialbase.downloader.e.g a(com.ss.android.socialbase.downloader.e.a exception, long alreadyDownloadBytes) {
        lastError = exception;
        downloadInfo.b(-alreadyDownloadBytes);
        dbHelper.a(downloadInfo);
        if (isStopped()) {
            return com.ss.android.socialbase.downloader.e.g.a;
        }

        boolean invokeNext = false;

        if (exception != null && exception.a() == 1047) {
            if (permissionChecker == null || downloadInfo.am()) {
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
                boolean result = permissionChecker.a(callback);
                downloadInfo.an();
                if (result) {
                    if (callback.a()) {
                        invokeNext = true;
                    } else {
                        cancelSegments();
                        eventDispatcher.h();
                        status = k.g;
                        return com.ss.android.socialbase.downloader.e.g.a;
                    }
                }
            }
        } else if (com.ss.android.socialbase.downloader.m.f.g(exception)) {
            if (storageHandler == null) {
                b(exception);
                return com.ss.android.socialbase.downloader.e.g.a;
            }
            final AtomicBoolean startDownloaded = new AtomicBoolean(false);
            final o storageListener = new o() {
                @Override
                public void a() {
                    synchronized (c.this) {
                        startDownloaded.set(true);
                        notifyStarted();
                    }
                }
            };
            final long freeSpace;
            final long requiredSpace;
            if (exception instanceof com.ss.android.socialbase.downloader.e.e) {
                final com.ss.android.socialbase.downloader.e.e spaceException = (com.ss.android.socialbase.downloader.e.e) exception;
                freeSpace = spaceException.c();
                requiredSpace = spaceException.d();
            } else {
                requiredSpace = downloadInfo.ab();
                freeSpace = -1;
            }
            synchronized (this) {
                if (!storageHandler.a(freeSpace, requiredSpace, storageListener)) {
                    if (status == k.g) {
                        return com.ss.android.socialbase.downloader.e.g.a;
                    }
                    b(exception);
                    return com.ss.android.socialbase.downloader.e.g.a;
                }
                if (!com.ss.android.socialbase.downloader.k.a.a(downloadInfo.g()).b(StringFog.decrypt(""), false)) {
                    checkAndPrepareFile();
                }
                if (!startDownloaded.get()) {
                    if (status != k.g) {
                        status = k.g;
                        cancelSegments();
                        eventDispatcher.h();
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
        eventDispatcher.a(exception, status == k.f);
        return status == k.f ? com.ss.android.socialbase.downloader.e.g.a : com.ss.android.socialbase.downloader.e.g.b;
    }

    /**
     * 是否重试失败
     */
    private boolean handleError(com.ss.android.socialbase.downloader.e.a exception) {
        if (retryCount != null) {
            boolean shouldDecrement = true;
            if (retryCount.get() <= 0) {
                if (downloadInfo.aJ()) {
                    retryCount.set(downloadInfo.E());
                    downloadInfo.f(retryCount.get());
                } else {
                    if (exception == null || exception.a() != 1011
                            && (exception.getCause() == null || !(exception.getCause() instanceof SSLHandshakeException))
                            || !downloadInfo.aL()) {
                        b(new com.ss.android.socialbase.downloader.e.a(exception.a(),
                                String.format(StringFog.decrypt(""),
                                        String.valueOf(retryCount), String.valueOf(downloadInfo.D()), exception.b())));
                        return true;
                    }
                    retryCount.set(downloadInfo.D());
                    downloadInfo.f(retryCount.get());
                    downloadInfo.j(true);
                }
                shouldDecrement = false;
            }
            if (status != k.f && shouldDecrement) {
                downloadInfo.f(retryCount.decrementAndGet());
            }
            return false;
        }
        b(new com.ss.android.socialbase.downloader.e.a(1043,
                StringFog.decrypt("")
                        + exception.b()));
        return true;
    }

    @Override
    public synchronized com.ss.android.socialbase.downloader.g.b a(int threadIndex) {
        if (downloadInfo.aV() < 2) return null;
        final List<com.ss.android.socialbase.downloader.g.b> segments = dbHelper.c(downloadInfo.g());
        if (segments != null && !segments.isEmpty()) {
            for (int i = 0; i < segments.size(); i++) {
                com.ss.android.socialbase.downloader.g.b segment = segments.get(i);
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
    public void a(com.ss.android.socialbase.downloader.i.c response) {
        if (response != null) {
            try {
                final int statusCode = response.b();
                downloadInfo.e(statusCode);
                downloadInfo.f(com.ss.android.socialbase.downloader.m.d.a(statusCode));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private com.ss.android.socialbase.downloader.g.b findRetrySegment(com.ss.android.socialbase.downloader.g.b segment, int threadIndex) {
        if (!segment.d()) return null;
        final long remainBytes = segment.c(true);
        com.ss.android.socialbase.downloader.f.a.b(TAG, StringFog.decrypt("") + remainBytes + StringFog.decrypt("") + threadIndex);
        com.ss.android.socialbase.downloader.g.b newRangeSegment = null;
        boolean findNeedRetrySegment = false;
        if (!segment.f() && remainBytes > com.ss.android.socialbase.downloader.b.e.a && downloadInfo.p()) {
            final List<com.ss.android.socialbase.downloader.g.b> splitList = segment.a(downloadInfo.aV(), downloadInfo.ab());
            if (splitList != null) {
                for (com.ss.android.socialbase.downloader.g.b split : splitList) {
                    dbHelper.b(split);
                }
            }
            findNeedRetrySegment = true;
        } else if (segment.f()) {
            findNeedRetrySegment = true;
        }

        if (findNeedRetrySegment && segment.f()) {
            for (int iSeg = 1; iSeg < segment.g().size(); iSeg++) {
                com.ss.android.socialbase.downloader.g.b childSegment = (com.ss.android.socialbase.downloader.g.b) segment.g().get(iSeg);
                if (childSegment != null) {
                    com.ss.android.socialbase.downloader.f.a.b(TAG, StringFog.decrypt("") + childSegment.s() + StringFog.decrypt("") + childSegment.n() + StringFog.decrypt("") + childSegment.l() + StringFog.decrypt("") + childSegment.q());
                    if (childSegment.s() < 0 || !childSegment.i() && !childSegment.c()) {
                        newRangeSegment = childSegment;
                        break;
                    }
                }
            }
            if (newRangeSegment != null) {
                long currentOffset = segment.n();
                com.ss.android.socialbase.downloader.f.a.b(TAG, StringFog.decrypt("") + segment.s() + StringFog.decrypt("") + currentOffset + StringFog.decrypt("") + threadIndex + StringFog.decrypt("") + newRangeSegment.s());
                dbHelper.a(newRangeSegment.k(), newRangeSegment.s(), newRangeSegment.b(), threadIndex);
                newRangeSegment.c(threadIndex);
                newRangeSegment.a(true);
            }
        }
        return newRangeSegment;
    }

    private boolean markRetryPending() {
        if (status != k.f && alarmManager != null && downloadInfo.aj() && getRetryDelay() > 0) {
            status = k.f;
            return true;
        } else {
            return false;
        }
    }

    private r createDownloadEngine(com.ss.android.socialbase.downloader.g.d requestBuilder) {
        r result = requestBuilder.g();
        if (result == null) {
            final com.ss.android.socialbase.downloader.g.c info = requestBuilder.a();
            if (info != null) {
                final String url = info.ak();
                if (!TextUtils.isEmpty(url))
                    result = new q(url);
            }
        }
        return result != null ? result : com.ss.android.socialbase.downloader.downloader.b.A();
    }

    private Future future;

    public Future g() {
        return future;
    }

    public void a(Future future) {
        this.future = future;
    }
}
