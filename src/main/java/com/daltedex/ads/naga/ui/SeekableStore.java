package com.daltedex.ads.naga.ui;

/** A source of bytes that can be opened at an offset and read in order (HttpStreamSource). */
public interface SeekableStore {
    long size() throws AdException2;

    void seek(long offset) throws AdException2;

    int write(byte[] buffer) throws AdException2;

    void close() throws AdException2;
}
