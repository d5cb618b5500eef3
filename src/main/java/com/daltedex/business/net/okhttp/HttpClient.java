package com.daltedex.business.net.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The business base's shared OkHttp client. */
public final class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
