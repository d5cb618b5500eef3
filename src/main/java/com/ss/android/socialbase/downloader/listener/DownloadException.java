package com.ss.android.socialbase.downloader.listener;

/** A download failure with its error code. */
public class DownloadException extends BaseException2 {
    public DownloadException(int code, String message) {
        super(code, message);
    }

    public DownloadException(int code, Throwable cause) {
        super(code, cause);
    }
}
