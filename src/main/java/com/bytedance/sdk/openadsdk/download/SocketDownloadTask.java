package com.bytedance.sdk.openadsdk.download;

import android.os.SystemClock;
import android.util.Log;

import com.bytedance.sdk.adnet.err.AdNetException;
import com.bytedance.sdk.adnet.err.VAdError;
import com.bytedance.sdk.openadsdk.h.g.d;
import com.bytedance.sdk.openadsdk.h.l;
import com.bytedance.sdk.openadsdk.download.exception.ChunkException;
import com.bytedance.sdk.openadsdk.download.exception.RetryableException;
import com.bytedance.sdk.openadsdk.download.exception.TaskException;
import com.bytedance.sdk.openadsdk.download.exception.WriteException;
import com.bytedance.sdk.openadsdk.download.net.NetResponse;
import com.bytedance.sdk.openadsdk.executor.ExecutorManager;
import com.bytedance.sdk.openadsdk.executor.PriorityTask;
import com.bytedance.sdk.openadsdk.executor.TimedTask;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

class SocketDownloadTask extends DownloadTask {

    private final Socket socket;
    private final Listener listener;
    private final PreloadManager statsRecorder;

    private volatile ChunkTask task;
    private volatile boolean rangeSupported = true;

    SocketDownloadTask(Builder builder) {
        super(builder.info, builder.cache);
        socket = builder.socket;
        listener = builder.listener;
        statsRecorder = PreloadManager.getInstance();
    }

    private BodyWriter openConnection() {
        try {
            requestInfo = ProxyRequestInfo.parse(socket.getInputStream());
            OutputStream output = socket.getOutputStream();
            com.bytedance.sdk.openadsdk.h.a.a info;
            if (requestInfo.params.rangeFlag == 1) {
                info = SdkConfig.sFileCache;
            } else {
                info = SdkConfig.sCacheConfig;
            }
            if (info == null) {
                if (SdkConfig.sDebug) {
                    Log.e(StringFog.decrypt(""), StringFog.decrypt(""));
                }
                return null;
            }
            this.info = info;
            host = requestInfo.params.host;
            path = requestInfo.params.path;
            selector = new l(requestInfo.params.segments);
            headers = requestInfo.headers;
            if (SdkConfig.sDebug) {
                Log.i(StringFog.decrypt(""),
                        StringFog.decrypt("") + requestInfo.toString());
            }
            return new BodyWriter(output, requestInfo.params.startIndex);
        } catch (IOException error) {
            d.a(socket);
            if (SdkConfig.sDebug) {
                Log.e(StringFog.decrypt(""), Log.getStackTraceString(error));
            }
            reportError(info == null ? null : isCacheHit(), host, error);
        } catch (ProxyRequestInfo.ProxyParseException error) {
            d.a(socket);
            if (SdkConfig.sDebug) {
                Log.e(StringFog.decrypt(""), Log.getStackTraceString(error));
            }
            reportError(info == null ? null : isCacheHit(), host, error);
        }
        return null;
    }

    @Override
    public void run() {
        BodyWriter writer = openConnection();
        if (writer == null) {
            return;
        }
        if (listener != null) {
            listener.onTaskStart(this);
        }
        info.a(path);
        if (SdkConfig.sPolicy != 0) {
            com.bytedance.sdk.openadsdk.h.b.a entry = cache.a(path, requestInfo.params.rangeFlag);
            if (entry == null || info.c(path).length() < entry.c) {
                statsRecorder.onPreloadKeyChanged(isCacheHit(), path);
            }
        }
        try {
            downloadWithRetry(writer);
        } catch (TaskException err) {
            if (SdkConfig.sDebug) {
                Log.e(StringFog.decrypt(""), Log.getStackTraceString(err));
            }
        } catch (VAdError err) {
            err.printStackTrace();
        } catch (Throwable error) {
            if (SdkConfig.sDebug) {
                Log.e(StringFog.decrypt(""), Log.getStackTraceString(error));
            }
        }
        info.b(path);
        statsRecorder.onPreloadKeyChanged(isCacheHit(), null);
        release();
        d.a(socket);
        if (listener != null) {
            listener.onTaskEnd(this);
        }
    }

