package com.daltedex.ads.naga.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves requests for a single URL through a shared cached connection.
 */
public final class VideoProxy {
    public boolean serving;
    public final AtomicInteger clientCount = new AtomicInteger(0);
    public final String url;
    public final ProxyConfig config;
    public final List<FileReadyCallback> listeners = new CopyOnWriteArrayList<>();
    public final FileReadyCallback handler;

    public volatile ByteRangeResponder proxyConnection;

    public VideoProxy(String url, ProxyConfig config) {
        this.url = NagaUtils.checkNotNull(url);
        this.config = NagaUtils.checkNotNull(config);
        handler = new ProgressHandler(url, listeners);
    }

    public void serve(CacheControl request, Socket socket) {
        ensureConnection();
        try {
            serving = true;
            proxyConnection.active = true;
            proxyConnection.writeResponse(request, socket);
        } finally {
            release();
        }
    }

    public final synchronized void ensureConnection() {
        if (proxyConnection == null) {
            HttpStreamSource source = new HttpStreamSource(url, config.sourceStore, config.sourceOptions);
            String fileName = config.fileNameGenerator.generate(url);
            File file = new File(config.cacheDir, fileName);
            FileStorage storage = new FileStorage(file, config.cleaner);
            ByteRangeResponder connection = new ByteRangeResponder(source, storage);
            connection.progressListener = handler;
            proxyConnection = connection;
            // The count is raised only when a new connection is created.
            clientCount.incrementAndGet();
        }
    }

    public final synchronized void release() {
        if (clientCount.decrementAndGet() <= 0 && proxyConnection != null) {
            proxyConnection.cancel();
            proxyConnection = null;
        }
    }

    public static final class ProgressHandler extends Handler implements FileReadyCallback {
        public final String url;
        public final List<FileReadyCallback> listeners;

        public ProgressHandler(String url, List<FileReadyCallback> listeners) {
            super(Looper.getMainLooper());
            this.url = url;
            this.listeners = listeners;
        }

        @Override
        public void onFileReady(File file, String url, int progress) {
            Message message = obtainMessage();
            message.arg1 = progress;
            message.obj = file;
            sendMessage(message);
        }

        @Override
        public void handleMessage(Message message) {
            for (FileReadyCallback listener : listeners) {
                listener.onFileReady((File) message.obj, url, message.arg1);
            }
        }
    }
}
