package com.ss.android.socialbase.downloader.downloader;

/** Makes a task id from its url and save path. */
public interface IdResolver {
    int generateTaskId(String url, String savePath);
}
