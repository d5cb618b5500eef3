package com.ss.android.socialbase.downloader.connection;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.ipc2.DownloadHeader;
import com.ss.android.socialbase.downloader.network.HttpResponse2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConnectionResponse implements HttpResponse2 {

    protected Object lock;
    private static final ArrayList<String> headerNames = new ArrayList<>(6);

    static {
        headerNames.add(StringFog.decrypt(""));
        headerNames.add(StringFog.decrypt(""));
        headerNames.add(StringFog.decrypt(""));
        headerNames.add(StringFog.decrypt(""));
        headerNames.add(StringFog.decrypt(""));
        headerNames.add(StringFog.decrypt(""));
    }

    private boolean fromCache;

    private boolean waiting;

    private long timestamp;

    private HttpResponse2 delegate;

    protected List<DownloadHeader> chunks;

    public void waitForData() throws InterruptedException {

        synchronized (lock) {
            if (waiting && headers == null) {
                lock.wait();
            }
        }
    }

    private int statusCode;

    private Map<String, String> headers;

    @Override
    public String getHeader(String name) {

        if (headers != null) {
            return headers.get(name);
        }

        if (delegate != null) {
            return delegate.getHeader(name);
        }

        return null;
    }

    @Override
    public int getStatusCode() throws IOException {
        return statusCode;
    }

    @Override
    public void disconnect() {
        if (delegate != null) {
            delegate.disconnect();
        }
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isExpired() {
        return (System.currentTimeMillis() - timestamp) < NetworkSettings.cacheExpiry;
    }

    public List<DownloadHeader> getChunks() {
        return chunks;
    }

}
