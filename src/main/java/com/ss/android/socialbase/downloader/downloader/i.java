package com.ss.android.socialbase.downloader.downloader;

/** Picks how many segments (threads) a download of the given length is read in. */
public interface i {
    int a(long contentLength);

    /** One segment, and one more for each 10 MiB, at most three. */
    i DEFAULT = contentLength -> contentLength <= 0 ? 1 : (int) Math.min(3, 1 + contentLength / (10 * 1048576L));
}
