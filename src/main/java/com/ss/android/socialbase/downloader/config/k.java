package com.ss.android.socialbase.downloader.config;

/**
 * Run state of a download task (l.c): a running, b paused, c cancelled, d failed, e already done,
 * f waiting for a delayed retry, g waiting for the host (space or new urls), h done under another
 * file name, i to be run again.
 */
public enum k {
    a, b, c, d, e, f, g, h, i
}
