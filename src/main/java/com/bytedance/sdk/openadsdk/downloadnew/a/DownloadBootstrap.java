package com.bytedance.sdk.openadsdk.downloadnew.a;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.d.k;
import com.bytedance.sdk.openadsdk.core.applist.AdSettings;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.downloadnew.a.a.e;
import com.bytedance.sdk.openadsdk.downloadnew.a.a.f;
import com.bytedance.sdk.openadsdk.downloadnew.callback.UrlFetcher;
import com.bytedance.sdk.openadsdk.utils.u;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.a.a.b.a.a;
import com.ss.android.download.api.model.AdCallback;
import com.ss.android.downloadlib.AdDownloadDispatcher;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <br/>Effect  : 下载组件初始化构器
 */
public final class DownloadBootstrap {

    /**
     * 无存储权限时是否改用缓存目录作为下载路径
     */
    private static boolean downloadEnabled = true;

    /**
     * 下载 apk 默认外部存储路径
     */
    public static volatile String downloadPath;

    /**
     * 是否初始化过
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 应用上下文
     */
    private static Context appContext;
    private static AtomicBoolean callbackRegistered = new AtomicBoolean(false);

    private static a downloadCallback = new a() {

        @Override
        public void a(DownloadInfo downloadInfo) {
            u.b(StringFog.decrypt(""), StringFog.decrypt(""));
        }

        @Override
        public void b(DownloadInfo downloadInfo, String packageName) {
            u.b(StringFog.decrypt(""), StringFog.decrypt(""));
            try {
                if (AdManager.getSettings().isReportEnabled()) {
                    com.ss.android.downloadlib.maintenance.FileCleaner.clearUnusedFiles();
                }
            } catch (Throwable e) {
                u.b(StringFog.decrypt(""), StringFog.decrypt(""), e);
            }
        }

        @Override
        public void a(DownloadInfo downloadInfo, com.ss.android.socialbase.downloader.listener.BaseException2 baseException, String packageName) {
            u.b(StringFog.decrypt(""), StringFog.decrypt(""));
        }

        @Override
        public void a(DownloadInfo downloadInfo, String packageName) {
            u.b(StringFog.decrypt(""), StringFog.decrypt(""));
        }

        @Override
        public void a(com.ss.android.download.api.model.AdModel adModel, com.ss.android.download.api.model.AdEventListener downloadEventListener, AdCallback downloadCallback) {
            u.b(StringFog.decrypt(""), StringFog.decrypt(""));
        }
    };

    static {
        try {
            downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        } catch (Throwable ignore) {
        }
    }

    /**
     * 取应用上下文，未设置时回退到全局上下文
     */
    private static Context getContext() {
        if (appContext == null) {
            return o.a();
        }
        return appContext;
    }

    public static void init(Context context) {
        if (context == null) {
            context = o.a();
        }

        if (context == null) {
            return;
        }

        appContext = context.getApplicationContext();

        updateDownloadPath();

        if (!initialized.get()) {
            synchronized (DownloadBootstrap.class) {
                if (!initialized.get()) {
                    boolean success = initDownloader(appContext);
                    initialized.set(success);
                }
            }
        }
    }

