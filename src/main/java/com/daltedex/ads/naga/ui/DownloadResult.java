package com.daltedex.ads.naga.ui;

import android.content.pm.PackageInfo;

import java.io.File;

/** Outcome of an app download: the file (and the APK's package info), or why it failed. */
public class DownloadResult {
    public final boolean success;
    public final File file;
    public final PackageInfo packageInfo;
    public final DownloadStatus status;
    public final long totalBytes;
    public final long currentBytes;

    public DownloadResult(boolean success, File file, PackageInfo packageInfo, DownloadStatus status, long totalBytes, long currentBytes) {
        this.success = success;
        this.file = file;
        this.packageInfo = packageInfo;
        this.status = status;
        this.totalBytes = totalBytes;
        this.currentBytes = currentBytes;
    }

    public static DownloadResult success(File file, PackageInfo packageInfo) {
        long length = file != null ? file.length() : 0;
        return new DownloadResult(true, file, packageInfo, null, length, length);
    }

    public static DownloadResult fail(DownloadStatus status) {
        return new DownloadResult(false, null, null, status, 0, 0);
    }

    /** Why a download failed; the first nine map to the download error codes in order. */
    public enum DownloadStatus {
        INVALID_URL("invalid url"),
        NO_NETWORK("no network"),
        FAILED("download failed"),
        FILE_MISSING("file missing"),
        STORAGE_FULL("storage full"),
        TIMEOUT("timeout"),
        CANCELLED("cancelled"),
        INVALID_APK("invalid apk"),
        MOVE_FAILED("move failed"),
        INCOMPLETE("incomplete"),
        NOT_FOUND("not found"),
        QUERY_ERROR("query error"),
        NO_SERVICE("no download service"),
        RETRY("retry");

        public String description;

        DownloadStatus(String description) {
            this.description = description;
        }
    }
}