    private boolean downloadWithRetry(BodyWriter writer) throws TaskException, VAdError {
        while (selector.a()) {
            checkCancelled();
            l.a candidate = selector.b();
            try {
                downloadByMethod(writer, candidate);
                return true;
            } catch (RetryableException error) {
                candidate.a();
                reportError(isCacheHit(), host, error);
            } catch (IOException error) {
                if (error instanceof SocketTimeoutException) {
                    candidate.b();
                }
                if (shouldRetry()) {
                    if (SdkConfig.sDebug) {
                        if (StringFog.decrypt("").equalsIgnoreCase(error.getMessage())) {
                            Log.w(StringFog.decrypt(""),
                                    StringFog.decrypt(""));
                        } else {
                            Log.e(StringFog.decrypt(""), Log.getStackTraceString(error));
                        }
                    }
                } else {
                    reportError(isCacheHit(), host, error);
                }
            } catch (WriteException error) {
                if (SdkConfig.sDebug) {
                    Log.e(StringFog.decrypt(""), Log.getStackTraceString(error));
                }
                return true;
            } catch (FileStream.StreamException error) {
                if (SdkConfig.sDebug) {
                    Log.e(StringFog.decrypt(""), Log.getStackTraceString(error));
                }
                rangeSupported = false;
                reportError(isCacheHit(), host, error);
            } catch (ChunkException error) {
                if (SdkConfig.sDebug) {
                    Log.e(StringFog.decrypt(""), Log.getStackTraceString(error));
                }
                return false;
            } catch (AdNetException error) {
                if (SdkConfig.sDebug) {
                    Log.e(StringFog.decrypt(""), Log.getStackTraceString(error));
                }
            } catch (Exception error) {
                if (SdkConfig.sDebug) {
                    Log.e(StringFog.decrypt(""), Log.getStackTraceString(error));
                }
            }
        }
        return false;
    }

    private void downloadByMethod(BodyWriter writer, l.a candidate) throws
            WriteException, IOException, FileStream.StreamException, TaskException, ChunkException, VAdError {
        if (StringFog.decrypt("").equalsIgnoreCase(requestInfo.requestLine.method)) {
            downloadWhole(writer, candidate);
        } else {
            downloadResumable(writer, candidate);
        }
    }

    private void downloadWhole(BodyWriter writer, l.a candidate) throws
            IOException, WriteException, VAdError {
        byte[] bytes = fetchBytes(cache.a(path, requestInfo.params.rangeFlag), writer, candidate);
        if (bytes == null) {
            return;
        }
        writer.writeOnce(bytes, 0, bytes.length);
    }

    private void downloadResumable(BodyWriter writer, l.a candidate) throws
            FileStream.StreamException, WriteException, IOException, TaskException, ChunkException, VAdError {
        if (rangeSupported) {
            File file = info.c(path);
            long fileLength = file.length();
            com.bytedance.sdk.openadsdk.h.b.a entry = cache.a(path, requestInfo.params.rangeFlag);
            int rangeFrom = writer.getOffset();
            int diff = (int) (fileLength - writer.getOffset());
            int total = entry == null ? -1 : entry.c;
            if (fileLength > writer.getOffset()) {
                if (SdkConfig.sDebug) {
                    Log.i(StringFog.decrypt(""),
                            StringFog.decrypt("") + (fileLength - writer.getOffset()));
                }
                reportRange(true, diff, total, (int) fileLength, rangeFrom);
                downloadToFile(entry, file, writer, candidate);
                return;
            }
            reportRange(false, diff, total, (int) fileLength, rangeFrom);
        } else {
            reportRange(false, 0, 0, 0, writer.getOffset());
        }
        downloadStream(writer, candidate);
    }

    private byte[] fetchBytes(com.bytedance.sdk.openadsdk.h.b.a entry, BodyWriter writer, l.a candidate) throws
            IOException, VAdError {
        if (entry != null) {
            if (SdkConfig.sDebug) {
                Log.i(StringFog.decrypt(""), StringFog.decrypt(""));
            }
            return d.a(entry, writer.getOffset()).getBytes(d.a);
        }
        NetResponse response = sendRequest(candidate, 0, -1, StringFog.decrypt(""));
        if (response == null) {
            return null;
        }
        try {
            String err = d.a(response, false, false);
            if (err != null) {
                throw new RetryableException(err + StringFog.decrypt("") + host
                        + StringFog.decrypt("") + candidate);
            }
            entry = d.a(response, cache, path, requestInfo.params.rangeFlag);
            if (SdkConfig.sDebug) {
                Log.w(StringFog.decrypt(""),
                        StringFog.decrypt(""));
            }
            return d.a(entry, writer.getOffset()).getBytes(d.a);
        } finally {
            d.a(response.getContent());
        }
    }

