package com.ss.android.socialbase.downloader.l;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.downloader.SegmentDownloader;
import com.ss.android.socialbase.downloader.impls.GetRequestConnector;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.ipc2.DownloadRequestBuilder;
import com.ss.android.socialbase.downloader.ipc2.DownloadSegment;
import com.ss.android.socialbase.downloader.listener.BaseException2;
import com.ss.android.socialbase.downloader.network.GetConnection;
import com.ss.android.socialbase.downloader.task.SpeedLimiter;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;

import java.io.IOException;

/**
 * One thread of a download read in segments: reads its segment (over the given connection, or a
 * ranged GET of its own), asks the task whether to read it again after an error, then takes the next
 * segment the task hands it, until none is left or it is paused or cancelled.
 */
public class b implements Runnable {
    private final DownloadRequestBuilder params;
    private final SpeedLimiter task;
    private final int threadIndex;
    private DownloadSegment segment;
    private GetConnection connection;
    private volatile SegmentDownloader downloader;
    private volatile boolean paused;
    private volatile boolean canceled;

    public b(DownloadSegment segment, DownloadRequestBuilder params, GetConnection connection, SpeedLimiter task) {
        this(segment, params, task);
        this.connection = connection;
    }

    public b(DownloadSegment segment, DownloadRequestBuilder params, SpeedLimiter task) {
        this.segment = segment;
        this.params = params;
        this.task = task;
        this.threadIndex = segment.getChunkIndex();
    }

    public void a() {
        paused = true;
        if (downloader != null) downloader.pause();
    }

    public void b() {
        canceled = true;
        if (downloader != null) downloader.cancel();
    }

    @Override
    public void run() {
        DownloadInfo info = params.getFinance();
        try {
            while (segment != null && !paused && !canceled) {
                if (!read(info)) break;
                segment = task.a(threadIndex);
            }
        } finally {
            task.a(this);
        }
    }

    /** Reads the segment, again as long as the task says so; false when the download stops. */
    private boolean read(DownloadInfo info) {
        for (; ; ) {
            try {
                if (connection == null) {
                    connection = new GetRequestConnector().openGetConnection(info.getMaxBytes(), info.getConnectionUrl(),
                            DownloadUtils2.appendRangeHeader(info.getExtraHeaders(), info.getETag(), segment));
                    if (connection == null) throw new BaseException2(1022, new IOException(StringFog.decrypt("")));
                    task.a(connection);
                }
                downloader = new SegmentDownloader(info, connection, segment, task);
                if (paused) downloader.pause();
                if (canceled) downloader.cancel();
                downloader.downloadLoop();
                return true;
            } catch (Throwable t) {
                if (paused || canceled) return false;
                BaseException2 e = t instanceof BaseException2 ? (BaseException2) t : new BaseException2(1045, t);
                if (info.getChunkCount() > 1 && info.isNeedChunkDowngrade() && !info.isChunkDowngradeRetryUsed()) {
                    task.c(e);
                    return false;
                }
                if (!task.a(e)) {
                    task.b(e);
                    return false;
                }
                // what was read went to the file and the segment's offset before the error: nothing to take back
                if (task.a(segment, e, 0) != com.ss.android.socialbase.downloader.e.g.b) return false;
            } finally {
                if (connection != null) connection.end();
                connection = null;
            }
        }
    }
}
