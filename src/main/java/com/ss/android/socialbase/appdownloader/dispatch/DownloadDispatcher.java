package com.ss.android.socialbase.appdownloader.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.appdownloader.AppDownloadUtils;
import com.ss.android.socialbase.appdownloader.DownloadConfigBuilder;
import com.ss.android.socialbase.appdownloader.DownloadNotifier;
import com.ss.android.socialbase.appdownloader.callback.DownloadParams;
import com.ss.android.socialbase.appdownloader.callback.DownloadSettings;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.downloader.NetworkGate;
import com.ss.android.socialbase.downloader.impls.NetworkRetryScheduler;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationController;
import com.ss.android.socialbase.downloader.notification.NotificationEntry;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;
import com.ss.android.socialbase.downloader.util.RomUtils;
import com.ss.android.socialbase.downloader.util.StorageUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DownloadDispatcher implements NetworkGate {
    private List<Integer> pendingRetryIds;
    private BroadcastReceiver retryReceiver;

    @Override
    public List<String> getAllowedHosts() {
        List<String> identifiers = new ArrayList<>();
        identifiers.add(StringFog.decrypt(""));
        return identifiers;
    }

    @Override
    public void retryDownloads(final List<DownloadInfo> downloadInfos) {
        if (DownloadUtils2.isMainThread()) {
            DownloadEnvironment.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        handleTasks(downloadInfos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            handleTasks(downloadInfos);
        }
    }

    private void handleTasks(List<DownloadInfo> downloadInfos) {
        if (downloadInfos == null || downloadInfos.isEmpty()) return;
        DownloadParams appStatusHandler = AppDownloadManager.getInstance().getAppStatusHandler();
        if (appStatusHandler != null) appStatusHandler.onDownloadInfosUpdated(downloadInfos);

        Context context = DownloadEnvironment.getAppContext();
        if (context == null) return;
        boolean wifiConnected = DownloadUtils2.isWifiConnected(context);
        for (DownloadInfo t : downloadInfos) processTask(context, t, wifiConnected);

        // Postponed tasks are checked again once the registered broadcast arrives
        if (pendingRetryIds != null && !pendingRetryIds.isEmpty() && retryReceiver == null) {
            retryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    final Context appCtx = ctx.getApplicationContext();
                    if (!DownloadUtils2.isWifiConnected(appCtx)) return;
                    com.ss.android.socialbase.downloader.logging.Logger2.debug(
                            StringFog.decrypt(""),
                            StringFog.decrypt(""));
                    DownloadEnvironment.getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (pendingRetryIds == null || pendingRetryIds.isEmpty()) return;
                                Integer[] ids = new Integer[pendingRetryIds.size()];
                                pendingRetryIds.toArray(ids);
                                pendingRetryIds.clear();
                                for (int id : ids) {
                                    DownloadInfo info = DownloadManager2
                                            .getInstance(appCtx).getDownloadInfo(id);
                                    if (info != null && info.getStatusCode() == -5) {
                                        processTask(appCtx, info, true);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    try {
                        appCtx.unregisterReceiver(retryReceiver);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    retryReceiver = null;
                }
            };
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(StringFog.decrypt(
                        ""));
                context.registerReceiver(retryReceiver, filter);
            } catch (Throwable e) {
                e.printStackTrace();
                retryReceiver = null;
            }
        }
    }

    private void processTask(Context context, DownloadInfo downloadInfo, boolean wifiConnected) {
        if (downloadInfo == null || !downloadInfo.isShowNotification()) {
            return;
        }
        int status = downloadInfo.getStatusCode();
        if (status == -5 && !downloadInfo.isDownloaded()) {
            boolean isCanInstall = false;
            boolean sendFailedStatus = false;

            ConfigManager configManager = ConfigManager.obtain(downloadInfo.getDownloadId());
            int maxRetry = configManager.getInt(
                    StringFog.decrypt(
                            ""),
                    0);
            double retryWindowHours = configManager.getDouble(
                    StringFog.decrypt(
                            ""),
                    72.0);
            double retryIntervalHours = configManager.getDouble(
                    StringFog.decrypt(
                            ""),
                    12.0);
            long now = System.currentTimeMillis();
            // Hour values are compared in milliseconds
            if (downloadInfo.getLocalRetryCount() < maxRetry
                    && (now - downloadInfo.getStartDownloadTimestamp()) < retryWindowHours * 3.6E6
                    && (now - downloadInfo.getLocalDuration()) > retryIntervalHours * 3.6E6) {
                isCanInstall = true;
            }
            if (isCanInstall) {
                boolean requireWifi = configManager.getInt(
                        StringFog.decrypt(
                                ""),
                        1) == 1;
                boolean waitForWifi = configManager.getInt(
                        StringFog.decrypt(
                                ""),
                        0) == 1;
                if (wifiConnected || !requireWifi || !waitForWifi) {
                    sendInstallRequest(downloadInfo, isCanInstall, requireWifi);
                    downloadInfo.setLocalDuration(now);
                    downloadInfo.setLocalRetryCount(downloadInfo.getLocalRetryCount() + 1);
                    downloadInfo.saveSpData();
                    sendFailedStatus = true;
                } else {
                    if (pendingRetryIds == null) {
                        pendingRetryIds = new ArrayList<>();
                    }
                    int taskId = downloadInfo.getDownloadId();
                    if (!pendingRetryIds.contains(taskId)) {
                        pendingRetryIds.add(taskId);
                    }
                    downloadInfo.setOnlyWifi(true);
                    NetworkRetryScheduler.getInstance().scheduleRetry(downloadInfo);
                }
            }

            com.ss.android.socialbase.downloader.logging.Logger2.info(
                    StringFog.decrypt(""),
                    StringFog.decrypt(
                            "")
                            + downloadInfo.getEffectiveUrl()
                            + StringFog.decrypt(
                            "")
                            + isCanInstall
                            + StringFog.decrypt(
                            "")
                            + sendFailedStatus);
            DownloadParams appStatusHandler = AppDownloadManager.getInstance().getAppStatusHandler();
            if (appStatusHandler != null) {
                appStatusHandler.onFailedRetry(downloadInfo, sendFailedStatus);
            }
            return;
        }
        if (status == -3 && isDownloadAllowed(downloadInfo)) {
            DownloadSettings installChecker = AppDownloadManager.getInstance().getInstallChecker();
            boolean fuse = false;
            ConfigManager configManager = ConfigManager.obtain(downloadInfo.getDownloadId());
            boolean enableInstall = configManager.getInt(
                    StringFog.decrypt(
                            ""),
                    0) == 0 && installChecker != null && installChecker.isEnabled();
            if (enableInstall) {
                boolean storageCheckEnabled = configManager.getInt(
                        StringFog.decrypt(
                                ""),
                        0) == 1;
                fuse = storageCheckEnabled
                        || RomUtils.isRomTwo();
            }
            // Skips the install when the file is outside the data directory on an affected storage
            if (fuse && Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 25
                    && StorageUtils.isExternalStorageFuse()
                    && !downloadInfo.getDirPath().startsWith(
                    Environment.getDataDirectory().getAbsolutePath()
            )) {
                return;
            }
            boolean success = AppDownloadUtils.installApkFile(
                    context,
                    downloadInfo.getDirPath(),
                    downloadInfo.getUrl(),
                    StringFog.decrypt(
                            "")
                            + downloadInfo.getBaseDir()
                            + StringFog.decrypt(
                            "")
                            + downloadInfo.getConnectionUrl());
            if (success) {
                return;
            }
            boolean isCanRetry = false;
            int maxRetryCount = configManager.getInt(
                    StringFog.decrypt(
                            ""),
                    0);
            double retryWindowHours = configManager.getDouble(
                    StringFog.decrypt(
                            ""),
                    72.0);
            double retryIntervalHours = configManager.getDouble(
                    StringFog.decrypt(
                            ""),
                    12.0);
            long now = System.currentTimeMillis();
            if (downloadInfo.getLocalStatus() < maxRetryCount
                    && (now - downloadInfo.getStartDownloadTimestamp()) < retryWindowHours * 3.6E6
                    && (now - downloadInfo.getLocalTimestamp()) > retryIntervalHours * 3.6E6
            ) {
                isCanRetry = true;
            }
            com.ss.android.socialbase.downloader.logging.Logger2.info(
                    StringFog.decrypt(""),
                    StringFog.decrypt(
                            "")
                            + downloadInfo.getEffectiveUrl()
                            + StringFog.decrypt(
                            "")
                            + isCanRetry);
            if (!isCanRetry) {
                return;
            }
            NotificationEntry downloadEntry = NotificationController.getInstance()
                    .getEntry(downloadInfo.getDownloadId());
            if (downloadEntry == null) {
                downloadEntry = new DownloadNotifier(
                        context,
                        downloadInfo.getDownloadId(),
                        downloadInfo.getEffectiveUrl(),
                        downloadInfo.getDirPath(),
                        downloadInfo
                                .getUrl(),
                        downloadInfo
                                .getContentType()
                );
                NotificationController.getInstance()
                        .addEntry(downloadEntry);
            } else {
                downloadEntry.updateDownloadInfo(downloadInfo);
            }
            downloadEntry.setTotalBytes(downloadInfo
                    .getTotalBytes());
            downloadEntry.setCurBytes(downloadInfo.getTotalBytes());
            downloadEntry.updateNotification(
                    downloadInfo.getStatus(),
                    null,
                    false,
                    false
            );
            downloadInfo.setLocalTimestamp(now);
            downloadInfo.setLocalStatus(downloadInfo.getLocalStatus() + 1);
            downloadInfo.saveSpData();
        }
    }

    private boolean isDownloadAllowed(DownloadInfo downloadInfo) {
        ConfigManager configManager = ConfigManager.obtain(downloadInfo.getDownloadId());
        if (configManager.getBoolean(
                StringFog.decrypt(
                        ""),
                false)) {
            return DownloadUtils2.isFileComplete(downloadInfo, false, downloadInfo.getTempPath());
        } else {
            return downloadInfo.isDownloaded();
        }
    }

    private void sendInstallRequest(DownloadInfo downloadInfo, boolean canRetry,
                                    boolean requireWifi) {
        DownloadConfigBuilder builder = new DownloadConfigBuilder(
                DownloadEnvironment.getAppContext(),
                downloadInfo.getUrl()
        ).setTitle(downloadInfo.getTitle())
                .setMessage(downloadInfo.getName())
                .setDescription(downloadInfo.getSavePath())
                .setAllowed(downloadInfo.isShowNotification())
                .setNoNotification(downloadInfo.isOnlyWifi() || requireWifi)
                .setPackageName(downloadInfo.getMimeType())
                .setSavePath(downloadInfo.getExtra())
                .setDownloadItems(downloadInfo
                        .getExtraHeaders())
                .setCancelable(true)
                .setRetryCount(downloadInfo.getRetryCount())
                .setMaxRetryCount(downloadInfo.getBackUpUrlRetryCount())
                .setTagList(downloadInfo.getBackUpUrls())
                .setRetryDelay(downloadInfo.getMinProgressTimeMsGap())
                .setRetryInterval(downloadInfo.getMaxBytes())
                .setWifiOnly(canRetry)
                .setShowDialog(downloadInfo.isNeedHttpsDegrade())
                .setFileName(downloadInfo.getPackageName())
                .setSavePackageName(downloadInfo.getTempPath())
                .setForceInstall(downloadInfo.isNeedRetryDelay())
                .setSilentInstall(downloadInfo.isNeedDefaultBackup())
                .setAutoOpen(downloadInfo.isReuseConnection()).setNetworkOptions(downloadInfo.getThreadMode())
                .setShowNotification(downloadInfo.isIndependentProcess()).setNotificationEnabled(downloadInfo.isHeadConnection())
                .setVerified(downloadInfo.isForce())
                .setFileExtension(downloadInfo.getMd5())
                .setExtraJson(parseJson(downloadInfo.getDownloadSettingString()));
        AppDownloadManager.getInstance().downloadApp(builder);
    }

    private JSONObject parseJson(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return new JSONObject(str);
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }
}
