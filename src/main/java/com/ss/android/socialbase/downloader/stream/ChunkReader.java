package com.ss.android.socialbase.downloader.stream;

import java.io.IOException;

/** Reads a response body piece by piece; each piece goes back through recycle once written. */
public interface ChunkReader {
    ChunkBuffer read() throws IOException;

    void recycle(ChunkBuffer buffer);

    void close();
}
