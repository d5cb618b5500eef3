package com.ss.android.socialbase.downloader.database;

/** Told when the download cache has been loaded from the database. */
public interface StatementSet {
    void onLoaded();
}
