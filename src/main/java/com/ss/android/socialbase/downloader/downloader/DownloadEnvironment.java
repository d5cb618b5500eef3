package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.config.InitStage;

import com.ss.android.socialbase.downloader.impls.DownloadManagerImpl;
import com.ss.android.socialbase.downloader.impls.DownloadTaskManager;
import com.ss.android.socialbase.downloader.impls.IndependentProcessDownloader;
import com.ss.android.socialbase.downloader.impls.TaskHashGenerator;
import com.ss.android.socialbase.downloader.impls.TaskStore;
import com.ss.android.socialbase.downloader.setting.ConfigManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The downloader's wiring: the app context, the thread pools, the HTTP client, the id maker and the
 * task store, made once on first use (init, initContext or DownloadManager2.init).
 */
public class DownloadEnvironment {
    private static volatile Context sContext;
    private static volatile ExecutorService sExecutor;
    private static volatile ExecutorService sDbExecutor;
    private static volatile ExecutorService sDownloadExecutor;
    private static volatile OkHttpClient sHttpClient;
    private static volatile IdResolver sIdResolver;
    private static volatile DownloadCore sDownloadCore;
    private static volatile TaskStore sTaskStore;
    private static volatile DownloadServiceProxy sServiceHandler;
    private static volatile DownloadServiceProxy sIndependentHandler;
    private static volatile NetworkGate sNetworkGate;
    private static volatile InitStage sStage = InitStage.NONE;
    private static final int BUFFER_SIZE = 8192;

    public static synchronized void init(Context context) {
        initContext(context);
    }

    public static synchronized void initContext(Context context) {
        if (context != null && sContext == null) sContext = context.getApplicationContext();
    }

    public static void setAppContext(Context context) {
        initContext(context);
    }

    public static Context getAppContext() {
        return sContext;
    }

    public static Context getContext() {
        return sContext;
    }

    public static void setStage(InitStage stage) {
        sStage = stage;
    }

    public static InitStage getStage() {
        return sStage;
    }

    public static ExecutorService getExecutor() {
        if (sExecutor == null) {
            synchronized (DownloadEnvironment.class) {
                if (sExecutor == null) sExecutor = Executors.newCachedThreadPool();
            }
        }
        return sExecutor;
    }

    public static ExecutorService getExecutorService() {
        return getExecutor();
    }

    public static ExecutorService getThreadExecutor() {
        return getExecutor();
    }

    public static ExecutorService getBackgroundExecutor() {
        return getExecutor();
    }

    /** One thread, so database writes keep their order. */
    public static ExecutorService getDbExecutor() {
        if (sDbExecutor == null) {
            synchronized (DownloadEnvironment.class) {
                if (sDbExecutor == null) sDbExecutor = Executors.newSingleThreadExecutor();
            }
        }
        return sDbExecutor;
    }

    /** Runs the download tasks, a few at a time. */
    public static ExecutorService getDownloadExecutor() {
        if (sDownloadExecutor == null) {
            synchronized (DownloadEnvironment.class) {
                if (sDownloadExecutor == null) sDownloadExecutor = Executors.newFixedThreadPool(3);
            }
        }
        return sDownloadExecutor;
    }

