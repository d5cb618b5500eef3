package com.ss.android.download.api.config;

/**
 * Result of a request made through DownloadNetworkFactory.
 */
public interface NetworkCallback {
    void onResponse(String response);

    void onError(Throwable error);
}
