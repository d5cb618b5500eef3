package com.ss.android.socialbase.downloader.network;

/** How serious a connection error is, for the retry policy. */
public enum ErrorType {
    NONE, LOW, MEDIUM, HIGH
}
