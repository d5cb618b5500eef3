package com.daltedex.ads.naga.ui;

import android.net.Uri;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ProxyServer {

    public final Object lock = new Object();

    public final ExecutorService executor;
    public final ProxyConfig config;
    public final int port;
    public final ServerSocket serverSocket;
    public final Thread thread;
    public final HostProbe pinger;
    public final Map<String, VideoProxy> sessions;

    public ProxyServer(ProxyConfig config) {
        this.executor = Executors.newFixedThreadPool(8);
        this.config = NagaUtils.checkNotNull(config);
        this.sessions = new ConcurrentHashMap<>();

        try {
            InetAddress inetAddress = InetAddress.getByName(StringFog.decrypt(""));
            serverSocket = new ServerSocket(0, 8, inetAddress);
            port = serverSocket.getLocalPort();
            ProxyOverrideSelector.install(StringFog.decrypt(""), port);
            CountDownLatch startSignal = new CountDownLatch(1);
            thread = new Thread(new AcceptTask(startSignal));
            thread.start();
            startSignal.await();
            pinger = new HostProbe(StringFog.decrypt(""), port);
            String msg = StringFog.decrypt("") + pingServer();
        } catch (IOException | InterruptedException e) {
            executor.shutdown();
            throw new IllegalStateException(StringFog.decrypt(""), e);
        }
    }

    public String getProxyUrl(String url) {
        if (isCached(url)) {
            File cacheFile = new File(config.cacheDir, config.fileNameGenerator.generate(url));
            deleteFile(cacheFile);
            return Uri.fromFile(cacheFile).toString();
        }

        if (pingServer()) {
            String encoded;
            try {
                encoded = URLEncoder.encode(url, StringFog.decrypt(""));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(StringFog.decrypt(""), e);
            }
            return String.format(Locale.US, StringFog.decrypt(""), StringFog.decrypt(""), port, encoded);
        }
        return url;
    }

    public final void deleteFile(File file) {
        CacheFileCleaner cleaner = (CacheFileCleaner) config.cleaner;
        cleaner.executor.submit(cleaner.new CleanTask(file));
    }

    public boolean isCached(String url) {
        String message = StringFog.decrypt("");
        if (url == null) {
            throw new NullPointerException(message);
        }
        File cacheFile = new File(config.cacheDir, config.fileNameGenerator.generate(url));
        return cacheFile.exists();
    }

    public final VideoProxy getSession(String cacheKey) {
        VideoProxy video;
        synchronized (lock) {
            video = sessions.get(cacheKey);
            if (video == null) {
                video = new VideoProxy(cacheKey, config);
                sessions.put(cacheKey, video);
            }
        }
        return video;
    }

    public final int getTotalRequests() {
        int totalRequests = 0;
        synchronized (lock) {
            for (VideoProxy session : sessions.values()) {
                totalRequests += session.clientCount.get();
            }
        }
        return totalRequests;
    }

    public final boolean pingServer() {
        int attempts = 0;
        int timeout = 70;
        while (attempts < 3) {
            try {
                if (pinger.executor.submit(pinger.new ConnectionCheckTask()).get(timeout, TimeUnit.MILLISECONDS)) {
                    return true;
                }
            } catch (TimeoutException e) {
                String msg = StringFog.decrypt("") + attempts
                        + StringFog.decrypt("") + timeout + StringFog.decrypt("");
            } catch (InterruptedException | ExecutionException e) {
            }
            attempts++;
            timeout *= 2;
        }
        // all attempts failed: report them together with the proxies chosen for the ping url
        List<Proxy> proxies;
        try {
            proxies = ProxySelector.getDefault().select(new URI(pinger.buildRequest()));
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        String error = String.format(Locale.US, StringFog.decrypt(""), attempts, timeout / 2, proxies);
        new AdException2(error);
        return false;
    }

    public final void closeSocket(Socket socket) {
        try {
            if (!socket.isClosed()) {
                socket.close();
            }
        } catch (IOException e) {
            new AdException2(StringFog.decrypt(""), e);
        }
    }

    public final class SocketHandler implements Runnable {

        public final Socket socket;

        public SocketHandler(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                CacheControl cache = CacheControl.parse(socket.getInputStream());
                String url = StringFog.decrypt("") + cache;
                String cacheKey = IoUtils.decode(cache.value);
                if (StringFog.decrypt("").equals(cacheKey)) {
                    pinger.writeGreeting(socket);
                } else {
                    VideoProxy session = getSession(cacheKey);
                    session.serve(cache, socket);
                }
            } catch (SocketException e) {
                // ignored
            } catch (AdException2 | IOException e) {
                new AdException2(StringFog.decrypt(""), e);
            } finally {
                closeSocket(socket);
                String msg = StringFog.decrypt("") + getTotalRequests();
            }
        }
    }

    public final class AcceptTask implements Runnable {
        public final CountDownLatch startSignal;

        public AcceptTask(CountDownLatch startSignal) {
            this.startSignal = startSignal;
        }

        @Override
        public void run() {
            startSignal.countDown();
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    Socket socket = serverSocket.accept();
                    String msg = StringFog.decrypt("") + socket;
                    executor.submit(new SocketHandler(socket));
                }
            } catch (IOException e) {
                new AdException2(StringFog.decrypt(""), e);
            }
        }
    }
}
