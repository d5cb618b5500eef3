package com.ss.android.socialbase.downloader.i.a;

import com.ss.android.socialbase.downloader.connection.ConnectionResponse;
import com.ss.android.socialbase.downloader.ipc2.DownloadHeader;
import com.ss.android.socialbase.downloader.network.GetConnection;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Responses and connections opened ahead of a download, by url: a download takes (and so removes) the
 * one for its url. Nothing in this code opens any ahead, so both stay empty.
 */
public class a {
    private static final a INSTANCE = new a();
    private final Map<String, ConnectionResponse> responses = new ConcurrentHashMap<>();
    private final Map<String, GetConnection> connections = new ConcurrentHashMap<>();

    public static a a() {
        return INSTANCE;
    }

    public ConnectionResponse a(String url, List<DownloadHeader> requestHeaders) {
        return responses.remove(url);
    }

    public GetConnection b(String url, List<DownloadHeader> requestHeaders) {
        return connections.remove(url);
    }
}
