package com.ss.android.socialbase.downloader.task;

import com.ss.android.socialbase.downloader.ipc2.DownloadSegment;
import com.ss.android.socialbase.downloader.listener.BaseException2;
import com.ss.android.socialbase.downloader.network.HttpResponse2;

/**
 * What the download task (l.c) offers the segment readers it runs (SegmentDownloader, l.b): the bytes
 * they read, their responses and errors, and the next segment for a free thread.
 */
public interface SpeedLimiter {
    /** Counts the bytes read; true when what was written should be synced now. */
    boolean consume(long bytes) throws BaseException2;

    /** A segment runnable has ended. */
    void a(com.ss.android.socialbase.downloader.l.b task);

    /** Whether the error may be retried. */
    boolean a(BaseException2 e);

    /** The download fails with the error. */
    void b(BaseException2 e);

    /** The download is run again from the start in one segment. */
    void c(BaseException2 e);

    /** The segments stop and the download is run again. */
    void a(BaseException2 e, boolean isNeedRetry);

    /** A segment's read failed: whether (b) or not (a) to read it again. */
    com.ss.android.socialbase.downloader.e.g a(DownloadSegment segment, BaseException2 e, long alreadyDownloadBytes);

    /** The download's read failed: whether (b) or not (a) to read it again. */
    com.ss.android.socialbase.downloader.e.g a(BaseException2 e, long alreadyDownloadBytes);

    /** The next segment for the thread of the given index, or null. */
    DownloadSegment a(int threadIndex);

    /** A segment's response came in. */
    void a(HttpResponse2 response);
}