    private void downloadToFile(com.bytedance.sdk.openadsdk.h.b.a entry, File file, BodyWriter output, l.a candidate) throws
            IOException, WriteException, FileStream.StreamException, TaskException, ChunkException, VAdError {
        if (!output.isWritten()) {
            byte[] head = fetchBytes(entry, output, candidate);
            checkCancelled();
            if (head == null) {
                return;
            }
            output.writeOnce(head, 0, head.length);
        }
        if (entry == null) {
            entry = cache.a(path, requestInfo.params.rangeFlag);
            if (entry == null) {
                if (SdkConfig.sDebug) {
                    Log.e(StringFog.decrypt(""),
                            StringFog.decrypt(""));
                }
                fetchBytes(null, output, candidate);
                entry = cache.a(path, requestInfo.params.rangeFlag);
                if (entry == null) {
                    throw new RetryableException(StringFog.decrypt("")
                            + host + StringFog.decrypt("") + candidate);
                }
            }
        }
        TimedTask preloadTask = null;
        if (file.length() < entry.c) {
            ChunkTask current = task;
            if (current == null || current.isDone() || current.isStopped()) {
                final ChunkTask chunkTask = task = new ChunkTask.PreloadTaskBuilder()
                        .cache(info)
                        .cacheConfig(cache)
                        .url(host)
                        .cacheKey(path)
                        .urls(new l(candidate.a))
                        .headers(headers)
                        .requestInfo(requestInfo)
                        .listener(new ChunkTask.TaskListener() {
                            @Override
                            public void onChunkFinished(ChunkTask task) {
                                downloadedBytes.addAndGet(task.downloadedBytes.get());
                                downloadTime.addAndGet(task.downloadTime.get());
                                synchronized (task.lock) {
                                    task.lock.notifyAll();
                                }
                                if (task.isStopped()) {
                                    statsRecorder.onPreloadKeyChanged(isCacheHit(), null);
                                }
                            }
                        })
                        .build();
                preloadTask = new TimedTask<>(chunkTask, null, 10, 1);
                final TimedTask finalTask = preloadTask;
                ExecutorManager.getInstance().executeHighPriority(new PriorityTask() {
                    @Override
                    public void run() {
                        finalTask.run();
                    }
                });
                if (SdkConfig.sDebug) {
                    Log.e(StringFog.decrypt(""),
                            StringFog.decrypt(""));
                }
            }
        }
        byte[] buffer = new byte[8192];
        FileStream stream = null;
        try {
            stream = new FileStream(file, StringFog.decrypt(""));
            stream.seek(output.getOffset());
            int end;
            if (requestInfo.params.endIndex > 0) {
                end = Math.min(entry.c, requestInfo.params.endIndex);
            } else {
                end = entry.c;
            }
            while (output.getOffset() < end) {
                checkCancelled();
                int length = stream.read(buffer);
                if (length <= 0) {
                    ChunkTask tmp = task;
                    if (tmp != null) {
                        ChunkException exception = tmp.getError();
                        if (exception != null) {
                            throw exception;
                        }
                        FileStream.StreamException streamError = tmp.getStreamError();
                        if (streamError != null) {
                            throw streamError;
                        }
                    }
                    if (tmp != null && !tmp.isDone() && !tmp.isStopped()) {
                        checkCancelled();
                        // wait for the chunk task to append more data to the file
                        synchronized (tmp.lock) {
                            try {
                                tmp.lock.wait(1000);
                            } catch (InterruptedException error) {
                                error.printStackTrace();
                            }
                        }
                    } else {
                        if (SdkConfig.sDebug) {
                            Log.e(StringFog.decrypt(""),
                                    StringFog.decrypt(""));
                        }
                        throw new RetryableException(StringFog.decrypt("")
                                + host + StringFog.decrypt("") + candidate);
                    }
                } else {
                    output.write(buffer, 0, length);
                }
                checkCancelled();
            }
            if (SdkConfig.sDebug) {
                Log.i(StringFog.decrypt(""),
                        StringFog.decrypt("") + output.getOffset()
                        + StringFog.decrypt("") + end);
            }
            finishTransfer();
        } finally {
            if (stream != null) {
                stream.close();
            }
            if (preloadTask != null) {
                try {
                    preloadTask.get();
                } catch (Throwable error) {
                    error.printStackTrace();
                }
            }
        }
    }

