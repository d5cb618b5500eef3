package com.bytedance.sdk.openadsdk.download;

import com.bytedance.sdk.openadsdk.h.g.d;

import java.io.File;
import java.io.RandomAccessFile;

/** A cache file opened for random access; every failure comes out as a StreamException. */
class FileStream {
    private final RandomAccessFile file;

    FileStream(File path, String mode) throws StreamException {
        try {
            file = new RandomAccessFile(path, mode);
        } catch (Exception error) {
            throw new StreamException(error);
        }
    }

    void seek(long position) throws StreamException {
        try {
            file.seek(position);
        } catch (Exception error) {
            throw new StreamException(error);
        }
    }

    int read(byte[] buffer) throws StreamException {
        try {
            return file.read(buffer);
        } catch (Exception error) {
            throw new StreamException(error);
        }
    }

    void write(byte[] buffer, int offset, int count) throws StreamException {
        try {
            file.write(buffer, offset, count);
        } catch (Exception error) {
            throw new StreamException(error);
        }
    }

    void close() {
        d.a(file);
    }

    static class StreamException extends Exception {
        StreamException(Throwable cause) {
            super(cause);
        }
    }
}
