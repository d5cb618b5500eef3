package com.ss.android.socialbase.downloader.task;

/** Told when a segment splits off a new range (its start offset and length). */
public interface ProgressListener {
    void onSplit(long offset, long length);
}
