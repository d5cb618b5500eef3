package com.ss.android.socialbase.downloader.network;

import java.io.IOException;

/** An open HEAD request; as an HttpResponse2 its headers and status read the same values. */
public interface HeadConnection extends HttpResponse2 {
    @Override
    String getResponseHeaderField(String name);

    int getResponseCode() throws IOException;

    void cancel();

    @Override
    default String getHeader(String name) {
        return getResponseHeaderField(name);
    }

    @Override
    default int getStatusCode() throws IOException {
        return getResponseCode();
    }

    @Override
    default void disconnect() {
        cancel();
    }
}
