package com.bytedance.sdk.adnet.download.file;

import com.bytedance.sdk.adnet.core.NetResponse;

import java.io.File;

/** Told about a file download: a file already cached for the URL, where to save it, its progress and its end. */
public interface FileDownloadListener extends NetResponse.Listener<File> {
    File getCachedFile(String url);

    void onCached(String url, File file);

    File getDownloadFile(String url);

    void onProgress(long bytesRead, long totalBytes);

    void onErrorResponse(NetResponse<File> response);

    @Override
    default void onError(NetResponse<File> response) {
        onErrorResponse(response);
    }
}
