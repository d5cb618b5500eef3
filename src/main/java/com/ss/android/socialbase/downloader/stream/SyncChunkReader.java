package com.ss.android.socialbase.downloader.stream;

import java.io.IOException;
import java.io.InputStream;

/** Reads the body on the caller's thread into one reused buffer. */
public class SyncChunkReader implements ChunkReader {
    private final InputStream in;
    private final ChunkBuffer buffer;

    public SyncChunkReader(InputStream in, int bufferSize) {
        this.in = in;
        this.buffer = new ChunkBuffer(bufferSize);
    }

    @Override
    public ChunkBuffer read() throws IOException {
        buffer.size = in.read(buffer.data);
        return buffer;
    }

    @Override
    public void recycle(ChunkBuffer buffer) {
    }

    @Override
    public void close() {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}
