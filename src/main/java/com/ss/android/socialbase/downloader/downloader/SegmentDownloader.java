package com.ss.android.socialbase.downloader.downloader;

import android.os.SystemClock;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.database.SqliteDownloadCache;
import com.ss.android.socialbase.downloader.impls.DownloadManagerImpl;
import com.ss.android.socialbase.downloader.impls.DownloadSettings;
import com.ss.android.socialbase.downloader.impls.TaskStore;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;

public class SegmentDownloader {

    private static String logTag = StringFog.decrypt("");
    private final com.ss.android.socialbase.downloader.network.GetConnection connection;
    private final com.ss.android.socialbase.downloader.ipc2.DownloadInfo taskInfo;
    private final com.ss.android.socialbase.downloader.task.SpeedLimiter speedLimiter;
    private final com.ss.android.socialbase.downloader.ipc2.DownloadSegment downloadInfo;
    private volatile boolean cancelled;
    private volatile boolean paused;
    private long downloadedBytes;
    private volatile long contentLength;
    private volatile long expectedBytes;
    private long initialBytes;
    private DownloadCore dispatcher;
    private DownloadBinder notifier;
    private TaskStore statSink;
    private com.ss.android.socialbase.downloader.ipc2.RandomAccessWriter fileWriter;
    private final ForegroundMonitor foregroundMonitor;
    private final boolean useTimeThrottle;
    private final long foregroundIntervalMs;
    private final long backgroundIntervalMs;
    private final ConfigManager settings;
    private final boolean useDirectBuffer;
    private boolean usingFastStream;
    private volatile long syncedBytes = 0;
    private volatile long lastSyncTime = 0;
    public SegmentDownloader(com.ss.android.socialbase.downloader.ipc2.DownloadInfo taskInfo,
                             com.ss.android.socialbase.downloader.network.GetConnection connection,
                             com.ss.android.socialbase.downloader.ipc2.DownloadSegment downloadInfo,
                             com.ss.android.socialbase.downloader.task.SpeedLimiter speedLimiter) {
        this.taskInfo = taskInfo;
        this.dispatcher = DownloadEnvironment.getDownloadCore();
        if (dispatcher instanceof DownloadManagerImpl) {
            statSink = ((DownloadManagerImpl) dispatcher).getTaskStore();
            notifier = ((DownloadManagerImpl) dispatcher).getEngine();
        }
        this.connection = connection;
        this.downloadInfo = downloadInfo;
        this.speedLimiter = speedLimiter;
        this.downloadedBytes = downloadInfo.getCurrentOffsetTotal();
        this.initialBytes = downloadedBytes;
        if (downloadInfo.isRoot()) {
            this.expectedBytes = downloadInfo.getLength();
        } else {
            this.expectedBytes = downloadInfo.computeRemainingLength(false);
        }
        this.contentLength = downloadInfo.getEndOffset();
        this.foregroundMonitor = ForegroundMonitor.getInstance();
        this.settings = ConfigManager.obtain(taskInfo.getDownloadId());
        this.useTimeThrottle = settings.getInt(StringFog.decrypt(""), 0) == 1;
        if (useTimeThrottle) {
            long fg = settings.getInt(StringFog.decrypt(""), 5000);
            long bg = settings.getInt(StringFog.decrypt(""), 1000);
            foregroundIntervalMs = fg < 500L ? 500L : fg;
            backgroundIntervalMs = bg < 500L ? 500L : bg;
        } else {
            foregroundIntervalMs = 0L;
            backgroundIntervalMs = 0L;
        }
        this.useDirectBuffer = DownloadUtils.isFlagEnabled(65536);
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    private boolean isStopped() {
        return paused || cancelled;
    }

    public void pause() {
        if (paused) return;
        paused = true;
        notifyFinished();
    }

    public void cancel() {
        if (cancelled) return;
        synchronized (speedLimiter) {
            cancelled = true;
        }
        notifyFinished();
    }

    private void notifyFinished() {
        if (connection == null) return;
        final ExecutorService es = DownloadEnvironment.getExecutor();
        if (es != null) {
            es.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        connection.cancel();
                    } catch (Throwable ignored) {
                    }
                }
            });
        }
    }

    public void resetProgress(long localBytes, long startOffset, long length) {
        this.downloadedBytes = localBytes;
        this.initialBytes = localBytes;
        this.contentLength = startOffset;
        this.expectedBytes = length;
    }

    public void updateProgress(long startOffset, long length) {
        this.contentLength = startOffset;
        this.expectedBytes = length;
    }
    public long getSyncedBytes() {
        return syncedBytes;
    }
    public void downloadLoop() throws com.ss.android.socialbase.downloader.listener.BaseException2 {
        if (isStopped() || downloadInfo == null) return;
        long totalReceived = com.ss.android.socialbase.downloader.util.DownloadUtils2.getContentLength(connection);
        if (totalReceived == 0L) {
            throw new com.ss.android.socialbase.downloader.listener.BaseException2(1004, StringFog.decrypt(""));
        }
        long startOffset = downloadInfo.getStartOffset();
        com.ss.android.socialbase.downloader.stream.ChunkReader chunkReader = null;
        try {
            fileWriter = com.ss.android.socialbase.downloader.util.DownloadUtils2.openOrCreateFile(taskInfo.getTempPath(), taskInfo.getTempName(), settings.getInt(StringFog.decrypt(""), -1));
            try {
                fileWriter.seek(downloadedBytes);
            } catch (IOException ioe) {
                throw new com.ss.android.socialbase.downloader.listener.BaseException2(1054, ioe);
            }
            InputStream inputStream = connection.getInputStream();
            if (inputStream == null) {
                throw new com.ss.android.socialbase.downloader.listener.BaseException2(1042, new IOException(StringFog.decrypt("")));
            }
            taskInfo.startRealDownloadTimer();
            chunkReader = wrapStream(inputStream);
            taskInfo.setConcurrent(usingFastStream);

            do {
                if (isStopped()) {
                    return;
                }
                com.ss.android.socialbase.downloader.stream.ChunkBuffer buf = chunkReader.read();
                int read = buf.size;
                if (read == -1) break;
                // Trim the last chunk so that no more than the expected length is written
                if (!taskInfo.isIgnoreInterceptor() && expectedBytes > downloadedBytes - initialBytes && expectedBytes < downloadedBytes - initialBytes + read) {
                    read = (int) (expectedBytes - (downloadedBytes - initialBytes));
                }
                fileWriter.write(buf.data, 0, read);
                chunkReader.recycle(buf);
                downloadedBytes += read;
                synchronized (speedLimiter) {
                    if (useDirectBuffer) {
                        if (!cancelled) {
                            boolean precise = speedLimiter.consume(read);
                            reportProgress(statSink);
                            maybeSync(precise);
                        }
                    } else {
                        boolean precise = speedLimiter.consume(read);
                        reportProgress(statSink);
                        maybeSync(precise);
                    }
                }
                if (!taskInfo.canStartWithCurrentNetwork()) {
                    throw new com.ss.android.socialbase.downloader.listener.DatabaseException();
                }
            } while (taskInfo.isIgnoreInterceptor() || expectedBytes < 0L || expectedBytes > downloadedBytes - initialBytes);
        } catch (com.ss.android.socialbase.downloader.listener.BaseException2 e) {
            com.ss.android.socialbase.downloader.logging.Logger2.warn(logTag, StringFog.decrypt("") + e);
            if (!settings.getBoolean(StringFog.decrypt("")) || !isStopped()) {
                if (com.ss.android.socialbase.downloader.logging.Logger2.isDebugEnabled()) {
                    e.printStackTrace();
                }
                throw e;
            }
            return;
        } catch (Throwable t) {
            com.ss.android.socialbase.downloader.logging.Logger2.warn(logTag, StringFog.decrypt("") + t);
            if (isStopped()) {
                return;
            }
            if (com.ss.android.socialbase.downloader.logging.Logger2.isDebugEnabled()) {
                t.printStackTrace();
            }
            com.ss.android.socialbase.downloader.util.DownloadUtils2.throwDownloadException(t, StringFog.decrypt(""));
        } finally {
            if (chunkReader != null) chunkReader.close();
            try {
                if (useDirectBuffer) {
                    synchronized (speedLimiter) {
                        if (!cancelled) {
                            reportProgress(statSink);
                            if (fileWriter != null) {
                                syncToStorage();
                            }
                        }
                    }
                } else {
                    reportProgress(statSink);
                    if (fileWriter != null) {
                        syncToStorage();
                    }
                }
            } finally {
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException ce) {
                        ce.printStackTrace();
                    }
                }
            }
        }
        if (taskInfo.isIgnoreInterceptor()) return;
        long rawBytes = downloadedBytes - initialBytes;
        if (rawBytes >= 0 && expectedBytes >= 0 && expectedBytes != rawBytes) {
            throw new com.ss.android.socialbase.downloader.listener.BaseException2(1051, String.format(StringFog.decrypt(""), rawBytes, totalReceived, expectedBytes, startOffset, contentLength, downloadedBytes, initialBytes));
        }
    }

    private com.ss.android.socialbase.downloader.stream.ChunkReader wrapStream(InputStream inputStream) {
        int bufferSize = DownloadEnvironment.getBufferSize();
        if (settings.getInt(StringFog.decrypt(""), 0) == 1 && taskInfo.getChunkCount() == 1 && taskInfo.getTotalBytes() > (20 * 1024 * 1024)) {
            int concurrency = settings.getInt(StringFog.decrypt(""), 4);
            try {
                com.ss.android.socialbase.downloader.stream.AsyncChunkReader fastReader = new com.ss.android.socialbase.downloader.stream.AsyncChunkReader(inputStream, bufferSize, concurrency);
                usingFastStream = true;
                return fastReader;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        com.ss.android.socialbase.downloader.stream.SyncChunkReader reader = new com.ss.android.socialbase.downloader.stream.SyncChunkReader(inputStream, bufferSize);
        usingFastStream = false;
        return reader;
    }

    private boolean shouldSync(long bytesRead, long timeSinceLastSync) {
        return bytesRead > 64 * 1024 && timeSinceLastSync > 500;
    }

    private void maybeSync(boolean precise) {
        long now = SystemClock.uptimeMillis();
        long timeDelta = now - lastSyncTime;
        if (useTimeThrottle) {
            long limit = foregroundMonitor.isForeground() ? foregroundIntervalMs : backgroundIntervalMs;
            if (timeDelta > limit) {
                syncToStorage();
                lastSyncTime = now;
            }
        } else {
            long writtenSinceSync = downloadedBytes - syncedBytes;
            if (precise || shouldSync(writtenSinceSync, timeDelta)) {
                syncToStorage();
                lastSyncTime = now;
            }
        }
    }

    private void syncToStorage() {
        boolean fileFlushed = false;
        try {
            fileWriter.flush();
            fileFlushed = true;
        } catch (Exception e) {
        }
        if (fileFlushed) {
            taskInfo.setFirstSuccess(true);
            final boolean multiplexed = taskInfo.getChunkCount() > 1;
            final DownloadCore writer =
                    DownloadSettings.getProgressWriter(com.ss.android.socialbase.downloader.util.DownloadUtils2.isMultiProcessEnabled());
            if (multiplexed) {
                reportProgress(dispatcher);
                if (writer != null) {
                    writer.updateDownloadInfo(taskInfo);
                } else {
                    notifier.getDownloadInfoByTask(taskInfo.getDownloadId(), taskInfo.getDownloadedBytes());
                }
            } else {
                if (writer != null) {
                    writer.updateDownloadInfo(taskInfo);
                } else {
                    notifier.getDownloadInfoByTask(downloadInfo.getDownloadId(), downloadedBytes);
                }
            }
            syncedBytes = downloadedBytes;

        }
    }

    /**
     * Reports the current offset to the given core.
     * A root segment reports through its first child.
     */
    private void reportProgress(DownloadCore progressCore) {
        if (progressCore == null) return;
        boolean isDbMode = progressCore instanceof SqliteDownloadCache;
        final DownloadCore writer;
        if (isDbMode) {
            writer = DownloadSettings.getProgressWriter(com.ss.android.socialbase.downloader.util.DownloadUtils2.isMultiProcessEnabled());
            if (writer == null) return;
        } else {
            writer = null;
        }
        com.ss.android.socialbase.downloader.ipc2.DownloadSegment reportTarget = downloadInfo.isRoot() ? downloadInfo.getFirstChild() : downloadInfo;
        if (reportTarget != null) {
            reportTarget.setCurrentOffset(downloadedBytes);
            if (isDbMode && writer != null) {
                writer.updateSegmentBytes(reportTarget.getDownloadId(), reportTarget.getChunkIndex(),
                        reportTarget.getChildIndex(), downloadedBytes);
            } else {
                progressCore.updateSegmentBytes(reportTarget.getDownloadId(), reportTarget.getChunkIndex(),
                        reportTarget.getChildIndex(), downloadedBytes);
            }
            if (reportTarget.isReadyToStart()) {
                boolean markedDone = false;
                if (reportTarget.isFinished()) {
                    long cap = reportTarget.getNextSiblingOffset();
                    if (cap > downloadedBytes) {
                        if (isDbMode && writer != null) {
                            writer.updateDownloadBytes(reportTarget.getDownloadId(), reportTarget.getChildIndex(), cap);
                        } else {
                            progressCore.updateDownloadBytes(reportTarget.getDownloadId(), reportTarget.getChildIndex(), cap);
                        }
                        markedDone = true;
                    }
                }
                if (!markedDone) {
                    if (isDbMode && writer != null) {
                        writer.updateDownloadBytes(reportTarget.getDownloadId(), reportTarget.getChildIndex(), downloadedBytes);
                    } else {
                        progressCore.updateDownloadBytes(reportTarget.getDownloadId(), reportTarget.getChildIndex(), downloadedBytes);
                    }
                }
            }
        } else if (downloadInfo.isRoot()) {
            if (isDbMode && writer != null) {
                writer.updateDownloadBytes(downloadInfo.getDownloadId(), downloadInfo.getChunkIndex(), downloadedBytes);
            } else {
                progressCore.updateDownloadBytes(downloadInfo.getDownloadId(), downloadInfo.getChunkIndex(), downloadedBytes);
            }
        }
    }
}