    public static void updateDownloadPath() {
        try {
            String downloadPath = null;

            // 配置开启且没有存储权限时，使用缓存目录
            if (downloadEnabled && !hasStoragePermission()) {
                File dir = new File(getContext().getCacheDir(), Environment.DIRECTORY_DOWNLOADS);
                dir.mkdirs();
                downloadPath = dir.getPath();

                if (!TextUtils.isEmpty(downloadPath)) {
                    try {
                        Runtime.getRuntime().exec(StringFog.decrypt("") + downloadPath);
                    } catch (Throwable ignore) {
                        u.b(StringFog.decrypt(""), StringFog.decrypt(""), ignore);
                    }
                }
            }

            // 其次使用外部存储的应用目录
            if (TextUtils.isEmpty(downloadPath)) {
                String externalState = Environment.getExternalStorageState();
                if (StringFog.decrypt("").equals(externalState)) {
                    File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    if (dir != null) {
                        downloadPath = dir.getPath();
                    }
                }
            }

            // 最终降级方案
            if (TextUtils.isEmpty(downloadPath)) {
                File workingDir = getContext().getFilesDir();
                File childDir = new File(workingDir, Environment.DIRECTORY_DOWNLOADS);
                childDir.mkdirs();
                downloadPath = childDir.getPath();
            }

            // 验证结果并设置
            if (!TextUtils.isEmpty(downloadPath)) {
                DownloadBootstrap.downloadPath = downloadPath;
                AppDownloadManager.getInstance().setCacheDir(DownloadBootstrap.downloadPath);
            }
            u.b(StringFog.decrypt(""), StringFog.decrypt("") + DownloadBootstrap.downloadPath);
        } catch (Throwable ignore) {
        }
    }

