package com.ss.android.download.api.common;

/**
 * The HTTP client setting that the library keeps for the host.
 */
public class HttpClient {

    public static class Builder {
        public HttpClient build() {
            return new HttpClient();
        }
    }
}
