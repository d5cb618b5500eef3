package com.ss.android.socialbase.downloader.stream;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Reads the body on its own thread ahead of the writer, into a pool of buffers (as many as the
 * given concurrency): the writer takes filled buffers and gives them back through recycle.
 */
public class AsyncChunkReader implements ChunkReader {
    private final InputStream in;
    private final BlockingQueue<ChunkBuffer> free;
    private final BlockingQueue<ChunkBuffer> filled;
    private final Thread thread;
    private volatile IOException failure;
    private volatile boolean closed;

    public AsyncChunkReader(InputStream in, int bufferSize, int concurrency) {
        this.in = in;
        int count = Math.max(2, concurrency);
        free = new ArrayBlockingQueue<>(count);
        filled = new ArrayBlockingQueue<>(count + 1);
        for (int i = 0; i < count; i++) free.add(new ChunkBuffer(bufferSize));
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                fill();
            }
        }, "AsyncChunkReader");
        thread.start();
    }

    private void fill() {
        try {
            while (!closed) {
                ChunkBuffer buffer = free.take();
                buffer.size = in.read(buffer.data);
                filled.put(buffer);
                if (buffer.size == -1) return;
            }
        } catch (IOException e) {
            failure = e;
            ChunkBuffer end = new ChunkBuffer(0);
            end.size = -1;
            filled.offer(end);
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    public ChunkBuffer read() throws IOException {
        try {
            ChunkBuffer buffer = filled.take();
            if (failure != null) throw failure;
            return buffer;
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void recycle(ChunkBuffer buffer) {
        free.offer(buffer);
    }

    @Override
    public void close() {
        closed = true;
        thread.interrupt();
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}
