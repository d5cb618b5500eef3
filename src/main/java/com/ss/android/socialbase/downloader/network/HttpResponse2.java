package com.ss.android.socialbase.downloader.network;

import java.io.IOException;

/** The answer to a request: its headers and status. */
public interface HttpResponse2 {
    String getHeader(String name);

    default String getResponseHeaderField(String name) {
        return getHeader(name);
    }

    int getStatusCode() throws IOException;

    void disconnect();
}
