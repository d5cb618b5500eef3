package com.bytedance.sdk.openadsdk.download;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.h.g.b;
import com.bytedance.sdk.openadsdk.h.g.d;
import com.bytedance.sdk.openadsdk.executor.ExecutorManager;
import com.bytedance.sdk.openadsdk.executor.PriorityTask;
import com.bytedance.sdk.openadsdk.executor.TimedTask;
import com.bytedance.sdk.openadsdk.h.a.c;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class LocalProxyServer {

    private static volatile LocalProxyServer instance2;

    private final AtomicBoolean started;

    private volatile com.bytedance.sdk.openadsdk.h.b.c proxyConfig;
    private volatile c cacheConfig;
    private volatile c proxyHandler;

    private volatile FileInfo preloadItem;
    private volatile FileInfo currentItem;

    private volatile ServerSocket serverSocket;
    private volatile int localPort;

    private static final int NO_START = 0;
    private static final int STARTED = 1;
    private static final int INTERRUPTED = 2;
    private final AtomicInteger state = new AtomicInteger(NO_START);

    private LocalProxyServer() {
        started = new AtomicBoolean();
        requestsByType.put(0, new HashSet<>());
        requestsByType.put(1, new HashSet<>());
    }

    private final SparseArray<Set<SocketDownloadTask>> requestsByType = new SparseArray<>(2);
    private final SocketDownloadTask.Listener requestListener = new SocketDownloadTask.Listener() {

        @Override
        public void onTaskStart(SocketDownloadTask task) {
            synchronized (requestsByType) {
                Set<SocketDownloadTask> tasks = requestsByType.get(task.getType());
                if (tasks != null) {
                    tasks.add(task);
                }
            }
        }

        @Override
        public void onTaskEnd(SocketDownloadTask task) {
            if (SdkConfig.sDebug) {
                final String TAG = StringFog.decrypt("");
                Log.d(TAG, StringFog.decrypt("") + task);
            }

            int type = task.getType();

            synchronized (requestsByType) {
                Set<SocketDownloadTask> tasks = requestsByType.get(type);
                if (tasks != null) {
                    tasks.remove(task);
                }
            }
        }
    };

    boolean hasRequest(int type, String url) {
        if (url == null) {
            return false;
        }

        synchronized (requestsByType) {
            Set<SocketDownloadTask> tasks = requestsByType.get(type);
            if (tasks != null) {
                for (SocketDownloadTask task : tasks) {
                    if (task != null && url.equals(task.path)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static LocalProxyServer getInstance() {
        if (instance2 == null) {
            synchronized (LocalProxyServer.class) {
                if (instance2 == null) {
                    instance2 = new LocalProxyServer();
                }
            }
        }
        return instance2;
    }

    FileInfo getPreloadItem() {
        return preloadItem;
    }

    FileInfo getCurrentItem() {
        return currentItem;
    }

    void setProxyConfig(com.bytedance.sdk.openadsdk.h.b.c proxyConfig) {
        this.proxyConfig = proxyConfig;
    }

    void setCacheConfig(c cacheConfig) {
        this.cacheConfig = cacheConfig;
    }

    public String buildProxyUrl(boolean isAdVideo,
                                boolean skipUrlPacking,
                                String mainUrl,
                                String... backupUrls) {
        if (backupUrls == null || backupUrls.length == 0) {
            reportError(StringFog.decrypt(""), StringFog.decrypt(""));
            return null;
        }

        if (TextUtils.isEmpty(mainUrl)) {
            reportError(StringFog.decrypt(""), StringFog.decrypt(""));
            return backupUrls[0];
        }

        if (proxyConfig == null) {
            reportError(StringFog.decrypt(""), StringFog.decrypt(""));
            return backupUrls[0];
        }

        if ((isAdVideo ? proxyHandler : cacheConfig) == null) {
            reportError(StringFog.decrypt(""), StringFog.decrypt(""));
            return backupUrls[0];
        }
        int state = this.state.get();
        if (state != STARTED) {
            reportError(StringFog.decrypt(""),
                    StringFog.decrypt("") + state);
            return backupUrls[0];
        }

        List<String> httpUrls = d.a(backupUrls);
        if (httpUrls == null) {
            reportError(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return backupUrls[0];
        }

        String uri = skipUrlPacking ? mainUrl : b.a(mainUrl);
        String buildUrl = ProxyRequestInfo.buildUrl(mainUrl, uri, httpUrls);
        if (buildUrl == null) {
            reportError(StringFog.decrypt(""), StringFog.decrypt(""));
            return backupUrls[0];
        }

        if (isAdVideo) {
            return StringFog.decrypt("") + localPort + StringFog.decrypt("") + "1"
                    + StringFog.decrypt("") + buildUrl;
        } else {
            return StringFog.decrypt("") + localPort + StringFog.decrypt("") + buildUrl;
        }
    }

    public void start2() {
        if (started.compareAndSet(false, true)) {
            new Thread(serverRunnable).start();
        }
    }

    private final Runnable serverRunnable = new Runnable() {
        @Override
        public void run() {
            final String TAG = StringFog.decrypt("");
            try {
                serverSocket = new ServerSocket(0, 50, InetAddress.getByName(StringFog.decrypt("")));
            } catch (IOException e) {
                if (SdkConfig.sDebug) {
                    Log.e(TAG, StringFog.decrypt("")
                            + Log.getStackTraceString(e));
                }
                reportError(StringFog.decrypt(""), Log.getStackTraceString(e));
                LocalProxyServer.this.stop();
                return;
            }

            localPort = serverSocket.getLocalPort();
            if (localPort == -1) {
                reportError(StringFog.decrypt(""), "");
                LocalProxyServer.this.stop();
                return;
            }

            LocalProxySelector.install(StringFog.decrypt(""), localPort);

            if (!pingServer()) {
                return;
            }

            if (!state.compareAndSet(NO_START, STARTED)) {
                return;
            }

            if (SdkConfig.sDebug) {
                Log.i(TAG, StringFog.decrypt(""));
            }

            int retryCount = 0;
            try {
                while (state.get() == STARTED) {
                    Socket client;
                    try {
                        client = serverSocket.accept();
                    } catch (IOException e) {
                        e.printStackTrace();

                        reportError(StringFog.decrypt(""), Log.getStackTraceString(e));

                        // 出现异常会尝试重试 3 次，3 次后退出。
                        retryCount++;
                        if (retryCount > 3) {
                            break;
                        }
                        continue;
                    }

                    com.bytedance.sdk.openadsdk.h.b.c proxyConfig = LocalProxyServer.this.proxyConfig;
                    if (proxyConfig != null) {
                        SocketDownloadTask task = new SocketDownloadTask.Builder()
                                .setCache(proxyConfig)
                                .setSocket(client)
                                .setListener(requestListener)
                                .build();
                        ExecutorManager.getInstance().postHighPriority(task, 10);
                    } else {
                        d.a(client);
                    }
                }
            } catch (Throwable throwable) {
                String stackTraceString = Log.getStackTraceString(throwable);
                Log.e(TAG, StringFog.decrypt("") + stackTraceString);
                reportError(StringFog.decrypt(""), stackTraceString);
            }
            if (SdkConfig.sDebug) {
                Log.i(TAG, StringFog.decrypt(""));
            }
            LocalProxyServer.this.stop();
        }
    };

    private void stop() {
        if (state.compareAndSet(STARTED, INTERRUPTED) || state.compareAndSet(NO_START, INTERRUPTED)) {
            d.a(serverSocket);

            cancelRequests();
        }
    }

    private void cancelRequests() {
        ArrayList<SocketDownloadTask> allRequests = new ArrayList<>();

        synchronized (requestsByType) {
            int size = requestsByType.size();
            for (int i = 0; i < size; i++) {
                int key = requestsByType.keyAt(i);
                Set<SocketDownloadTask> tasks = requestsByType.get(key);
                if (tasks != null) {
                    allRequests.addAll(tasks);
                    tasks.clear();
                }
            }
        }

        for (SocketDownloadTask task : allRequests) {
            task.cancel();
        }
    }

    // 启动后先连接自身一次，确认本地服务能够正常应答。
    private boolean pingServer() {
        final PingTask pingTask = new PingTask(StringFog.decrypt(""), localPort);
        final TimedTask<Boolean> timedTask = new TimedTask<>(pingTask, 5, 1);
        ExecutorManager.getInstance().executeHighPriority(new PriorityTask() {
            @Override
            public void run() {
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                timedTask.run();
            }
        });

        acceptPing();

        final String TAG = StringFog.decrypt("");
        try {
            final Boolean success = timedTask.get();
            if (!success) {
                Log.e(TAG, StringFog.decrypt(""));
                reportError(StringFog.decrypt(""), "");
                LocalProxyServer.this.stop();
                return false;
            } else {
                if (SdkConfig.sDebug) {
                    Log.i(TAG, StringFog.decrypt(""));
                }
                return true;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            reportError(StringFog.decrypt(""), Log.getStackTraceString(throwable));
            LocalProxyServer.this.stop();
            return false;
        }
    }

    private void acceptPing() {
        Socket client = null;
        try {
            client = serverSocket.accept();
            client.setSoTimeout(2000);
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));

            if (StringFog.decrypt("").equals(in.readLine())) {
                OutputStream out = client.getOutputStream();
                out.write(StringFog.decrypt("").getBytes(d.a));
                out.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            reportError(StringFog.decrypt(""), Log.getStackTraceString(e));
        } finally {
            d.a(client);
        }
    }

    private static final class PingTask implements Callable<Boolean> {
        private final String pingProxy;
        private final int port;

        PingTask(String pingProxy, int port) {
            this.pingProxy = pingProxy;
            this.port = port;
        }

        @Override
        public Boolean call() throws Exception {
            return ping();
        }

        public Boolean ping() {
            Socket client = null;
            try {
                client = new Socket(this.pingProxy, port);
                client.setSoTimeout(2000);
                OutputStream out = client.getOutputStream();
                out.write(StringFog.decrypt("").getBytes(d.a));
                out.flush();

                final BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
                final String result = in.readLine();
                return StringFog.decrypt("").equals(result);
            } catch (Throwable error) {
                error.printStackTrace();
                reportError(StringFog.decrypt(""), Log.getStackTraceString(error));
            } finally {
                d.a(client);
            }
            return false;
        }
    }

    private static void reportError(String tag, String message) {
    }
}