    private void downloadStream(BodyWriter writer, l.a candidate) throws
            WriteException, IOException, TaskException, ChunkException, VAdError {
        cancelChunkTask();
        long begin = SystemClock.elapsedRealtime();
        int downloadedBytes = 0;
        int from = writer.getOffset();
        NetResponse response = sendRequest(candidate, from, requestInfo.params.endIndex, StringFog.decrypt(""));
        if (response == null) {
            return;
        }
        FileStream fileStream = null;
        try {
            String err = d.a(response, false, true);
            if (err != null) {
                throw new RetryableException(err + StringFog.decrypt("") + host
                        + StringFog.decrypt("") + candidate);
            }
            com.bytedance.sdk.openadsdk.h.b.a entry = cache.a(path, getRangeFlag());
            int total = d.a(response);
            if (entry != null && entry.c != total) {
                if (SdkConfig.sDebug) {
                    Log.e(StringFog.decrypt(""),
                            StringFog.decrypt("") + entry.c
                            + StringFog.decrypt("") + total
                            + StringFog.decrypt("") + path);
                }
                throw new ChunkException(StringFog.decrypt("")
                        + entry.c + StringFog.decrypt("") + total
                        + StringFog.decrypt("") + host
                        + StringFog.decrypt("") + candidate
                        + StringFog.decrypt("") + entry.a);
            }
            if (!writer.isWritten()) {
                String header = d.a(response, from);
                checkCancelled();
                byte[] bytes = header.getBytes(d.a);
                writer.writeOnce(bytes, 0, bytes.length);
            }
            checkCancelled();
            File file = info.c(path);
            if (rangeSupported && file != null && file.length() >= writer.getOffset()) {
                d.a(response, cache, path, requestInfo.params.rangeFlag);
                try {
                    fileStream = new FileStream(file, StringFog.decrypt(""));
                    fileStream.seek(writer.getOffset());
                } catch (FileStream.StreamException error) {
                    error.printStackTrace();
                    fileStream = null;
                }
                if (SdkConfig.sDebug) {
                    Log.i(StringFog.decrypt(""),
                            StringFog.decrypt("")
                            + file.length() + StringFog.decrypt("") + writer.getOffset());
                }
            } else if (SdkConfig.sDebug) {
                Log.w(StringFog.decrypt(""),
                        StringFog.decrypt("")
                        + (file == null ? -1 : file.length()) + StringFog.decrypt("") + writer.getOffset());
            }
            entry = cache.a(path, getRangeFlag());
            int len = entry == null ? 0 : entry.c;
            byte[] buffer = new byte[8192];
            InputStream input = response.getContent();
            int read;
            while ((read = input.read(buffer)) >= 0) {
                checkCancelled();
                if (read > 0) {
                    writer.write(buffer, 0, read);
                    downloadedBytes += read;
                    if (fileStream != null) {
                        try {
                            fileStream.write(buffer, 0, read);
                        } catch (Throwable error) {
                            fileStream.close();
                            if (SdkConfig.sDebug) {
                                Log.e(StringFog.decrypt(""),
                                        StringFog.decrypt("")
                                        + Log.getStackTraceString(error));
                            }
                            fileStream = null;
                        }
                    }
                    reportProgress(len, writer.getOffset());
                }
                checkCancelled();
            }
            if (SdkConfig.sDebug) {
                Log.i(StringFog.decrypt(""),
                        StringFog.decrypt(""));
            }
            finishTransfer();
        } finally {
            d.a(response.getContent());
            if (fileStream != null) {
                fileStream.close();
            }
            this.downloadedBytes.addAndGet(downloadedBytes);
            downloadTime.addAndGet(SystemClock.elapsedRealtime() - begin);
        }
    }

    @Override
    public void release() {
        super.release();
        cancelChunkTask();
    }

    private void cancelChunkTask() {
        ChunkTask tmp = task;
        task = null;
        if (tmp != null) {
            tmp.cancel();
        }
    }

    // no-op
    private void reportRange(boolean remote, int diff, int total, int offset, int rangeFrom) {
    }

    static final class Builder {
        com.bytedance.sdk.openadsdk.h.a.a info;
        Socket socket;
        com.bytedance.sdk.openadsdk.h.b.c cache;
        Listener listener;

        Builder setCache(com.bytedance.sdk.openadsdk.h.b.c cache) {
            if (cache == null) {
                throw new IllegalArgumentException(StringFog.decrypt(""));
            }
            this.cache = cache;
            return this;
        }

        Builder setSocket(Socket socket) {
            if (socket == null) {
                throw new IllegalArgumentException(StringFog.decrypt(""));
            }
            this.socket = socket;
            return this;
        }

        Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        SocketDownloadTask build() {
            if (cache == null || socket == null) {
                throw new IllegalArgumentException();
            }
            return new SocketDownloadTask(this);
        }
    }

    private static class BodyWriter {
        private final OutputStream out;
        private int offset;
        private boolean written;

        BodyWriter(OutputStream out, int offset) {
            this.out = out;
            this.offset = offset;
        }

        boolean isWritten() {
            return written;
        }

        void writeOnce(byte[] buffer, int offset, int count) throws WriteException {
            if (!written) {
                try {
                    out.write(buffer, offset, count);
                    written = true;
                } catch (IOException error) {
                    throw new WriteException(error);
                }
            }
        }

        void write(byte[] buffer, int offset, int count) throws WriteException {
            try {
                out.write(buffer, offset, count);
                this.offset += count;
            } catch (IOException error) {
                throw new WriteException(error);
            }
        }

        int getOffset() {
            return offset;
        }
    }

    public interface Listener {
        void onTaskStart(SocketDownloadTask task);

        void onTaskEnd(SocketDownloadTask task);
    }
}
