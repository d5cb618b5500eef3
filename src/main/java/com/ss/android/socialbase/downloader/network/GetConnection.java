package com.ss.android.socialbase.downloader.network;

import java.io.IOException;
import java.io.InputStream;

/** An open GET request: the body stream, headers and status; end() releases it. */
public interface GetConnection extends HeadConnection {
    InputStream getInputStream() throws IOException;

    void end();
}
