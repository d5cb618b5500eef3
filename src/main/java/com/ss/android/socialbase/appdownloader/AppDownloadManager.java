package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.appdownloader.callback.DownloadConfig;
import com.ss.android.socialbase.appdownloader.callback.DownloadEventCallback;
import com.ss.android.socialbase.appdownloader.callback.DownloadStatusListener;
import com.ss.android.socialbase.appdownloader.callback.DownloadFileProvider;
import com.ss.android.socialbase.appdownloader.callback.InstallCallback;
import com.ss.android.socialbase.appdownloader.callback.NotificationBuilderFactory;
import com.ss.android.socialbase.appdownloader.device.DeviceInfo;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitor;
import com.ss.android.socialbase.downloader.ipc.DownloadEventListener;
import com.ss.android.socialbase.downloader.ipc.Monitor;
import com.ss.android.socialbase.downloader.downloader.Observer;
import com.ss.android.socialbase.downloader.ipc2.DownloadHeader;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.ipc2.DownloadRequestBuilder;
import com.ss.android.socialbase.downloader.listener.BaseException2;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AppDownloadManager {

    private static final String logTag = AppDownloadManager.class.getSimpleName();
    private static volatile AppDownloadManager instance = null;
    private com.ss.android.socialbase.appdownloader.callback.DownloadProgressListener progressListener;
    private DownloadEventCallback notifier;
    private DownloadStatusListener appInstaller;
    private com.ss.android.socialbase.appdownloader.callback.DownloadMonitor downloadMonitor;
    private boolean enabled = true;
    private String appKey;
    private String appId;
    private String cacheDir;
    private boolean autoRetry = false;
    private DownloadConfig downloadSettings;
    private com.ss.android.socialbase.appdownloader.callback.DownloadParams appStatusHandler;
    private com.ss.android.socialbase.appdownloader.callback.DownloadSettings installChecker;
    private static boolean initialized = false;
    private DownloadReceiver downloadReceiver;
    private static boolean receiversRegistered = false;
    private boolean needsExtraPackageFlags;
    private DownloadFileProvider downloadFileProvider;
    private String fileProviderAuthority;
    private String notificationChannelId;
    private NotificationBuilderFactory notificationBuilderFactory;

    private AppDownloadManager() {
    }

    public DownloadEventCallback getNotifier() {
        return notifier;
    }


    public DownloadStatusListener getAppInstaller() {
        return appInstaller;
    }

    /**
     * 设置当前接入的appKey
     *
     * @param appKey 专属于当前应用的key
     */
    public void setAppKey(String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            return;
        }
        this.appKey = appKey;
    }


    public String getAppKey() {
        return appKey;
    }

    public com.ss.android.socialbase.appdownloader.callback.DownloadMonitor getDownloadMonitor() {
        return downloadMonitor;
    }

    /**
     * 设置插件是否生效.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    public boolean getEnabled() {
        return enabled;
    }


    /**
     * 获得插件缓存目录
     */
    public File ensureCacheDir() {
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        File file = null;
        try {
            file = new File(cacheDir);
            if (!file.exists()) {
                file.mkdirs();
            } else if (!file.isDirectory()) {//也有可能已存在的是某个文件
                file.delete();
                file.mkdirs();
            }
        } catch (Exception e) {
        }
        return file;
    }

    /**
     * 设置apk totalBytes的超时时间
     *
     * @param hours 超时时间
     */
    @Deprecated
    public void setTimeoutHours(long hours) {
        if (hours < 0) hours = 0;
        try {
            DownloadEnvironment.getGlobalConfig().put(StringFog.decrypt(""), (double) hours / (1000 * 60 * 60));
        } catch (Exception e) {
        }
    }

    /**
     * 设置缓存的有效时间
     *
     * @param hours 缓存的有效时间
     */
    @Deprecated
    public void setWindowHours(long hours) {
        if (hours < 0) hours = 0;
        try {
            DownloadEnvironment.getGlobalConfig().put(StringFog.decrypt(""), (double) hours / (1000 * 60 * 60));
        } catch (Exception e) {
        }

    }

    @Deprecated
    public void setCountLimit(int count) {
        try {
            if (count < 0) count = 0;
            DownloadEnvironment.getGlobalConfig().put(StringFog.decrypt(""), count);
        } catch (Exception e) {
        }
    }

    @Deprecated
    public void setRetryLimit(int count) {
        try {
            if (count < 0) count = 0;
            DownloadEnvironment.getGlobalConfig().put(StringFog.decrypt(""), count);
        } catch (Exception e) {
        }
    }

    /**
     * 获取appId
     */
    public String getAppId() {
        return appId;
    }

    /**
     * 使用双检锁机制获取单例对象
     */
    public static AppDownloadManager getInstance() {
        if (instance == null) {
            synchronized (AppDownloadManager.class) {
                if (instance == null) {
                    instance = new AppDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     */
    @Deprecated
    public void init(final Context context,
                     final String appId,
                     final DownloadEventCallback notifier,
                     final DownloadStatusListener downloadStatusListener,
                     final com.ss.android.socialbase.appdownloader.callback.DownloadProgressListener progressListener) {
        if (notifier != null) {
            this.notifier = notifier;
        }
        if (downloadStatusListener != null) {
            this.appInstaller = downloadStatusListener;
        }
        if (progressListener != null) {
            this.progressListener = progressListener;
        }

        if (context != null && !initialized) {

            DownloadEnvironment.init(context);
            DownloadEnvironment.setDispatcher(new com.ss.android.socialbase.appdownloader.dispatch.DownloadDispatcher());
            registerReceivers();
            initialized = true;
        }
    }

    public void setCacheDir(String cacheDir) {
        if (TextUtils.isEmpty(cacheDir)) {
            return;
        }
        this.cacheDir = cacheDir;
    }

    private void registerReceivers() {
        if (receiversRegistered)
            return;
        if (downloadReceiver == null)
            downloadReceiver = new DownloadReceiver();
        try {
            IntentFilter filter1 = new IntentFilter();
            filter1.addAction(StringFog.decrypt(""));
            filter1.addAction(StringFog.decrypt(""));
            filter1.addAction(StringFog.decrypt(""));


            IntentFilter filter2 = new IntentFilter();
            filter2.addAction(StringFog.decrypt(""));
            filter2.addAction(StringFog.decrypt(""));
            filter2.addDataScheme(StringFog.decrypt(""));

            IntentFilter filter3 = new IntentFilter();
            filter3.addAction(StringFog.decrypt(""));
            filter3.addDataScheme(StringFog.decrypt(""));

            DownloadEnvironment.getAppContext().registerReceiver(downloadReceiver, filter1);
            DownloadEnvironment.getAppContext().registerReceiver(downloadReceiver, filter2);
            DownloadEnvironment.getAppContext().registerReceiver(downloadReceiver, filter3);
            receiversRegistered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isCompleted(Context context, int downloadId) {
        return AppDownloadUtils.openDownloadedApp(context, downloadId, true) == 1;
    }

    public void handleDownloadAction(Context context, int downloadId, int action) {
        switch (action) {
            case -2:
                try {
                    DownloadManager2.getInstance(context).resumeDownload(downloadId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
                try {
                    DownloadManager2.getInstance(context).pauseDownload(downloadId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case -1:
            case -4:
                try {
                    DownloadManager2.getInstance(context).cancelDownload(downloadId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case -3:
                try {
                    AppDownloadUtils.openDownloadedApp(context, downloadId, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public int downloadApp(DownloadConfigBuilder builder) {
        try {
            if (builder == null || builder.getContext() == null) {
                return 0;
            }
            List<DownloadHeader> headerList = normalizeHeaders(builder.getDownloadItems());
            String downloadUrl = builder.getUrl();
            if (TextUtils.isEmpty(downloadUrl)) {
                return 0;
            }
            int action = 4;
            try {
                action = resolveInstallAction(builder, downloadUrl);
            } catch (Throwable throwable) {
                Log.w(logTag, StringFog.decrypt("")
                        + throwable);
            }
            Logger2.debug(logTag, StringFog.decrypt("") + action);
            boolean isDownloadComplete = (action == 0);
            String fileName = builder.getMessage();
            String packageName = builder.getTitle();
            if (TextUtils.isEmpty(fileName)) {
                fileName = AppDownloadUtils.getFileName(downloadUrl, packageName, builder.getPackageName(), isDownloadComplete);
            }
            if (fileName.length() > 255) {
                fileName = fileName.substring(fileName.length() - 255);
            }
            if (TextUtils.isEmpty(packageName)) {
                packageName = fileName;
            }

            String mimeType = builder.getPackageName();
            if (fileName.endsWith(StringFog.decrypt(""))
                    && !AppDownloadUtils.isApkMimeType(builder.getPackageName())) {
                mimeType = StringFog.decrypt("");
            }

            String savePath = builder.getDescription();
            if (TextUtils.isEmpty(builder.getDescription())) {
                savePath = AppDownloadUtils.getDownloadDir(builder.getContext());
            }
            if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(fileName)) {
                return 0;
            }

            int downloadId = DownloadEnvironment.getDownloadId(downloadUrl, savePath);

            ConfigManager configManager = ConfigManager.obtain(builder.getExtraJson());
            if (configManager.optBoolean(StringFog.decrypt(""))) {
                com.ss.android.socialbase.downloader.ipc2.DownloadInfo downloadInfo = DownloadManager2.getInstance(DownloadEnvironment.getAppContext()).getDownloadInfo(downloadId);
                if (downloadInfo != null) {
                    try {
                        builder.setExtraJson(new JSONObject(downloadInfo.getExtraString()));
                    } catch (Throwable ex) {
                    }
                }
            }
            ConfigManager.register(downloadId, builder.getExtraJson());
            boolean needRedownload = builder.isVerified();
            if (!needRedownload && DownloadUtils2.fileExists(savePath, fileName)
                    && DownloadManager2.getInstance(builder.getContext()).getDownloadInfo(downloadId) == null) {
                needRedownload = true;
            }

            DownloadEventListener appStatusHandler = builder.getBackupListener();
            if (appStatusHandler == null && (builder.isAllowed() || builder.isMultiThread())) {
                if (builder.getNotifier() != null) {
                    appStatusHandler = new DownloadInstallListener(builder.getNotifier());
                } else {
                    appStatusHandler = new DownloadInstallListener(builder.getContext(), downloadId, packageName, savePath, fileName, builder.getSavePath());
                }
            }
            Monitor downloadResultCallback = builder.getInstallCallback();
            if (downloadResultCallback == null) {
                downloadResultCallback = new Monitor() {
                    @Override
                    public void onResult(DownloadInfo downloadInfo, BaseException2 baseException2, int errorCode) {
                        if (AppDownloadManager.this.progressListener != null) {
                            AppDownloadManager.this.progressListener.onResult(downloadInfo, baseException2, errorCode);
                        }
                    }
                };
            }
            String extra = builder.getSavePath();
            try {
                JSONObject jsonObject;
                if (!TextUtils.isEmpty(extra)) {
                    jsonObject = new JSONObject(extra);
                } else {
                    jsonObject = new JSONObject();
                }
                jsonObject.put(StringFog.decrypt(""), builder.isResumable());
                jsonObject.put(StringFog.decrypt(""), builder.isMultiThread());
                extra = jsonObject.toString();
            } catch (Throwable ex) {
            }
            boolean needHttpsCheck = builder.isAllowed() || builder.isMultiThread();
            DownloadRequestBuilder downloadRequestBuilderBuilder = DownloadManager2.createParams(builder.getContext())
                    .url(downloadUrl)
                    .backUpUrls(builder.getTagList())
                    .name(fileName)
                    .title(packageName)
                    .savePath(savePath)
                    .onlyWifi(builder.isNoNotification())
                    .extraHeaders(headerList)
                    .setMonitor(downloadResultCallback)
                    .retryCount(builder.getRetryCount())
                    .backUpUrlRetryCount(builder.getMaxRetryCount())
                    .showNotification(needHttpsCheck)
                    .extra(extra)
                    .mimeType(mimeType)
                    .maxBytes(builder.getRetryInterval())
                    .progressInterval(builder.getRetryDelay())
                    .addListener(builder.getDownloadListener())
                    .addSecondaryListener(appStatusHandler == null ? 0 : appStatusHandler.hashCode(), appStatusHandler)
                    .setObserver(createCallback(builder.getInstallOptions()))
                    .force(needRedownload)
                    .autoResume(builder.isCancelable())
                    .postProgress(builder.isWifiOnly())
                    .setRetryPolicy(builder.getScheduler())
                    .setDownloadService(builder.getTaskQueue())
                    .httpsToHttpRetry(builder.isShowDialog())
                    .packageName(builder.getFileName())
                    .md5(builder.getFileExtension())
                    .retryDelay(builder.isForceInstall())
                    .tempPath(builder.getSavePackageName())
                    .backupHttpService(builder.isSilentInstall())
                    .reuseFirstConnection(builder.isAutoOpen())
                    .independentProcess(builder.isShowNotification())
                    .deleteCacheIfCheckFailed(builder.isDeleteAfterInstall())
                    .threadMode(builder.getNetworkOptions())
                    .setChunkHandler(builder.getDownloadCallback())
                    .setInterceptor(builder.getInterceptor())
                    .headConnection(builder.isNotificationEnabled())
                    .setFileInfoProvider(builder.getNotificationOptions())
                    .setVerifier(builder.getHandler())
                    .setBodyFilter(builder.getDownloadRequest())
                    .setInsufficientSpaceHandler(builder.getStorageCleaner())
                    .settings(builder.getExtraJson());

            if (downloadRequestBuilderBuilder == null) {
                return downloadId;
            }
            if (!needHttpsCheck || !builder.isEnabled()
                    || builder.getActivity() == null || builder.getActivity().isFinishing() || InstallDialogHelper.isNotificationEnabled()) {
                Logger2.debug(logTag, StringFog.decrypt("") + packageName);
                this.applyResult(downloadRequestBuilderBuilder, action, isDownloadComplete);
                DownloadInfo downloadInfo = downloadRequestBuilderBuilder.getFinance();
                //extra为0表示下载已完成
                return downloadId;
            }

            final String dialogPackageName = packageName;
            final int dialogAction = action;
            InstallDialogHelper.showDialog(builder.getActivity(), new InstallCallback() {
                @Override
                public void onGranted() {
                    Logger2.debug(logTag, StringFog.decrypt("") + dialogPackageName);
                    AppDownloadManager.this.applyResult(downloadRequestBuilderBuilder, dialogAction, isDownloadComplete);
                }

                @Override
                public void onDenied() {
                    Logger2.debug(logTag, StringFog.decrypt("") + dialogPackageName);
                    AppDownloadManager.this.applyResult(downloadRequestBuilderBuilder, dialogAction, isDownloadComplete);
                }
            });
            return downloadId;

        } catch (final Throwable e) {
            DownloadMonitor.reportError(builder.getDownloadCallback(), null, new BaseException2(1003,
                    DownloadUtils2.appendErrorMessage(e, StringFog.decrypt(""))), 0);
            Logger2.error(logTag, String.format(StringFog.decrypt(""), e));
        }
        return 0;
    }

    private int resolveInstallAction(DownloadConfigBuilder builder, String downloadUrl) {
        Logger2.debug(logTag, StringFog.decrypt(""));
        ConfigManager configManager = ConfigManager.obtain(builder.getExtraJson());
        JSONObject jsonObject = configManager.optJSONObject(StringFog.decrypt(""));
        boolean isOldStyle = jsonObject != null && jsonObject.optInt(StringFog.decrypt(""), 0) == 1;
        String targetName = builder.getTitle();
        String fileName = builder.getMessage();
        if (TextUtils.isEmpty(fileName)) {
            fileName = AppDownloadUtils.getFileName(downloadUrl, targetName, builder.getPackageName(), true);
        }
        if (fileName.length() > 255) {
            fileName = fileName.substring(fileName.length() - 255);
        }
        if (TextUtils.isEmpty(targetName)) {
            targetName = fileName;
        }
        String downloadPath = AppDownloadUtils.getDownloadDirPath(builder.getContext(), targetName, configManager);
        String downloadDir = AppDownloadUtils.getDownloadDir(builder.getContext());
        boolean reuseExisting = !TextUtils.isEmpty(builder.getDescription())
                && (builder.getDescription().equals(downloadPath) || builder.getDescription().equals(downloadDir));
        Logger2.debug(logTag, StringFog.decrypt("") + isOldStyle
                + StringFog.decrypt("") + reuseExisting
                + StringFog.decrypt("") + builder.getDescription()
                + StringFog.decrypt("") + downloadPath
                + StringFog.decrypt("") + downloadDir);

        if (isOldStyle || TextUtils.isEmpty(builder.getDescription()) || reuseExisting) {

            DownloadInfo downloadInfo = queryDownloadInfo(builder.getContext(), downloadUrl);
            if (downloadInfo != null && downloadInfo.isExtraFlag()) {
                Logger2.debug(logTag, StringFog.decrypt(""));
                builder.setDescription(downloadInfo.getDirPath());
                try {
                    builder.setExtraJson(new JSONObject(downloadInfo.getExtraString()));
                } catch (Throwable ex) {
                }
                return 0;
            }
            if (downloadInfo == null && StringFog.decrypt("")
                    .equalsIgnoreCase(resolveFileName(fileName, builder.getPackageName()))) {

                Logger2.debug(logTag, StringFog.decrypt(""));
                int flag = AppInstallHelper.getInstallResult(configManager);
                if (flag == 0) {
                    builder.setDescription(downloadPath);
                }
                return flag;
            } else if (downloadInfo != null) {
                Logger2.debug(logTag, StringFog.decrypt(""));
                return 8;
            } else {
                Logger2.debug(logTag, StringFog.decrypt(""));
                return 9;
            }
        } else {
            Logger2.debug(logTag, StringFog.decrypt(""));
            return 7;
        }
    }


    private void applyResult(DownloadRequestBuilder builder, int extra, boolean flag) {
        if (builder == null) {
            return;
        }
        builder.download();
        DownloadInfo info = builder.getFinance();
        if (info != null) {
            info.setExtraIntOrDefault(extra);
        }
        if (info != null && flag) {
            info.setExtraFlag(flag);
        }
    }

    private List<DownloadHeader> normalizeHeaders(List<DownloadHeader> headers) {
        List<DownloadHeader> result = new ArrayList<DownloadHeader>();
        boolean hasDefaultHeader = false;
        if (headers != null && headers.size() > 0) {
            for (DownloadHeader header : headers) {
                if (header != null && !TextUtils.isEmpty(header.getName()) && !TextUtils.isEmpty(header.getValue())) {
                    if (header.getName().equals(StringFog.decrypt(""))) {
                        hasDefaultHeader = true;
                    }
                    result.add(new DownloadHeader(header.getName(), header.getValue()));
                }
            }
        }
        if (!hasDefaultHeader) {
            result.add(new DownloadHeader(StringFog.decrypt(""), DeviceInfo.deviceInfo));
        }
        return result;
    }

    private String resolveFileName(String fileName, String mimeType) {
        if (!TextUtils.isEmpty(fileName) && fileName.endsWith(StringFog.decrypt(""))
                && !AppDownloadUtils.isApkMimeType(mimeType)) {
            return StringFog.decrypt("");
        }
        return mimeType;
    }

    private Observer createCallback(final com.ss.android.socialbase.appdownloader.callback.InstallOptions installOptions) {
        if (installOptions == null) {
            return null;
        }
        return new Observer() {
            @Override
            public void notifyStatus(int downLoadStatus, com.ss.android.socialbase.downloader.ipc2.DownloadInfo downloadInfo, String versionName, String versionCode) {
                switch (downLoadStatus) {
                    case 1:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                        installOptions.onDownloadEvent(downLoadStatus, versionName, downloadInfo.getName(), downloadInfo.getPackageName());
                        break;
                    case 8:
                        installOptions.onDownloadEvent(downLoadStatus, downloadInfo.getSavePath(), versionName, versionCode);
                        break;
                    case 9:
                        installOptions.onOpen(DownloadEnvironment.getAppContext(), versionName);
                        break;
                    case 10:
                        installOptions.onInfoChanged(downloadInfo);
                        break;
                }
            }

            @Override
            public boolean checkCondition(boolean main) {
                return installOptions.checkCondition(main);
            }

            @Override
            public String getNotifyFlags() {
                return installOptions.getTag();
            }
        };
    }

    public com.ss.android.socialbase.downloader.ipc2.DownloadInfo queryDownloadInfo(Context context, String url) {
        if (TextUtils.isEmpty(url) || context == null) {
            return null;
        }
        try {

            com.ss.android.socialbase.downloader.ipc2.DownloadInfo downloadInfo = queryDownloadInfoInDir(context, url, this.ensureCacheDir());
            if (downloadInfo == null) {
                downloadInfo = queryDownloadInfoInDir(context, url, context.getFilesDir());
            }
            if (downloadInfo == null) {
                downloadInfo = queryDownloadInfoInDir(context, url, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
            }
            boolean needFallback = ConfigManager.getGlobal().optBoolean(StringFog.decrypt(""));
            if (downloadInfo == null && needFallback) {
                downloadInfo = findCompletedDownload(context, url);
            }
            return downloadInfo;
        } catch (Throwable ex) {
            Logger2.debug(logTag, String.format(StringFog.decrypt(""), ex.getMessage()));
        }
        return null;
    }

    private com.ss.android.socialbase.downloader.ipc2.DownloadInfo queryDownloadInfoInDir(Context context, String url, File downloadDir) {
        if (context != null && !TextUtils.isEmpty(url) && downloadDir != null) {
            return DownloadManager2.getInstance(context).findDownloadInfo(url, downloadDir.getAbsolutePath());
        }
        return null;
    }

    private com.ss.android.socialbase.downloader.ipc2.DownloadInfo findCompletedDownload(Context context, String url) {
        List<com.ss.android.socialbase.downloader.ipc2.DownloadInfo> downloadInfos = DownloadManager2.getInstance(context).getDownloadsByName(url);
        if (downloadInfos != null) {
            for (com.ss.android.socialbase.downloader.ipc2.DownloadInfo downloadInfo : downloadInfos) {
                if (downloadInfo != null && downloadInfo.isExtraFlag()) {
                    return downloadInfo;
                }
            }
        }
        return null;
    }

    public List<com.ss.android.socialbase.downloader.ipc2.DownloadInfo> getAllDownloads(Context context) {
        List<com.ss.android.socialbase.downloader.ipc2.DownloadInfo> downloadInfoList = DownloadManager2.getInstance(context).getDownloadsByPath(StringFog.decrypt(""));
        return downloadInfoList;
    }

    public List<com.ss.android.socialbase.downloader.ipc2.DownloadInfo> getDownloadsInProgress(Context context) {

        List<com.ss.android.socialbase.downloader.ipc2.DownloadInfo> downloadInfoList = DownloadManager2.getInstance(context).getDownloadsByDir(StringFog.decrypt(""));
        return downloadInfoList;
    }


    /** Host settings that nothing in this app sets: they keep their defaults. */
    public boolean needsExtraPackageFlags() {
        return needsExtraPackageFlags;
    }

    public DownloadFileProvider getDownloadFileProvider() {
        return downloadFileProvider;
    }

    public void setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
    }

    public String getFileProviderAuthority() {
        return fileProviderAuthority;
    }

    public String getNotificationChannelId() {
        return notificationChannelId;
    }

    public NotificationBuilderFactory getNotificationBuilderFactory() {
        return notificationBuilderFactory;
    }

    public DownloadConfig getDownloadSettings() {
        return downloadSettings;
    }

    public com.ss.android.socialbase.appdownloader.callback.DownloadParams getAppStatusHandler() {
        return appStatusHandler;
    }

    public void setAppStatusHandler(com.ss.android.socialbase.appdownloader.callback.DownloadParams appStatusHandler) {
        this.appStatusHandler = appStatusHandler;
    }

    public void setInstallChecker(com.ss.android.socialbase.appdownloader.callback.DownloadSettings installChecker) {
        this.installChecker = installChecker;
    }

    public com.ss.android.socialbase.appdownloader.callback.DownloadSettings getInstallChecker() {
        return installChecker;
    }
}