    public static boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return com.bytedance.sdk.openadsdk.core.permission.PermissionManager.getInstance().hasPermission(getContext(), StringFog.decrypt(""));
        }
        return true;
    }

    /**
     * 刷新依赖初始化的参数项
     */
    public static void refresh() {
        AdSettings adSettings = AdManager.getSettings();
        if (adSettings != null) {
            final boolean enabled = adSettings.isEnableFlag();
            if (downloadEnabled != enabled) {
                downloadEnabled = enabled;
                updateDownloadPath();
            }
        }

        try {
            getDownloader();
            AdDownloadConfig.setSettingsProvider(e.a(o.a()));
        } catch (Throwable th) {
            u.c(StringFog.decrypt(""), StringFog.decrypt(""), th);
        }
    }

    public static AdDownloadDispatcher getDownloader() {
        if (!initialized.get()) {
            initDownloader(o.a());
        }
        return AdDownloadDispatcher.getInstance();
    }

    public static void clearDownloads() {
        DownloadBootstrap.getDownloader().clearAll();
        if (!TextUtils.isEmpty(downloadPath)) {
            com.bytedance.sdk.openadsdk.utils.FileUtils.deleteFile(new File(downloadPath));
        }
    }

    public static void removeListener(int actionType) {
        Map<Integer, com.bytedance.sdk.openadsdk.downloadnew.core.a.a_2> map = getListeners();
        if (map == null) {
            return;
        }
        map.remove(actionType);
    }

    public static void addListener(int actionType, com.bytedance.sdk.openadsdk.downloadnew.core.a.a_2 listener) {
        if (listener == null) {
            return;
        }

        Map<Integer, com.bytedance.sdk.openadsdk.downloadnew.core.a.a_2> map = getListeners();
        if (map == null) {
            map = Collections.synchronizedMap(new WeakHashMap<>());
            listeners = map;
        }

        map.put(actionType, listener);
    }

    private static Map<Integer, com.bytedance.sdk.openadsdk.downloadnew.core.a.a_2> listeners;

    private static Map<Integer, com.bytedance.sdk.openadsdk.downloadnew.core.a.a_2> getListeners() {
        return listeners;
    }

    /**
     * 用户点态事件的回调
     */
    public static boolean dispatchEvent(String url, final String label, k adInfo, final Object extra) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(label) || adInfo == null) {
            // 没有正规路径
            return false;
        }

        Map<Integer, com.bytedance.sdk.openadsdk.downloadnew.core.a.a_2> map = getListeners();
        if (map == null) {
            // 注册者为空
            return false;
        }

        boolean mark = false;

        for (Map.Entry<Integer, com.bytedance.sdk.openadsdk.downloadnew.core.a.a_2> entry : map.entrySet()) {
            Integer actionType = entry.getKey();
            com.bytedance.sdk.openadsdk.downloadnew.core.a.a_2 listener = entry.getValue();

            if (listener == null) {
                continue;
            }

            boolean invoke = listener.a(actionType, adInfo, url, label, extra);
            if (!mark && !invoke) {
                // 任一监听器返回 false 即结果为 true
                mark = true;
            }
        }

        return mark;
    }

    /**
     * 当前是否正在下载
     * */
    public static boolean isDownloading(Context context, String baseDir) {
        if (context == null || TextUtils.isEmpty(baseDir)) {
            return false;
        }

        List<DownloadInfo> di = AppDownloadManager.getInstance().getAllDownloads(context);
        if (!di.isEmpty()) {
            for (DownloadInfo info : di) {
                if (info == null) {
                    continue;
                }

                String myPath = info.getSavePath();
                if (baseDir.equals(myPath)) {
                    return true;
                }
            }
        }

        return false;
    }

    private DownloadBootstrap() {
    }

    private static boolean initDownloader(Context context) {
        if (context == null) {
            return false;
        }

        context = context.getApplicationContext();
        String packageName = context.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            packageName = "";
        }

        loadDownloadConfig();

        AdDownloadDispatcher.init(context);

        com.ss.android.a.a.c.a.a_2 extraHandler = new com.ss.android.a.a.c.a.a_2();
        com.ss.android.a.a.c.a config = extraHandler.b(StringFog.decrypt(""))
                .a(StringFog.decrypt(""))
                .c(StringFog.decrypt(""))
                .d(String.valueOf(3004))
                .a();

        // 初始化 各类回调
        AdDownloadConfig.setDownloadListener(new com.bytedance.sdk.openadsdk.downloadnew.callback.DownloadEventListener(context));
        AdDownloadConfig.setPermissionChecker(new com.bytedance.sdk.openadsdk.downloadnew.callback.PermissionRequestHandler(context));
        AdDownloadConfig.setDownloadService(new f(context));
        AdDownloadConfig.setNetworkFactory(new com.bytedance.sdk.openadsdk.downloadnew.callback.NetworkRequestHandler(context));
        AdDownloadConfig.setSettingsProvider(e.a(context));
        AdDownloadConfig.setAppInfo(config);

        AppDownloadManager.getInstance().setEnabled(true);
        initDownloadService(context);
        AdDownloadManager.getInstance().scanTasks(1);

        if (!callbackRegistered.getAndSet(true)) {
            getDownloader().addDownloadCallback(downloadCallback);
        }

        return true;
    }


    private static void loadDownloadConfig() {
        // 重试超时配置
        boolean isDebug = false;
        int minCleanSpace = 5;
        int mripHour = 2;

        try {
            final AdSettings adSettings = AdManager.getSettings();
            if (adSettings != null) {
                isDebug = adSettings.isDebugFlag();
                minCleanSpace = adSettings.getMinCount();
                mripHour = adSettings.getMaxCount();
            }
        } catch (Throwable ignore) {
        }

        if (!isDebug) {
            mripHour  = 0;
        }

        final int chuckTimes = mripHour;
        final int timeoutLimit = minCleanSpace * 60 * 1000 /*Mills*/;


        AppDownloadManager.getInstance().setRetryLimit(chuckTimes);
        AppDownloadManager.getInstance().setCountLimit(chuckTimes);
        AppDownloadManager.getInstance().setTimeoutHours((long) timeoutLimit);
        AppDownloadManager.getInstance().setWindowHours((long) timeoutLimit);

        u.b(StringFog.decrypt(""), StringFog.decrypt("") + chuckTimes + StringFog.decrypt("") + timeoutLimit);
    }

    private static void initDownloadService(Context context) {
        final AdSettings adSettings = AdManager.getSettings();
        if (adSettings == null) {
            return;
        }

        int mask = adSettings.getFlagMask();
        com.ss.android.socialbase.downloader.downloader.DownloadEnvironment.initConfig(new com.ss.android.socialbase.downloader.downloader.DownloadConfig(context)
                .setSettings(e.a(context).getSettings())
                .setMask(mask)
                .setConnectionFactory(new UrlFetcher(context)));
    }

}
