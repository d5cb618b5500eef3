package com.ss.android.socialbase.downloader.stream;

/** One piece of a response body: the bytes read and how many (-1 at the end of the stream). */
public class ChunkBuffer {
    public final byte[] data;
    public int size;

    public ChunkBuffer(int capacity) {
        this.data = new byte[capacity];
    }
}
