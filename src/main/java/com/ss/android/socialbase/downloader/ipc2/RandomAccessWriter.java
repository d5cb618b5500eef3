package com.ss.android.socialbase.downloader.ipc2;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.listener.BaseException2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes through a buffered stream on the file's descriptor, so the stream and the
 * RandomAccessFile share one file position.
 */
public class RandomAccessWriter {
    private RandomAccessFile file;
    private FileDescriptor fileDescriptor;
    private BufferedOutputStream output;

    public RandomAccessWriter(File file, int chunkLength) throws BaseException2 {
        try {
            this.file = new RandomAccessFile(file, StringFog.decrypt("SxY="));
            fileDescriptor = this.file.getFD();
            // A chunk length of 0 or less falls back to BufferedOutputStream's default buffer
            // size.
            if (chunkLength > 0) {
                // buffer size is clamped to 8 KB .. 128 KB
                int bufferSize = 0;
                // For example, a chunk of 4000 gets 8192, 200000 gets 131072, and 50000 is used as
                // is.
                if (chunkLength < 8192) {
                    bufferSize = 8192;
                } else if (chunkLength > 131072) {
                    bufferSize = 131072;
                } else {
                    bufferSize = chunkLength;
                }
                output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()), bufferSize);
            } else {
                output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
            }
        } catch (IOException e) {
            // Open failures are reported as code 1039.
            throw new BaseException2(1039, e);
        }
    }

    public void write(byte[] bArr, int offset, int remaining) throws IOException {
        output.write(bArr, offset, remaining);
    }

    /**
     * Flushes buffered bytes to the descriptor and then syncs it to storage, so data written
     * before a flush survives a crash.
     */
    public void flush() throws IOException {
        if (output != null) {
            output.flush();
        }
        if (fileDescriptor != null) {
            fileDescriptor.sync();
        }
    }

    public void close() throws IOException {
        // The file is closed before the stream, so bytes still in the buffer can fail to write;
        // call flush first.
        if (file != null) {
            file.close();
        }
        output.close();
    }

    /**
     * Call flush before seeking, because buffered bytes are written at the file position current
     * when they are flushed, not where write was called.
     */
    public void seek(long offset) throws IOException {
        file.seek(offset);
    }

    public void setLength(long length) throws IOException {
        file.setLength(length);
    }
}
