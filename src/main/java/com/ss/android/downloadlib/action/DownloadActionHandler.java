package com.ss.android.downloadlib.action;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.downloadad.api.model.AdDownloadTask;
import com.ss.android.download.api.config.AppStateListener;
import com.ss.android.download.api.config.PermissionCallback;
import com.ss.android.download.api.info.DownloadEventSender;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.download.api.model.DownloadEventListener;
import com.ss.android.downloadlib.DownloadStateManager;
import com.ss.android.downloadlib.cache.DownloadCacheManager;
import com.ss.android.downloadlib.cache.OpenResult;
import com.ss.android.downloadlib.maintenance.StorageCleaner;
import com.ss.android.downloadlib.event.AdEventSender;
import com.ss.android.downloadlib.util.AppUtils;
import com.ss.android.downloadlib.util.IntentLauncher;
import com.ss.android.downloadlib.util.JsonUtils;
import com.ss.android.downloadlib.util.MainThreadHandler;
import com.ss.android.downloadlib.util.PermissionUtils;
import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.appdownloader.AppDownloadUtils;
import com.ss.android.socialbase.appdownloader.DownloadConfigBuilder;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;

import com.ss.android.socialbase.downloader.listener.BaseException2;
import com.ss.android.socialbase.downloader.ipc.AbstractDownloadEventListener;