    public static OkHttpClient getHttpClient() {
        if (sHttpClient == null) {
            synchronized (DownloadEnvironment.class) {
                if (sHttpClient == null) {
                    sHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return sHttpClient;
    }

    public static IdResolver getIdResolver() {
        if (sIdResolver == null) sIdResolver = new TaskHashGenerator();
        return sIdResolver;
    }

    public static int getDownloadId(String url, String savePath) {
        return getIdResolver().generateTaskId(url, savePath);
    }

    public static int generateId(String url, String savePath) {
        return getDownloadId(url, savePath);
    }

    public static int getDownloadId(com.ss.android.socialbase.downloader.ipc2.DownloadInfo info) {
        return info == null ? 0 : getDownloadId(info.getUrl(), info.getSavePath());
    }

    /** The GET a download task (l.c) reads; an error it gets from the connection comes as it is. */
    public static com.ss.android.socialbase.downloader.network.GetConnection openGetConnection(int maxBytes, String url,
            java.util.List<com.ss.android.socialbase.downloader.ipc2.DownloadHeader> headers)
            throws com.ss.android.socialbase.downloader.listener.BaseException2, java.io.IOException {
        return new com.ss.android.socialbase.downloader.impls.GetRequestConnector().openGetConnection(maxBytes, url, headers);
    }

    /** The download store (memory cache over the database), made and loaded on first use. */
    public static DownloadCore getDownloadCore() {
        if (sDownloadCore == null) {
            synchronized (DownloadEnvironment.class) {
                if (sDownloadCore == null) {
                    DownloadManagerImpl impl = new DownloadManagerImpl();
                    sDownloadCore = impl;
                    impl.initEngine();
                }
            }
        }
        return sDownloadCore;
    }

    /** The running tasks. */
    public static TaskStore getTaskStore() {
        if (sTaskStore == null) {
            synchronized (DownloadEnvironment.class) {
                if (sTaskStore == null) sTaskStore = new DownloadTaskManager();
            }
        }
        return sTaskStore;
    }

    /** The download service's handler (DownloadService delegates to it). */
    public static DownloadServiceProxy getDownloadServiceHandler() {
        if (sServiceHandler == null) {
            synchronized (DownloadEnvironment.class) {
                if (sServiceHandler == null) sServiceHandler = new DownloadServiceHandler();
            }
        }
        return sServiceHandler;
    }

    /** The service handler of the independent download process (IndependentProcessDownloadService). */
    public static DownloadServiceProxy getIndependentServiceHandler() {
        if (sIndependentHandler == null) {
            synchronized (DownloadEnvironment.class) {
                if (sIndependentHandler == null) sIndependentHandler = new IndependentProcessDownloader();
            }
        }
        return sIndependentHandler;
    }

    /** Resumes the downloads that waited for a retry. */
    public static DownloadListHandler getDownloadListHandler() {
        return new DownloadListHandler() {
            @Override
            public void handle(java.util.List<com.ss.android.socialbase.downloader.ipc2.DownloadInfo> downloads) {
                if (downloads == null) return;
                for (com.ss.android.socialbase.downloader.ipc2.DownloadInfo info : downloads) {
                    if (info != null) TaskDispatcher.getInstance().resume(info.getId());
                }
            }
        };
    }

    /** Takes the host's settings (DownloadManager2.init). */
    public static synchronized void initConfig(DownloadConfig config) {
        if (config == null) return;
        initContext(config.getContext());
        ConfigManager.setGlobal(config.getSettings());
        if (config.getNetworkGate() != null) sNetworkGate = config.getNetworkGate();
    }

    /** The app downloader's gate (AppDownloadManager.init): it takes the downloads waiting for a retry. */
    public static void setDispatcher(NetworkGate gate) {
        if (gate != null) sNetworkGate = gate;
    }

    public static org.json.JSONObject getGlobalConfig() {
        return ConfigManager.getGlobalJson();
    }

    /** No handler of notification actions for all downloads is given by this host. */
    public static StatusHandler getDownloadTaskHandler() {
        return null;
    }

    /** No monitor of the downloader's events is given by this host. */
    public static com.ss.android.socialbase.downloader.monitor.EventMonitor getEventMonitor() {
        return null;
    }

    public static NetworkGate getNetworkGate() {
        return sNetworkGate;
    }

    public static DownloadCore getDownloadCache() {
        return getDownloadCore();
    }

    public static int getBufferSize() {
        return BUFFER_SIZE;
    }

    /** Stops the thread pools (DownloadHandleService's shutdown action); they are made again on next use. */
    public static synchronized void shutdown() {
        for (ExecutorService e : new ExecutorService[]{sExecutor, sDbExecutor, sDownloadExecutor}) {
            if (e != null) e.shutdown();
        }
        sExecutor = null;
        sDbExecutor = null;
        sDownloadExecutor = null;
    }

    /** Downloads run in this process only. */
    public static boolean supportMultiProcess() {
        return false;
    }
}
