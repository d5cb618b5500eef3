package com.bytedance.sdk.adnet.core;

import java.io.InputStream;
import java.util.List;

/** A streamed HTTP response: status, headers and the body still to be read. */
public final class HttpResponse {
    private final int statusCode;
    private final List<Header> headers;
    private final InputStream content;

    public HttpResponse(int statusCode, List<Header> headers, InputStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.content = content;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public InputStream getContent() {
        return content;
    }
}
