package com.daltedex.ads.naga.ui;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Locale;

public class ByteRangeResponder extends BaseResponder {

    public FileReadyCallback progressListener;
    /** Set while a client is served. */
    public volatile boolean active;
    /** The farthest offset a client has read from the cache. */
    public long lastReadOffset;
    public final HttpStreamSource cache;
    public final FileStorage request;

    public ByteRangeResponder(HttpStreamSource cache, FileStorage request) {
        super(cache, request);
        this.request = request;
        this.cache = cache;
    }

    public void writeResponse(CacheControl range, Socket socket) {
        try {
            OutputStream os = new BufferedOutputStream(socket.getOutputStream());
            String mime = cache.getContentType2();
            boolean mimeKnown = !TextUtils.isEmpty(mime);
            long length = request.isOpen() ? request.size() : cache.size();
            boolean lengthKnown = length >= 0;
            long contentLength = range.cacheable ? length - range.maxAgeSeconds : length;
            boolean hasContentRange = lengthKnown && range.cacheable;
            String headers = StringFog.decrypt(range.cacheable ? ""
                    : "") + StringFog.decrypt("");
            headers += lengthKnown ? String.format(Locale.US,
                    StringFog.decrypt(""), contentLength) : "";
            headers += hasContentRange ? String.format(Locale.US,
                    StringFog.decrypt(""),
                    range.maxAgeSeconds, length - 1, length) : "";
            headers += mimeKnown ? String.format(Locale.US,
                    StringFog.decrypt(""), mime) : "";
            headers += "\n";
            os.write(headers.getBytes(StringFog.decrypt("")));

            long offset = range.maxAgeSeconds;
            long cacheLen = cache.size();
            boolean cacheAvailable = cacheLen > 0;
            long downloaded = request.size();
            boolean seekable = !cacheAvailable ||
                    !range.cacheable ||
                    range.maxAgeSeconds <= downloaded + cacheLen * 0.2F;

            if (seekable) {
                byte[] read = new byte[8192];
                while (true) {
                    IoUtils.checkReadArgs(read, offset, 8192);
                    int readBytes;
                    if (offset < lastReadOffset) {
                        readBytes = 0;
                    } else {
                        lastReadOffset = offset;
                        while (!sink.isOpen() && sink.size() < 8192 + offset && !cancelled) {
                            startThread();
                            awaitNotify();
                            int error = errorCount.get();
                            if (error >= 1) {
                                errorCount.set(0);
                                throw new AdException2(StringFog.decrypt("") + error
                                        + StringFog.decrypt(""));
                            }
                        }
                        readBytes = sink.read(read, offset, 8192);
                        if (sink.isOpen() && progress != 100) {
                            progress = 100;
                            onProgress(100);
                        }
                    }
                    if (readBytes == -1) {
                        os.flush();
                        return;
                    }

                    os.write(read, 0, readBytes);
                    offset += readBytes;
                }
            } else {
                HttpStreamSource fileSource = new HttpStreamSource(cache);
                try {
                    fileSource.seek((int) offset);
                    byte[] read = new byte[8192];
                    while (true) {
                        int readBytes = fileSource.write(read);
                        if (readBytes == -1) {
                            break;
                        }
                        os.write(read, 0, readBytes);
                    }
                    os.flush();
                } finally {
                    fileSource.close();
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }

    @Override
    public void onProgress(int progress) {
        FileReadyCallback progressListener = this.progressListener;
        if (progressListener != null) {
            progressListener.onFileReady(request.file, cache.metadata.url, progress);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
