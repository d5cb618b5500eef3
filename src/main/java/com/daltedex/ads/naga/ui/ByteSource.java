package com.daltedex.ads.naga.ui;

/**
 * Byte storage with write, positional read, size and lifecycle operations that can throw
 * AdException2.
 */
public interface ByteSource {

    /**
     * Writes {@code length} bytes of {@code buf}.
     */
    void write(byte[] buf, int length) throws AdException2;

    /**
     * Reads up to {@code length} bytes starting at {@code offset} into {@code buf}.
     *
     * @return the number of bytes read
     */
    int read(byte[] buf, long offset, int length) throws AdException2;

    boolean isOpen();

    void close() throws AdException2;

    long size() throws AdException2;

    void flush() throws AdException2;
}
