package com.ss.android.downloadlib.action;

import android.content.Context;
import android.os.Environment;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.download.api.common.HttpClient;
import com.ss.android.download.api.config.ActivityLifecycle;
import com.ss.android.download.api.config.AppStateListener;
import com.ss.android.download.api.config.ClickHandler;
import com.ss.android.download.api.config.DeepLinkHandler;
import com.ss.android.download.api.config.DialogListener;
import com.ss.android.download.api.config.DownloadInterceptor;
import com.ss.android.download.api.config.DownloadNetworkFactory;
import com.ss.android.download.api.config.DownloadPermissionChecker;
import com.ss.android.download.api.config.DownloadEventLogger;
import com.ss.android.download.api.config.DownloadService;
import com.ss.android.download.api.config.EventCallback;
import com.ss.android.download.api.config.SettingsProvider;
import com.ss.android.download.api.config.TrackerCallback;
import com.ss.android.download.api.config.WebEventFactory;
import com.ss.android.download.api.model.AdCallback;
import com.ss.android.download.api.model.AdEventListener;
import com.ss.android.download.api.model.AdModel;
import com.ss.android.downloadlib.impl.DefaultDownloadService;
import com.ss.android.downloadlib.impl.DefaultWebEventFactory;
import com.ss.android.downloadlib.util.ApkUtils;
import com.ss.android.downloadlib.util.AppUtils;
import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.appdownloader.callback.DownloadProgressListener;
import com.ss.android.socialbase.downloader.listener.BaseException2;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

import java.io.File;

import org.json.JSONObject;

/**
 * 下载模块的全局配置
 */
public class AdDownloadConfig {

    private static Context appContext;
    private static DownloadEventLogger downloadListener;
    private static ClickHandler clickHandler;
    private static DownloadService downloadService;
    private static EventCallback eventCallback;
    private static WebEventFactory webEventFactory;
    private static SettingsProvider settingsProvider;
    private static HttpClient httpClient;
    private static AppStateListener appStateListener;
    private static DownloadProgressListener progressListener;
    private static DownloadInterceptor downloadInterceptor;
    private static DialogListener dialogListener;
    private static DeepLinkHandler deepLinkHandler;
    private static ActivityLifecycle activityLifecycle;
    private static TrackerCallback trackerCallback;
    private static DownloadPermissionChecker permissionChecker;
    private static DownloadNetworkFactory networkFactory;

    public static void setAppContext(Context context) {
        if (context == null || context.getApplicationContext() == null) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        appContext = context.getApplicationContext();
    }

    public static void setAppContextIfAbsent(Context appContext) {
        if (AdDownloadConfig.appContext == null && appContext != null && appContext.getApplicationContext() != null) {
            AdDownloadConfig.appContext = appContext.getApplicationContext();
        }
    }

    public static Context getAppContext() {
        if (appContext == null) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        return appContext;
    }

    public static void setDownloadListener(DownloadEventLogger downloadListener) {
        AdDownloadConfig.downloadListener = downloadListener;
    }

    public static void setDownloadService(DownloadService downloadService) {
        AdDownloadConfig.downloadService = downloadService;
    }

    public static void setEventCallback(EventCallback eventCallback) {
        AdDownloadConfig.eventCallback = eventCallback;
    }

    public static void setWebEventFactory(WebEventFactory webEventFactory) {
        AdDownloadConfig.webEventFactory = webEventFactory;
    }

    private static com.ss.android.a.a.c.a appInfo;

    /** The host app's info (DownloadBootstrap). */
    public static void setAppInfo(com.ss.android.a.a.c.a info) {
        appInfo = info;
    }

