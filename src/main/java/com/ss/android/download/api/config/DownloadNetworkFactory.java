package com.ss.android.download.api.config;

import java.util.Map;

/**
 * The host's HTTP client for the download library's own requests.
 */
public interface DownloadNetworkFactory {
    void execute(String method, String url, Map<String, Object> params, NetworkCallback callback);
}