import com.ss.android.socialbase.downloader.ipc2.DownloadHeader;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;
import com.ss.android.socialbase.downloader.util.RomUtils;
import com.ss.android.socialbase.downloader.util.StorageUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownloadActionHandler implements MainThreadHandler.MessageCallback {
    // set when a restarted download's stale files were cleared; reported once it makes progress again
    private static final String PENDING_RESET = "pending_reset";

    private long downloadId;
    private DownloadCacheManager.CacheBundle adModel;

    private final MainThreadHandler mainHandler = new MainThreadHandler(Looper.getMainLooper(), this);

    private boolean hasReported = false;

    public void bindDownloadId(long downloadId) {
        this.downloadId = downloadId;
        this.adModel = DownloadCacheManager.getInstance().createBundle(downloadId);
        if (adModel.isInvalid()) {
            AppUtils.reportCurrentStack();
        }
    }

    boolean handleAdAction(Context context, int actionType, boolean isPop) {
        OpenResult openResult = new OpenResult(0);
        if (AppUtils.isAdPackageReady(adModel.downloadInfo)) {
            DeepLink downloadModel = adModel.downloadInfo.getDownloadModel();
            String deepLink = downloadModel == null ? null : downloadModel.getOpenUrl();
            if (DownloadHelper.isNormalStatus(adModel.adConfig.getLinkMode())) {
                openResult = IntentLauncher.openWithFallback(deepLink, adModel.downloadInfo.getPackageName());
            } else if (!isPop && DownloadHelper.isDeferredStatus(adModel.adConfig.getLinkMode())) {
                openResult = IntentLauncher.openLink(deepLink);
            }
        } else if (isSupportedType(actionType) && !TextUtils.isEmpty(adModel.downloadInfo.getPackageName())) {
            if (AdDownloadConfig.getSettings().optInt(StringFog.decrypt("")) != 1) {
                AdEventSender.getInstance().sendEventByTag(StringFog.decrypt(""), adModel);
                openResult = IntentLauncher.openUrlOrPackage(context, adModel.downloadInfo.getPackageName());
            }
        }
        switch (openResult.getType()) {
            case 1:
                AdEventSender.getInstance().sendEventByTag(
                        StringFog.decrypt(""), adModel);
                AdDownloadConfig.getClickHandler().handleClick(context,
                        adModel.downloadInfo,
                        adModel.adConfig,
                        adModel.downloadModel,
                        adModel.downloadInfo.getPackageName());
                return true;
            case 2:
                return true;
            case 3:
                AdEventSender.getInstance().sendEventByTag(
                        StringFog.decrypt(""), adModel);
                AdDownloadConfig.getClickHandler().handleClick(context,
                        adModel.downloadInfo,
                        adModel.adConfig,
                        adModel.downloadModel,
                        adModel.downloadInfo.getPackageName());
                return true;
            case 4:
                return true;
            case 5:
                AdEventSender.getInstance().sendStatusEvent(downloadId, actionType);
                AdEventSender.getInstance().sendEventByTag(
                        StringFog.decrypt(""),
                        adModel);
                AdDownloadConfig.getClickHandler().handleClick(context,
                        adModel.downloadInfo,
                        adModel.adConfig,
                        adModel.downloadModel,
                        adModel.downloadInfo.getPackageName());
                AdDownloadHandler.getInstance().addAdModel(adModel.downloadInfo);
                AdDownloadTask adTask = new AdDownloadTask(
                        adModel.downloadInfo,
                        adModel.downloadModel,
                        adModel.adConfig);
                adTask.setActionType(2);
                adTask.setClickTime(System.currentTimeMillis());
                adTask.setRecordType(4);
                DownloadCacheManager.getInstance().putAdInfo(adTask);
                return true;
            case 6:
                AdEventSender.getInstance().sendEventByTag(
                        StringFog.decrypt(""), adModel);
                return false;
        }
        return false;
    }

    private boolean isSupportedType(int actionType) {
        if (adModel.adConfig.getDownloadMode() == 2 && actionType == 2) {
            return true;
        }
        return adModel.adConfig.getDownloadMode() == 3;
    }

    boolean isAppAdPending() {
        return AppUtils.isAdPackageReady(adModel.downloadInfo) && !DownloadHelper.isNormalStatus(adModel.adConfig.getLinkMode());
    }

    public int getInstallFlag(boolean isAdPackageReady) {
        return isAppAdPending() && isAdPackageReady ? 1 : 0;
    }

    void trackDeepLink() {
        if (DownloadHelper.isInstallableStatus(adModel.adConfig.getLinkMode()) && adModel.downloadInfo.getDownloadModel() != null) {
            AdDownloadHandler.getInstance().addDownloadModel(adModel.downloadInfo.getDownloadModel());
        }
    }

    boolean isNeedConfirmDialog(boolean needsConfirm) {
        return !needsConfirm && adModel.adConfig.getDownloadMode() == 1;
    }

    private boolean isDownloadReady() {
        return hasValidAdInfo() && hasExtraFlag();
    }

    private boolean hasValidAdInfo() {
        return adModel.downloadInfo != null
                && !TextUtils.isEmpty(adModel.downloadInfo.getPackageName())
                && !TextUtils.isEmpty(adModel.downloadInfo.getDownloadUrl());
    }

    private boolean hasExtraFlag() {
        return adModel.adConfig.isExtraFlagEnabled();
    }

    void ensureStoragePermission(PermissionCallback callback) {
        // Saving into the app's private data directory needs no storage permission
        if (!TextUtils.isEmpty(adModel.downloadInfo.getSavePath())
                && adModel.downloadInfo.getSavePath().startsWith(Environment.getDataDirectory().getAbsolutePath())) {
            callback.onGranted();
        } else {
            requestStoragePermission(new PermissionCallback() {
                @Override
                public void onGranted() {
                    callback.onGranted();
                }

                @Override
                public void onDenied(String granted) {
                    AdDownloadConfig.getDownloadService().showMessage(1, AdDownloadConfig.getAppContext(),
                            adModel.downloadInfo,
                            StringFog.decrypt(""),
                            null,
                            1);
                    AdEventSender.getInstance().sendStatusEvent(downloadId, 1);
                    callback.onDenied(granted);
                }
            });
        }
    }


    private void requestStoragePermission(PermissionCallback callback) {
        if (PermissionUtils.hasPermission(StringFog.decrypt(""))) {
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            PermissionUtils.requestPermissions(new String[]{StringFog.decrypt("")},
                    new PermissionCallback() {
                @Override
                public void onGranted() {
                    if (callback != null) {
                        callback.onGranted();
                    }
                }

                @Override
                public void onDenied(String permission) {
                    if (callback != null) {
                        callback.onDenied(permission);
                    }
                }
            });
        }
    }

    public void onDownloadResult(DownloadInfo downloadInfo) {
        hasReported = false;
        if (callback != null) {
            callback.onResult(downloadInfo);
            callback = null;
        }
    }

    public interface TaskCallback {
        void onResult(DownloadInfo downloadInfo);
    }

    private TaskCallback callback;

    void handleDownloadMessage(
            Message msg,
            DownloadEventSender downloadEventSender,
            List<DownloadEventListener> listenerCopy) {
        if (msg == null) {
            return;
        }
        switch (msg.what) {
            case 3: {
                DownloadInfo info = (DownloadInfo) msg.obj;
                if (msg.arg1 != 1 && msg.arg1 != 6 && msg.arg1 == 2 && info.getTempCacheData().getBoolean(PENDING_RESET)) {
                    DownloadStateManager.getInstance().resumeDownload(
                            adModel.downloadInfo,
                            adModel.adConfig,
                            adModel.downloadModel);
                    info.getTempCacheData().putBoolean(PENDING_RESET, false);
                }
                downloadEventSender.update(info);
                int status = AppDownloadUtils.convertDownloadStatus(info.getStatus());
                long totalSize = info.getTotalBytes();
                int progress = 0;
                if (totalSize > 0) {
                    progress = (int) (info.getCurBytes() * 100L / totalSize);
                    if (callback != null) {
                        callback.onResult(info);
                        callback = null;
                    }
                }
                for (DownloadEventListener downloadEventListener : listenerCopy) {
                    switch (status) {
                        case 1: {
                            downloadEventListener.onActive(downloadEventSender, progress);
                        }
                        break;
                        case 2: {
                            downloadEventListener.onPaused(downloadEventSender, progress);
                        }
                        break;
                        case 3: {
                            if (info.getStatus() == -4) {
                                downloadEventListener.onIdle();
                            } else if (info.getStatus() == -1) {
                                downloadEventListener.onFailed(downloadEventSender);
                            } else if (info.getStatus() == -3) {
                                if (AppUtils.isAdPackageReady(adModel.downloadInfo)) {
                                    downloadEventListener.onInstalled(downloadEventSender);
                                } else {
                                    downloadEventListener.onFinished(downloadEventSender);
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    void reportDownloadStart(DownloadInfo info) {
        if (DownloadHelper.isOpenableAd(adModel.downloadInfo) && !hasReported) {
            int isComplete = (info != null && AppUtils.fileExists(info.getTargetFilePath()))
                    ? 1
                    : 2;
            AdEventSender.getInstance().sendEventWithType(
                    StringFog.decrypt(""), isComplete, adModel);
            hasReported = true;
        }
    }


    void createPendingCallback() {
        if (callback == null) {
            callback = new TaskCallback() {
                @Override
                public void onResult(DownloadInfo downloadInfo) {
                    AdEventSender.getInstance().sendDownloadEvent(downloadId,
                            2, downloadInfo);
                }
            };
        }
    }

    private void scheduleStatusCheck() {
        Message msg = Message.obtain();
        msg.what = 1;
        mainHandler.sendMessageDelayed(msg, 1200L);
    }


    boolean shouldHandleDownloadStatus(DownloadInfo downloadInfo) {
        return isInstallFailedForNonApp(downloadInfo) || isInstalledAppAd();
    }

    private boolean isInstallFailedForNonApp(DownloadInfo downloadInfo) {
        return isRetryError(downloadInfo)
                && !AppUtils.isAdPackageReady(adModel.downloadInfo);
    }

    private boolean isInstalledAppAd() {
        return AppUtils.isAdPackageReady(adModel.downloadInfo)
                && DownloadHelper.isNormalStatus(adModel.adConfig.getLinkMode());
    }


    private boolean isRetryError(DownloadInfo info) {
        return info != null && info.getStatus() == -3;
    }

    int startAdDownload(Context context, AbstractDownloadEventListener downloadEventListener) {
        if (context == null) {
            return 0;
        }
        Map<String, String> header = adModel.downloadInfo.getHeaders();
        List<DownloadHeader> list = new ArrayList<>();
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                if (entry != null) {
                    list.add(new DownloadHeader(entry.getKey(), entry.getValue()));
                }
            }
        }

        String extraValues = JsonUtils.buildJsonString(
                String.valueOf(adModel.downloadInfo.getId()),
                adModel.downloadInfo.getExtraInfo(),
                adModel.downloadInfo.isShowToast(),
                String.valueOf(adModel.downloadInfo.getModelType()));

        ConfigManager configManager = ConfigManager.obtain(adModel.downloadInfo.getDownloadSettings());

        String downloadFilePath = getDownloadFilePath(
                adModel.downloadInfo.getDownloadUrl(),
                adModel.downloadInfo.getSavePath(),
                configManager);
        int downloadId = DownloadEnvironment.generateId(adModel.downloadInfo.getDownloadUrl(), downloadFilePath);
        DownloadInfo downloadInfo = DownloadManager2.getInstance(AdDownloadConfig.getAppContext()).getDownloadInfo(downloadId);
        if (downloadInfo != null) {
            if (3 == adModel.downloadInfo.getModelType()) {
                downloadInfo.getTempCacheData().putBoolean(PENDING_RESET, true);
                DownloadUtils2.cleanupStaleFiles(downloadInfo);
            }
        }
        DownloadConfigBuilder downloadConfigBuilder = new DownloadConfigBuilder(context, adModel.downloadInfo.getDownloadUrl())
                .setTitle(adModel.downloadInfo.getName())
                .setMessage(adModel.downloadInfo.getFileName())
                .setSavePath(extraValues)
                .setDownloadItems(list)
                .setAllowed(adModel.downloadInfo.isShowNotification())
                .setNoNotification(adModel.downloadInfo.isOnlyWifi())
                .setMultiThread(adModel.downloadInfo.isAutoInstall())
                .setDescription(downloadFilePath)
                .setDownloadListener(downloadEventListener)
                .iconUrl(adModel.downloadInfo.getIconUrl())
                .extraObject(adModel.downloadInfo.getExtraObject())
                .fileSize(adModel.downloadInfo.getFileSize())
                .setFileName(adModel.downloadInfo.getPackageName())
                .setRetryDelay(1000)
                .maxProgressCount(100)
                .setExtraJson(adModel.downloadInfo.getDownloadSettings())
                .setCancelable(true)
                .setForceInstall(true)
                .setRetryCount(configManager.optInt(StringFog.decrypt(""), 5))
                .setMaxRetryCount(configManager.optInt(StringFog.decrypt(""), 0))
                .setForceInstall(true)
                .setShowDialog(true)
                .enableExtraCheck(configManager.optInt(StringFog.decrypt(""), 0) == 1)
                .setDeleteAfterInstall(configManager.optInt(StringFog.decrypt(""), 1) == 1)
                .enableReport(configManager.optInt(StringFog.decrypt(""), 0) == 1)
                .reportTag(configManager.optString(StringFog.decrypt(""), ""))
                .enableVerbose(configManager.optInt(StringFog.decrypt(""), 0) == 1)
                .enableQuietMode(configManager.optInt(StringFog.decrypt(""), 0) == 1)
                .setTagList(TaskConfigFactory.forUrl(adModel.downloadInfo.getDownloadUrl(), adModel.downloadInfo.getDownloadSettings()))
                .setNetworkOptions(TaskConfigFactory.fromSettings(adModel.downloadInfo.getDownloadSettings()));
        if (!TextUtils.isEmpty(adModel.downloadInfo.getFormat())) {
            downloadConfigBuilder.setPackageName(adModel.downloadInfo.getFormat());
        } else {
            downloadConfigBuilder.setPackageName(StringFog.decrypt(""));
        }
        StorageCleaner cleaner = null;
        if (configManager.optInt(StringFog.decrypt(""), 0) == 1) {
            cleaner = new StorageCleaner();
            downloadConfigBuilder.storageCleaner(cleaner);
        }
        int task = DownloadHelper.startDownloadTask(
                adModel.downloadInfo,
                isDownloadReady(),
                downloadConfigBuilder);

        if (cleaner != null) {
            cleaner.setDownloadId(task);
        }

        return task;
    }

    public static String getDownloadFilePath(String mUrl, String savePath, ConfigManager configManager) {
        String filePath = null;

        DownloadInfo absDownloadInfo = AppDownloadManager.getInstance().queryDownloadInfo(AdDownloadConfig.getAppContext(), mUrl);
        if (absDownloadInfo != null) {
            return absDownloadInfo.getSavePath();
        }

        if (TextUtils.isEmpty(savePath)) {
            try {
                filePath = AppDownloadUtils.getDownloadDir(AdDownloadConfig.getAppContext());
            } catch (Exception ignored) {
            }

            if (configManager.optInt(StringFog.decrypt(""), 0) == 1) {
                return filePath;
            }

            File filesDir = AdDownloadConfig.getAppContext().getFilesDir();
            if (!filesDir.exists()) {
                filesDir.mkdirs();
            }
            if (filesDir.exists() && filesDir.isDirectory()) {
                if (configManager.optInt(StringFog.decrypt(""), 0) == 1 || RomUtils.isRomFour()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                            && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1
                            && StorageUtils.isExternalStorageFuse()) {
                        filePath = filesDir.getPath();
                    }
                }
            }

        } else {
            filePath = savePath;
        }
        return filePath;
    }

    void handleDownloadStatus(DownloadInfo downloadInfo) {
        if (adModel.downloadInfo != null && downloadInfo != null && downloadInfo.getId() != 0) {
            switch (downloadInfo.getStatus()) {
                case -1:
                case -4:
                    AdEventSender.getInstance().sendStatusEvent(downloadId, 2);
                    break;
                default:
                    if (DownloadHelper.isOpenableAd(adModel.downloadInfo)) {
                        AdEventSender.getInstance().sendStatusEvent(downloadId, 2);
                    }
                    break;
            }

            switch (downloadInfo.getStatus()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                    AdEventSender.getInstance().sendStatusEvent(downloadId, 3);
                    break;
                case -2:
                    AdEventSender.getInstance().sendStatusEvent(downloadId, 4);
                    break;
                case -3:
                    if (AppUtils.isAdPackageReady(adModel.downloadInfo)) {
                        AppUtils.reportCurrentStack();
                        break;
                    } else {
                        AdEventSender.getInstance().sendStatusEvent(downloadId, 5);
                        scheduleStatusCheck();
                        break;
                    }
                case -1:
                case -4:
                    createPendingCallback();
                    DownloadCacheManager.getInstance().putAdInfo(new AdDownloadTask(
                            adModel.downloadInfo,
                            adModel.downloadModel,
                            adModel.adConfig,
                            downloadInfo.getId()));
                    break;
            }

        }
    }

    void dispatchDownloadProgress(DownloadInfo downloadInfo,
                                  DownloadEventSender downloadEventSender, List<DownloadEventListener> listenerCopy) {
        if (listenerCopy.isEmpty()) {
            return;
        }

        if (downloadInfo != null && downloadEventSender != null) {
            int progress;
            try {
                long totalSize = downloadInfo.getTotalBytes();
                if (totalSize > 0) {
                    long currentSize = downloadInfo.getCurBytes();
                    progress = (int) (currentSize * 100 / totalSize);
                } else {
                    progress = 0;
                }

            } catch (Exception e) {
                e.printStackTrace();
                progress = 0;
            }
            if (progress < 0) {
                progress = 0;
            }

            downloadEventSender.update(downloadInfo);

            int status = downloadInfo.getStatus();
            for (DownloadEventListener downloadEventListener : listenerCopy) {
                switch (status) {
                    case -4:
                        if (AppUtils.isAdPackageReady(adModel.downloadInfo)) {
                            downloadEventSender.status = -3;
                            downloadEventListener.onInstalled(downloadEventSender);
                        } else {
                            downloadEventListener.onIdle();
                        }
                        break;
                    case -3:
                        if (AppUtils.isAdPackageReady(adModel.downloadInfo)) {
                            downloadEventListener.onInstalled(downloadEventSender);
                        } else {
                            downloadEventListener.onFinished(downloadEventSender);
                        }
                        break;
                    case -2:
                        downloadEventListener.onPaused(downloadEventSender, progress);
                        break;
                    case -1:
                        downloadEventListener.onFailed(downloadEventSender);
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8:
                        downloadEventListener.onActive(downloadEventSender, progress);
                        break;
                }
            }
        } else {
            for (DownloadEventListener downloadEventListener : listenerCopy) {
                downloadEventListener.onIdle();
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            AppStateListener appStateListener = AdDownloadConfig.getAppStateListener();
            if (appStateListener != null && appStateListener.isActive()) {
                AdEventSender.getInstance().sendEventByTag(
                        StringFog.decrypt(""), adModel);
            }
        }
    }

    static class HandlerDownloadListener extends AbstractDownloadEventListener {

        private MainThreadHandler handler;

        HandlerDownloadListener(MainThreadHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onStart(DownloadInfo downloadInfo) {
            sendStatusMessage(downloadInfo, 1);
        }

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            sendStatusMessage(downloadInfo, 2);
        }

        public void onPrepare(DownloadInfo downloadInfo) {
            sendStatusMessage(downloadInfo, 4);
        }

        @Override
        public void onPause(DownloadInfo downloadInfo) {
            sendStatusMessage(downloadInfo, -2);
        }

        @Override
        public void onSuccess(DownloadInfo downloadInfo) {
            sendStatusMessage(downloadInfo, -3);
        }

        @Override
        public void onError(DownloadInfo downloadInfo, BaseException2 baseException) {
            sendStatusMessage(downloadInfo, -1);
        }

        public void onCanceled(DownloadInfo downloadInfo) {
            sendStatusMessage(downloadInfo, -4);
        }

        private void sendStatusMessage(DownloadInfo info, int status) {
            Message msg = Message.obtain();
            msg.what = 3;
            msg.obj = info;
            msg.arg1 = status;
            handler.sendMessage(msg);
        }
    }

    public static List<DownloadEventListener> collectListeners(Map<Integer, Object> mDownloadEventListeners) {
        List<DownloadEventListener> listenerCopy = new ArrayList<>();
        if (mDownloadEventListeners != null && !mDownloadEventListeners.isEmpty()) {
            for (Object object : mDownloadEventListeners.values()) {
                if (object instanceof DownloadEventListener) {
                    listenerCopy.add((DownloadEventListener) object);
                } else if (object instanceof SoftReference) {
                    SoftReference<DownloadEventListener> reference = (SoftReference<DownloadEventListener>) object;
                    if (reference.get() instanceof DownloadEventListener) {
                        listenerCopy.add(reference.get());
                    }
                }
            }
        }
        return listenerCopy;
    }
}
