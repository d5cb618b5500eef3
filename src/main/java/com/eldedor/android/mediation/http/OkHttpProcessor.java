package com.eldedor.android.mediation.http;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Blocking GET requests to the config server. */
public final class OkHttpProcessor {
    private static volatile OkHttpProcessor instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public static OkHttpProcessor getInstance() {
        if (instance == null) {
            synchronized (OkHttpProcessor.class) {
                if (instance == null) instance = new OkHttpProcessor();
            }
        }
        return instance;
    }

    /** GETs url with params as query parameters; the caller closes the response. */
    public Response getSync(String url, Map<String, ?> params) throws IOException {
        HttpUrl base = url == null ? null : HttpUrl.parse(url);
        if (base == null) throw new IOException("no server address for " + url);
        HttpUrl.Builder builder = base.newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getValue() != null) builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return client.newCall(new Request.Builder().url(builder.build()).build()).execute();
    }
}
