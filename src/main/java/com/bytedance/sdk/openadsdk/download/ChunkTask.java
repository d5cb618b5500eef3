package com.bytedance.sdk.openadsdk.download;

import android.os.SystemClock;

import com.bytedance.sdk.adnet.err.VAdError;
import com.bytedance.sdk.openadsdk.download.exception.ChunkException;
import com.bytedance.sdk.openadsdk.download.exception.RetryableException;
import com.bytedance.sdk.openadsdk.download.exception.TaskException;
import com.bytedance.sdk.openadsdk.download.net.NetResponse;
import com.bytedance.sdk.openadsdk.h.g.d;
import com.bytedance.sdk.openadsdk.h.l;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.List;

/** Downloads a file (or its first maxSize bytes) into the file cache, appending to what is there; used by the
 * preload manager and, behind a proxy request, to fill the file the socket task streams from. */
class ChunkTask extends DownloadTask {

    final Object lock = new Object();
    final String key;
    final String url;
    final Object taskKey;
    private final int maxSize;
    private final TaskListener listener;

    private volatile boolean done;
    private volatile boolean stopped;
    private volatile ChunkException error;
    private volatile FileStream.StreamException streamError;

    private ChunkTask(PreloadTaskBuilder builder) {
        super(builder.info, builder.cache);
        url = builder.url;
        key = builder.key;
        host = builder.url;
        path = builder.key;
        selector = builder.selector;
        headers = builder.headers;
        requestInfo = builder.requestInfo;
        maxSize = builder.maxSize;
        listener = builder.listener;
        taskKey = builder.taskKey;
    }

    boolean isDone() {
        return done;
    }

    boolean isStopped() {
        return stopped;
    }

    ChunkException getError() {
        return error;
    }

    FileStream.StreamException getStreamError() {
        return streamError;
    }

    @Override
    public void run() {
        info.a(path);
        try {
            while (selector.a()) {
                checkCancelled();
                l.a candidate = selector.b();
                try {
                    download(candidate);
                    done = true;
                    break;
                } catch (RetryableException e) {
                    candidate.a();
                } catch (IOException e) {
                    if (e instanceof SocketTimeoutException) {
                        candidate.b();
                    }
                }
            }
        } catch (ChunkException e) {
            error = e;
        } catch (FileStream.StreamException e) {
            streamError = e;
        } catch (TaskException | VAdError e) {
            // cancelled or failed: stopped below
        } finally {
            stopped = !done;
            info.b(path);
            synchronized (lock) {
                lock.notifyAll();
            }
            if (listener != null) {
                listener.onChunkFinished(this);
                listener.onTaskRemoved(this);
            }
        }
    }

    private void download(l.a candidate) throws IOException, ChunkException, FileStream.StreamException,
            TaskException, VAdError {
        File file = info.c(path);
        int from = (int) file.length();
        int end = requestInfo != null && requestInfo.params.endIndex > 0 ? requestInfo.params.endIndex : maxSize;
        com.bytedance.sdk.openadsdk.h.b.a entry = cache.a(path, getRangeFlag());
        if (entry != null && from >= (end > 0 ? Math.min(end, entry.c) : entry.c)) {
            return;
        }
        long begin = SystemClock.elapsedRealtime();
        NetResponse response = sendRequest(candidate, from, end > 0 ? end - 1 : -1, "GET");
        try {
            String err = d.a(response, false, true);
            if (err != null) {
                throw new RetryableException(err + " " + candidate);
            }
            int total = d.a(response);
            if (entry != null && entry.c != total) {
                throw new ChunkException(entry.c + " != " + total + " " + path);
            }
            d.a(response, cache, path, getRangeFlag());
            FileStream out = new FileStream(file, "rw");
            try {
                out.seek(from);
                byte[] buffer = new byte[8192];
                InputStream input = response.getContent();
                int offset = from;
                int read;
                while ((read = input.read(buffer)) >= 0 && (end <= 0 || offset < end)) {
                    checkCancelled();
                    if (read > 0) {
                        out.write(buffer, 0, read);
                        offset += read;
                        downloadedBytes.addAndGet(read);
                        synchronized (lock) {
                            lock.notifyAll();
                        }
                    }
                }
            } finally {
                out.close();
                downloadTime.addAndGet(SystemClock.elapsedRealtime() - begin);
            }
        } finally {
            d.a(response.getContent());
        }
    }

    interface TaskListener {
        default void onTaskRemoved(ChunkTask task) {
        }

        default void onChunkFinished(ChunkTask task) {
        }
    }

    static final class PreloadTaskBuilder {
        com.bytedance.sdk.openadsdk.h.a.a info;
        com.bytedance.sdk.openadsdk.h.b.c cache;
        String url;
        String key;
        l selector;
        List<ProxyRequestInfo.HeaderLine> headers;
        ProxyRequestInfo requestInfo;
        int maxSize;
        TaskListener listener;
        Object taskKey;

        PreloadTaskBuilder cache(com.bytedance.sdk.openadsdk.h.a.a info) {
            this.info = info;
            return this;
        }

        PreloadTaskBuilder cacheConfig(com.bytedance.sdk.openadsdk.h.b.c cache) {
            this.cache = cache;
            return this;
        }

        PreloadTaskBuilder url(String url) {
            this.url = url;
            return this;
        }

        PreloadTaskBuilder cacheKey(String key) {
            this.key = key;
            return this;
        }

        PreloadTaskBuilder urls(l selector) {
            this.selector = selector;
            return this;
        }

        PreloadTaskBuilder headers(List<ProxyRequestInfo.HeaderLine> headers) {
            this.headers = headers;
            return this;
        }

        PreloadTaskBuilder requestInfo(ProxyRequestInfo requestInfo) {
            this.requestInfo = requestInfo;
            return this;
        }

        PreloadTaskBuilder maxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        PreloadTaskBuilder listener(TaskListener listener) {
            this.listener = listener;
            return this;
        }

        PreloadTaskBuilder taskKey(Object taskKey) {
            this.taskKey = taskKey;
            return this;
        }

        ChunkTask build() {
            if (info == null || cache == null || key == null || selector == null) {
                throw new IllegalArgumentException();
            }
            return new ChunkTask(this);
        }
    }
}
