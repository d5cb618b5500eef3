package com.bytedance.sdk.openadsdk.download;

import com.bytedance.sdk.adnet.core.Header;
import com.bytedance.sdk.adnet.core.HttpResponse;
import com.bytedance.sdk.adnet.err.VAdError;
import com.bytedance.sdk.openadsdk.download.exception.TaskException;
import com.bytedance.sdk.openadsdk.download.net.ContentRange;
import com.bytedance.sdk.openadsdk.download.net.HttpNetResponse;
import com.bytedance.sdk.openadsdk.download.net.NetResponse;
import com.bytedance.sdk.openadsdk.h.g.d;
import com.bytedance.sdk.openadsdk.h.l;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** Base of the proxy's socket task and the preload chunk task: the file cache it fills, the record store, the
 * candidate urls (selector) and one HTTP request per attempt. */
abstract class DownloadTask implements Runnable {

    volatile com.bytedance.sdk.openadsdk.h.a.a info;
    final com.bytedance.sdk.openadsdk.h.b.c cache;
    volatile ProxyRequestInfo requestInfo;
    volatile String host;
    volatile String path;
    volatile l selector;
    volatile List<ProxyRequestInfo.HeaderLine> headers;

    final AtomicLong downloadedBytes = new AtomicLong();
    final AtomicLong downloadTime = new AtomicLong();

    private volatile boolean cancelled;
    private volatile boolean finished;

    DownloadTask(com.bytedance.sdk.openadsdk.h.a.a info, com.bytedance.sdk.openadsdk.h.b.c cache) {
        this.info = info;
        this.cache = cache;
    }

    int getRangeFlag() {
        ProxyRequestInfo request = requestInfo;
        return request == null ? 0 : request.params.rangeFlag;
    }

    int getType() {
        return getRangeFlag();
    }

    /** Whether the file belongs to the ad video cache. */
    boolean isCacheHit() {
        return getRangeFlag() == 1;
    }

    boolean isFinished() {
        return finished;
    }

    void checkCancelled() throws TaskException {
        if (cancelled) {
            throw new TaskException(String.valueOf(path));
        }
    }

    boolean shouldRetry() {
        return !cancelled && selector != null && selector.a();
    }

    public void cancel() {
        cancelled = true;
        release();
    }

    public void release() {
    }

    void finishTransfer() {
        finished = true;
    }

    void reportProgress(int length, int offset) {
    }

    void reportError(Boolean video, String url, Throwable error) {
    }

    NetResponse sendRequest(l.a candidate, int from, int to, String method) throws IOException, VAdError {
        List<ProxyRequestInfo.HeaderLine> sent = d.a(headers == null ? null : new ArrayList<>(headers));
        HttpURLConnection connection = (HttpURLConnection) new URL(candidate.a).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod(method);
        if (sent != null) {
            for (ProxyRequestInfo.HeaderLine line : sent) {
                connection.setRequestProperty(line.key, line.value);
            }
        }
        String range = d.a(from, to);
        if (range != null) {
            connection.setRequestProperty("Range", range);
        }
        int status = connection.getResponseCode();
        List<Header> received = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            if (entry.getKey() != null && !entry.getValue().isEmpty()) {
                received.add(new Header(entry.getKey(), entry.getValue().get(0)));
            }
        }
        InputStream content = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        return new HttpNetResponse(new HttpResponse(status, received, content), new ContentRange(candidate.a, sent));
    }
}
