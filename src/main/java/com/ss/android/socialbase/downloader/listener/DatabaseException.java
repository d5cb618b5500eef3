package com.ss.android.socialbase.downloader.listener;

import com.valdevan.games.free.merge.building.android.StringFog;

public class DatabaseException extends DownloadException {
    public DatabaseException() {
        // Fixed error code 1013; the parent's constructor is not shown, so the message handling is
        // not covered here.
        super(1013, StringFog.decrypt("XQ5PCFhaBFxGXlgPTxdPWV8I"));
    }
}
