package com.bytedance.sdk.adnet.core;

import java.util.Map;

/** The raw outcome of one HTTP exchange. */
public class HttpResult {
    public final int statusCode;
    public final Map<String, String> headers;
    public final byte[] body;

    public HttpResult(int statusCode, Map<String, String> headers, byte[] body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }
}
