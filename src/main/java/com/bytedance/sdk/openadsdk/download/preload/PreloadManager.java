package com.bytedance.sdk.openadsdk.download.preload;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.download.LocalProxyServer;
import com.bytedance.sdk.openadsdk.download.SdkConfig;
import com.bytedance.sdk.openadsdk.h.g.a;
import com.bytedance.sdk.openadsdk.h.g.d;
import com.bytedance.sdk.openadsdk.h.a.c;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class PreloadManager {

    public static final boolean debugEnabled = Logger2.isDebug();
    private HashMap<String, Boolean> flags = new HashMap<>();
    private PreloadWorker worker;

    private PreloadManager() {
        ensureStarted();
    }

    public static PreloadManager getInstance() {
        return PreloadManager.SingletonHolder.instance;
    }

    public boolean ensureStarted() {
        if (worker != null) {
            return true;
        }

        c fileCache = openDiskCache();
        if (fileCache == null) {
            return false;
        }
        SdkConfig.setEnabled(true);
        SdkConfig.setReady(true);
        SdkConfig.setMode(1);
        LocalProxyServer.getInstance().start2();

        try {
            worker = new PreloadWorker();
            worker.start();
            SdkConfig.init(fileCache, AdManager.getContext());
            com.bytedance.sdk.openadsdk.download.PreloadManager.getInstance().onCacheStats(30000L, 30000L, 30000L);
        } catch (Exception e) {
            return false;
        }
        com.bytedance.sdk.openadsdk.download.PreloadManager.getInstance().setMaxFileSize(10 * 1024 * 1024 -1);
        return true;
    }

    public boolean submit(PreloadRequest r) {
        if (ensureStarted()) {
            worker.preload(r);
            return true;
        } else {
            return false;
        }
    }

    public String getLocalPath(PreloadRequest request) {
        if (request == null) {
            return null;
        }
        boolean isAlias = !TextUtils.isEmpty(request.fileName);
        String key = isAlias ? request.fileName : request.url;

        return LocalProxyServer.getInstance().buildProxyUrl(false, isAlias, key, request.url);
    }

    private static c openDiskCache() {
        boolean mounted = a.c();

        c fileCache = null;
        if (mounted) {
            File dir = new File(a.a(a.b(),
                    StringFog.decrypt("")).getPath());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            try {
                fileCache = new c(dir);
                fileCache.a(100L * 1024 * 1024); // 100M
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileCache;
    }

    private static class SingletonHolder {
        private static final PreloadManager instance = new PreloadManager();
    }

    // 单个发起预加载请求的线程
    class PreloadWorker extends Thread {
        private final Queue<PreloadTask> taskPool = new ArrayBlockingQueue<>(10); // thread-safe
        private Queue<PreloadTask> readyTasks = new LinkedBlockingQueue<>();
        private boolean running = true;
        private Queue<PreloadTask> newTasks = new LinkedBlockingQueue<>();

        private PreloadTask obtainTask(int type, PreloadRequest request) {
            checkQueue();

            com.bytedance.sdk.openadsdk.utils.Logger2.d(StringFog.decrypt(""), StringFog.decrypt("") + taskPool.size());
            PreloadTask task = taskPool.poll();
            if (task == null) {
                task = new PreloadTask();
            }

            task.type = type;
            task.request = request;
            return task;
        }

        private void recycleTask(PreloadTask task) {
            checkThread();
            task.urls = null;
            task.key = null;
            task.type = -1;
            task.request = null;
            taskPool.offer(task);
        }

        private synchronized void enqueue(PreloadTask task) {
            checkQueue();
            newTasks.add(task);
            notify();
        }

        private void markReady(PreloadTask task) {
            checkThread();
            if (task == null) {
                return;
            }
            readyTasks.offer(task);
            notify();
        }

        @Override
        public void run() {
            while (running) {
                synchronized (this) {
                    if (!newTasks.isEmpty()) {
                        prepareNewTasks();
                    }

                    while (!readyTasks.isEmpty()) {
                        PreloadTask task = readyTasks.poll();
                        if (task == null) {
                            continue;
                        }
                        switch (task.type) {
                            case 0: // preload
                                if (task.urls != null && task.urls.length > 0) {
                                    ArrayList<String> list = new ArrayList<>(); // 过滤不合法的url
                                    for (String u : task.urls) {
                                        if (d.a(u)) {
                                            list.add(u);
                                        }
                                    }
                                    String[] urls = list.toArray(new String[list.size()]);
                                    boolean isAlias = !TextUtils.isEmpty(task.alias);

                                    com.bytedance.sdk.openadsdk.download.PreloadManager.getInstance().preload(false, isAlias, task.maxSize, task.key, urls);
                                }
                                break;
                            case 1: // stop a single preload
                                com.bytedance.sdk.openadsdk.download.PreloadManager.getInstance().cancel(task.key);
                                break;
                            case 2: // stop all preloads
                                com.bytedance.sdk.openadsdk.download.PreloadManager.getInstance().cancelAll();
                                break;
                            case 3: // stop all and clear caches
                                com.bytedance.sdk.openadsdk.download.PreloadManager.getInstance().cancelAll();
                                if (SdkConfig.getVideoFileCache() != null) {
                                    SdkConfig.getVideoFileCache().a();
                                }
                                if (SdkConfig.getFileCache() != null) {
                                    SdkConfig.getFileCache().a();
                                }
                                break;
                            case 4: // stop all and end the worker
                                com.bytedance.sdk.openadsdk.download.PreloadManager.getInstance().cancelAll();
                                running = false;
                                break;
                            default:
                                break;
                        }
                        recycleTask(task);
                    }

                    try {
                        wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        private void prepareNewTasks() {
            checkThread();

            for (; ; ) {
                PreloadTask task = newTasks.poll();
                if (task == null) {
                    break;
                }

                task.key = task.request.url;

                task.urls = new String[] { task.request.url };
                task.maxSize = task.request.maxSize;
                task.alias = task.request.fileName;

                if (!TextUtils.isEmpty(task.request.fileName)) {
                    task.key = task.request.fileName;
                }

                task.request = null;
                markReady(task);
            }
        }

        public void preload(PreloadRequest request) {
            enqueue(obtainTask(0, request));
        }

        private void checkThread() {
            // intentionally empty
        }

        private void checkQueue() {
            // intentionally empty
        }

        private class PreloadTask {
            public int type;
            public PreloadRequest request;
            public String[] urls;
            public String key;
            public int maxSize;
            public String alias;
        }
    }
}
