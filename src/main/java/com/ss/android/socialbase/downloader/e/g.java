package com.ss.android.socialbase.downloader.e;

/** What to do after a failed read: a stop, b read again. */
public enum g {
    a, b
}