    public static void setSettingsProvider(SettingsProvider settingsProvider) {
        AdDownloadConfig.settingsProvider = settingsProvider;
        try {
            JSONObject jsonObject = settingsProvider.getSettings();
            if(jsonObject.optInt(StringFog.decrypt(""), 0) == 1) {
                ApkUtils.installIntentHook();
            }
            AppDownloadManager.getInstance().setCacheDir(getDefaultDownloadPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setPermissionChecker(DownloadPermissionChecker permissionChecker) {
        AdDownloadConfig.permissionChecker = permissionChecker;
    }

    public static DownloadPermissionChecker getPermissionChecker() {
        return permissionChecker;
    }

    public static void setNetworkFactory(DownloadNetworkFactory networkFactory) {
        AdDownloadConfig.networkFactory = networkFactory;
    }

    public static DownloadNetworkFactory getNetworkFactory() {
        return networkFactory;
    }

    public static void setHttpClient(HttpClient httpClient) {
        AdDownloadConfig.httpClient = httpClient;
    }

    public static void setAppStateListener(AppStateListener appStateListener) {
        AdDownloadConfig.appStateListener = appStateListener;
    }

    public static DownloadEventLogger getDownloadListener() {
        return downloadListener;
    }

    public static ClickHandler getClickHandler() {
        if (clickHandler == null) {
            clickHandler = new ClickHandler() {
                @Override
                public void handleClick(Context context, AdModel model, AdEventListener eventListener, AdCallback callback) {

                }

                @Override
                public void handleClick(Context context, AdModel model, AdEventListener eventListener, AdCallback callback, String reqId) {

                }
            };
        }
        return clickHandler;
    }

    public static DownloadService getDownloadService() {
        if (downloadService == null) {
            downloadService = new DefaultDownloadService();
        }
        return downloadService;
    }

    public static EventCallback getEventCallback() {
        return eventCallback;
    }

    public static WebEventFactory getWebEventFactory() {
        if (webEventFactory == null) {
            webEventFactory = new DefaultWebEventFactory();
        }
        return webEventFactory;
    }

    public static DownloadProgressListener getProgressListener() {
        if (progressListener == null) {
            progressListener = new DownloadProgressListener() {
                @Override
                public void onResult(DownloadInfo downloadInfo, BaseException2 baseException, int status) {

                }
            };
        }
        return progressListener;
    }

    public static DeepLinkHandler getDeepLinkHandler() {
        return deepLinkHandler;
    }

    public static JSONObject getSettings() {
        if (settingsProvider == null) {
            settingsProvider = new SettingsProvider() {

                @Override
                public JSONObject getSettings() {
                    return new JSONObject();
                }
            };
        }
        return AppUtils.firstNonNull(settingsProvider.getSettings(), new JSONObject());
    }

    public static HttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new HttpClient.Builder().build();
        }
        return httpClient;
    }

    public static AppStateListener getAppStateListener() {
        return appStateListener;
    }

    public static TrackerCallback getTrackerCallback() {
        return trackerCallback;
    }

    public static void removeDownloadTask(String appKey) {
        AppDownloadManager.getInstance().setAppKey(appKey);
    }

    public static String getLogTag() {
        return StringFog.decrypt("");
    }

    public static DownloadInterceptor getDownloadInterceptor() {
        return downloadInterceptor;
    }

    public static DialogListener getDialogListener() {
        return dialogListener;
    }

    public static ActivityLifecycle getActivityLifecycle() {
        return activityLifecycle;
    }

    public static boolean isSettingEnabled() {
        return getSettings().optInt(StringFog.decrypt("")) == 1 || isTestMode();
    }

    public static boolean isTestMode() {
        return false;
    }

    public static double getSampleRate() {
        return getSettings().optDouble(StringFog.decrypt(""), 0.0);
    }

    public static long getMinIntervalMillis() {
        long minInterval = getSettings().optLong(StringFog.decrypt(""));
        return minInterval == 0 ? 5 * 60 * 1000L : minInterval;
    }

    public static long getMaxWaitMillis() {
        long maxWait = getSettings().optLong(StringFog.decrypt(""));
        return maxWait == 0 ? 10 * 1000L : maxWait;
    }

    public static String getDefaultDownloadPath() {
        try {
            String defaultDownloadPath = Environment.getExternalStorageDirectory().getPath()+ File.separator + StringFog.decrypt("") ;
            return getSettings().optString(StringFog.decrypt(""), defaultDownloadPath);
        }catch (Throwable e) {
            return null;
        }
    }

}
