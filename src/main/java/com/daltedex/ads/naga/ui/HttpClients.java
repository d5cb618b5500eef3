package com.daltedex.ads.naga.ui;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The one OkHttpClient the SDK makes its HTTP calls with. */
public final class HttpClients {
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private HttpClients() {
    }
}
