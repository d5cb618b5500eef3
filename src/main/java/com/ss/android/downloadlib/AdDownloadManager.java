package com.ss.android.downloadlib;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.downloadad.api.model.AdDownloadTask;
import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.android.downloadlib.action.prompt.DownloadPromptManager;
import com.ss.android.downloadlib.cache.DownloadCacheManager;
import com.ss.android.downloadlib.cache.DownloadStore;
import com.ss.android.downloadlib.event.AdEventSender;
import com.ss.android.downloadlib.maintenance.CleanupTracker;
import com.ss.android.downloadlib.util.ApkUtils;
import com.ss.android.downloadlib.util.AppUtils;
import com.ss.android.socialbase.appdownloader.AppDownloadUtils;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.ss.android.socialbase.appdownloader.InstallResult;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.notification.NotificationController;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.util.AppInfoUtils;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;
import com.ss.android.socialbase.downloader.util.RomUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks ad app downloads and reports download and install events.
 */
public class AdDownloadManager implements ForegroundMonitor.ForegroundListener,
        AppInstallHelper.InstallResultListener {

    private static volatile AdDownloadManager instance;
    private volatile boolean isRetrying = false;

    private static String logTag = AdDownloadManager.class.getSimpleName();
    private long lastTriggerTime;

    private AdDownloadManager() {
        AppInstallHelper.setListener(this);
        if (ConfigManager.getGlobal().optInt(StringFog.decrypt(""), 0) == 1) {
            ForegroundMonitor.getInstance().addListener(this);
        }
    }

    public static AdDownloadManager getInstance() {
        if (instance == null) {
            synchronized (AdDownloadManager.class) {
                if (instance == null) {
                    instance = new AdDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Fill downloader info into JSON object
     *
     * @param jsonObject JSON object to fill
     * @param downloadId id of the download whose settings are used
     */
    public static void fillDownloaderInfo(JSONObject jsonObject, int downloadId) {
        if (jsonObject == null) {
            return;
        }
        ConfigManager configManager = ConfigManager.obtain(downloadId);
        JSONObject hookConfig = configManager.optJSONObject(StringFog.decrypt(""));
        if (hookConfig != null) {
            try {
                String defaultTarget = hookConfig.optString(StringFog.decrypt(""));
                AppInfoUtils.AppInfo primaryTarget = AppInstallHelper.findFirstMatcher(defaultTarget);
                if (primaryTarget != null) {
                    jsonObject.put(StringFog.decrypt(""), primaryTarget.getPackageName());
                    jsonObject.put(StringFog.decrypt(""), primaryTarget.getAppName());
                    jsonObject.put(StringFog.decrypt(""), primaryTarget.getSourceDir());
                }
                String secondaryTarget = hookConfig.optString(StringFog.decrypt(""));
                AppInfoUtils.AppInfo secondaryInfo = AppInstallHelper.findFirstMatcher(secondaryTarget);
                if (secondaryInfo != null) {
                    jsonObject.put(StringFog.decrypt(""), secondaryInfo.getPackageName());
                    jsonObject.put(StringFog.decrypt(""), secondaryInfo.getAppName());
                    jsonObject.put(StringFog.decrypt(""), secondaryInfo.getSourceDir());
                }
                jsonObject.put(StringFog.decrypt(""), RomUtils.getRomVersion());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        int unknownSource = configManager.optInt(StringFog.decrypt(""), 0);
        if (unknownSource == 1) {
            try {
                boolean canInstallUnknownSources = AppInstallHelper.canInstallUnknownApps(AdDownloadConfig.getAppContext());
                jsonObject.put(StringFog.decrypt(""), !canInstallUnknownSources ? 0 : 1);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Handle download start event
     */
    public static synchronized void onDownloadStart(DownloadInfo downloadInfo, AdDownloadTask adTask) {
        try {
            if (downloadInfo == null || adTask == null) {
                AppUtils.reportCurrentStack();
                return;
            }
            if (adTask.getActionType() != 1) {
                return;
            }

            String packageName = resolvePackageName(downloadInfo, adTask);
            flushPendingEvent(adTask);
            adTask.setUpdateTime(System.currentTimeMillis());
            adTask.setActionType(2);

            DownloadCacheManager.getInstance().bindDownloadInfo(adTask, downloadInfo, packageName);
            for (com.ss.android.a.a.b.a.a callback : AdDownloadDispatcher.getInstance().getDownloadCallbacks()) {
                callback.a(downloadInfo, packageName);
            }

            if (StringFog.decrypt("").equals(downloadInfo.getMimeType())) {
                AdDownloadManager manager = AdDownloadManager.getInstance();
                manager.scheduleInstallCheck(packageName);

                long extValue = adTask.getId();
                manager.saveAppName(downloadInfo.getTargetFilePath(), extValue);

                if (adTask.isAd()) {
                    DownloadPromptManager.getInstance().saveRecord(downloadInfo.getId(), adTask.getId(),
                            adTask.getAdId(), packageName, downloadInfo.getTitle(), adTask.getLogData(),
                            downloadInfo.getTargetFilePath());
                }

                com.ss.android.downloadlib.a.d.a.a(downloadInfo, adTask.getId(), adTask.getLogData(), packageName);
            }
        } catch (Exception e) {
            AppUtils.reportThrowable(e);
        }
    }

    /**
     * Handles the given package once it is found installed.
     */
    public synchronized void onDownloadComplete(String packageName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                throw new RuntimeException(StringFog.decrypt(""));
            }

            AdDownloadTask adTask = DownloadCacheManager.getInstance().findAdInfoByPackage(packageName);
            if (adTask == null || adTask.eventSent.get()) {
                return;
            }

            sendAdEvent(packageName, adTask);

            DownloadPromptManager.getInstance().clearPendingPackage(packageName);

            List<DownloadInfo> matchedDownloads = DownloadManager2.getInstance(AdDownloadConfig.getAppContext())
                    .getDownloadInfoList(StringFog.decrypt(""));
            DownloadInfo linkedTask = findMatchingTask(matchedDownloads, packageName);

            if (linkedTask != null) {
                NotificationController.getInstance().cancelAndRemove(linkedTask.getId());
                CleanupTracker.deleteDownloadFile(linkedTask);
                for (com.ss.android.a.a.b.a.a callback : AdDownloadDispatcher.getInstance().getDownloadCallbacks()) {
                    callback.b(linkedTask, packageName);
                }
            }
        } catch (Exception e) {
            AppUtils.reportThrowable(e);
        }
    }

    /**
     * Sends the result event for the given task, at most once.
     */
    public void sendAdEvent(String packageName, AdDownloadTask adTask) {
        if (adTask == null) {
            return;
        }
        if (!AppUtils.isTaskPackageReady(adTask)) {
            return;
        }
        if (adTask.eventSent.compareAndSet(false, true)) {
            int eventType = adTask.getRecordType() != 4 ? 3 : 4;
            JSONObject eventData = buildEventJson(getInstallState(String.valueOf(adTask.getId()), packageName),
                    eventType);
            fillDownloaderInfo(eventData, adTask.getDownloadId());

            DownloadInfo downloadInfo = DownloadManager2.getInstance(AdDownloadConfig.getAppContext())
                    .getDownloadInfo(adTask.getDownloadId());
            if (downloadInfo != null) {
                try {
                    eventData.put(StringFog.decrypt(""), downloadInfo.getDownloadTime());
                } catch (Throwable ignored) {
                }

                String adInfoJson = downloadInfo.getTempCacheData().getString(StringFog.decrypt(""));
                if (!TextUtils.isEmpty(adInfoJson)) {
                    try {
                        AppUtils.mergeJson(new JSONObject(adInfoJson), eventData);
                    } catch (JSONException ignored) {
                    }
                }
            }

            AdEventSender.getInstance().sendEventWithExtras(adTask.getTag(),
                    StringFog.decrypt(""), eventData, adTask);

            DownloadStore.getInstance().save(adTask);
        }
    }

    /**
     * Find matching download task by package name
     */
    private static DownloadInfo findMatchingTask(List<DownloadInfo> downloads, String packageName) {
        if (downloads == null || downloads.isEmpty() || TextUtils.isEmpty(packageName)) {
            return null;
        }
        for (DownloadInfo downloadInfo : downloads) {
            if (downloadInfo == null) {
                continue;
            }
            if (packageName.equals(downloadInfo.getPackageName())) {
                return downloadInfo;
            }
            String filePath = downloadInfo.getTargetFilePath();
            if (AppUtils.isApkMatchingPackage(AdDownloadConfig.getAppContext(), filePath, packageName)) {
                return downloadInfo;
            }
        }
        return null;
    }

    /**
     * Fill task details into JSON object
     */
    public static JSONObject fillTaskDetails(JSONObject jsonObject, DownloadInfo downloadInfo, boolean skipSpeed) {
        if (jsonObject == null || downloadInfo == null) {
            return jsonObject;
        }
        ConfigManager configManager = ConfigManager.obtain(downloadInfo.getId());
        int detailFlag = configManager.optInt(StringFog.decrypt(""), 0);
        if (detailFlag == 0) {
            return jsonObject;
        }

        try {
            jsonObject.put(StringFog.decrypt(""), downloadInfo.getId());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.getName());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.getBaseDir());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.getUrl());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.getCurBytes());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.getTotalBytes());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.getStatus());
            jsonObject.put(StringFog.decrypt(""), DownloadUtils2.isWifiConnected(AdDownloadConfig.getAppContext()) ? 1 : 0);
            jsonObject.put(StringFog.decrypt(""), downloadInfo.isOnlyWifi() ? 1 : 0);
            jsonObject.put(StringFog.decrypt(""), downloadInfo.isIndependentProcess() ? 1 : 0);
            jsonObject.put(StringFog.decrypt(""), downloadInfo.isShowNotification() ? 1 : 0);
            jsonObject.put(StringFog.decrypt(""), downloadInfo.getRetryCount());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.getCurRetryTime());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.getTotalRetryCount());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.isBackUpUrlUsed() ? 1 : 0);
            jsonObject.put(StringFog.decrypt(""), downloadInfo.isHttpsDegradeUsed() ? 1 : 0);
            jsonObject.put(StringFog.decrypt(""), downloadInfo.getTitle() != null ? downloadInfo.getTitle() : "");
            jsonObject.put(StringFog.decrypt(""), downloadInfo.isForce() ? 1 : 0);
            jsonObject.put(StringFog.decrypt(""), downloadInfo.getBackUpUrlRetryCount());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.getTotalCurRetryTime());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.getRealDownloadTimeMillis());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.isFirstDownload() ? 1 : 0);
            jsonObject.put(StringFog.decrypt(""), downloadInfo.isFirstSuccess() ? 1 : 0);
            jsonObject.put(StringFog.decrypt(""), downloadInfo.getLastFailedReason());
            int chunkCount = downloadInfo.getChunkCount();
            jsonObject.put(StringFog.decrypt(""), chunkCount);
            jsonObject.put(StringFog.decrypt(""), downloadInfo.getMaxBytes());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.isNeedChunkDowngrade() ? 1 : 0);
            if (!skipSpeed) {
                double realDownloadTimeSec = downloadInfo.getRealDownloadTimeMillis() / 1000.0;
                double totalBytesMb = downloadInfo.getCurBytes() / (1024.0 * 1024.0);
                if (totalBytesMb > 0.0 && realDownloadTimeSec > 0.0) {
                    double avgSpeedMbPerSec = totalBytesMb / realDownloadTimeSec;
                    try {
                        jsonObject.put(StringFog.decrypt(""), avgSpeedMbPerSec);
                    } catch (Exception ignored) {
                    }
                    Logger2.debug(logTag, StringFog.decrypt("") +
                            avgSpeedMbPerSec + StringFog.decrypt(""));
                }
            }
            try {
                boolean isFinished = DownloadManager2.getInstance(AdDownloadConfig.getAppContext())
                        .isFinishedDownload(downloadInfo.getId());
                jsonObject.put(StringFog.decrypt(""), isFinished ? 1 : 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (downloadInfo.getBackUpUrls() != null) {
                jsonObject.put(StringFog.decrypt(""), downloadInfo.getBackUpUrls().size());
                jsonObject.put(StringFog.decrypt(""), downloadInfo.getCurBackUpUrlIndex());
            }
            jsonObject.put(StringFog.decrypt(""), CleanupTracker.getInstance().getRetryCount(downloadInfo.getBaseDir()));
            jsonObject.put(StringFog.decrypt(""), downloadInfo.getMimeType());
            fillStorageInfo(jsonObject, downloadInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Fill free external storage space, and its ratio to the task's bytes, into the JSON object.
     */
    public static JSONObject fillStorageInfo(JSONObject jsonObject, DownloadInfo downloadInfo) {
        if (jsonObject == null || downloadInfo == null) {
            return jsonObject;
        }
        int enabled = ConfigManager.obtain(downloadInfo.getId()).optInt(StringFog.decrypt(""), 0);
        if (enabled == 0) {
            return jsonObject;
        }
        try {
            long availableSpace = DownloadUtils2.getAvailableSpace(Environment.getExternalStorageDirectory().toString());
            jsonObject.put(StringFog.decrypt(""), availableSpace / (1024.0 * 1024.0));

            long totalSpace = downloadInfo.getTotalBytes();
            if (availableSpace > 0 && totalSpace > 0) {
                double usableRatio = availableSpace / (double) totalSpace;
                jsonObject.put(StringFog.decrypt(""), usableRatio);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Stores the hash computed for the file on a background thread, keyed by the given id.
     */
    public void saveAppName(final String filePath, final long extValue) {
        if (AdDownloadConfig.getSettings().optInt(StringFog.decrypt(""), 0) == 0) {
            return;
        }
        if (TextUtils.isEmpty(filePath) || extValue <= 0) {
            return;
        }
        AdExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String hash = ApkUtils.getFileMd5(filePath);
                if (TextUtils.isEmpty(hash)) {
                    return;
                }
                AdDownloadConfig.getAppContext().getSharedPreferences(StringFog.decrypt(""), 0)
                        .edit()
                        .putString(String.valueOf(extValue), hash)
                        .apply();
            }
        });
    }

    /**
     * Sends the download details event for the given task.
     */
    private static void flushPendingEvent(AdDownloadTask adTask) {
        if (adTask == null) {
            return;
        }
        String fileName = CleanupTracker.getInstance().getFileNames().get(adTask.getDownloadId());
        JSONObject extras = adTask.getExtra();
        if (!TextUtils.isEmpty(fileName)) {
            CleanupTracker.getInstance().getFileNames().remove(adTask.getDownloadId());

            if (extras == null) {
                extras = new JSONObject();
            }
            try {
                extras.putOpt(StringFog.decrypt(""), fileName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        DownloadInfo downloadInfo = DownloadManager2.getInstance(AdDownloadConfig.getAppContext())
                .getDownloadInfo(adTask.getDownloadId());
        JSONObject clickData = fillTaskDetails(new JSONObject(), downloadInfo, false);
        fillDownloaderInfo(clickData, downloadInfo.getId());
        AdEventSender.getInstance().sendClickEvent(clickData, adTask);
    }

    /**
     * Polls up to 15 times, 20 seconds apart, until the package is installed (blocks the caller thread)
     */
    private void pollInstallStatus(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        int maxRetries = 15;
        int intervalMs = 20000; // milliseconds
        SystemClock.sleep(intervalMs);
        while (maxRetries > 0) {
            boolean installed = AppUtils.isPackageInstalled(AdDownloadConfig.getAppContext(), packageName);
            if (installed) {
                onDownloadComplete(packageName);
                break;
            } else {
                maxRetries--;
                if (maxRetries == 0) {
                    break;
                }
                SystemClock.sleep(intervalMs);
            }
        }
    }

    /**
     * Compares the hash stored for the id with the current one for the package:
     * 0 if either is missing or the check is off, 1 if they differ, 2 if they match.
     */
    private int getInstallState(String id, String packageName) {
        if (AdDownloadConfig.getSettings().optInt(StringFog.decrypt(""), 0) == 0) {
            return 0;
        }
        String storedHash = AdDownloadConfig.getAppContext().getSharedPreferences(StringFog.decrypt(""), 0)
                .getString(id, null);
        String currentHash = ApkUtils.getPackageMd5(packageName);
        if (!TextUtils.isEmpty(storedHash) && !TextUtils.isEmpty(currentHash)) {
            if (storedHash.equals(currentHash)) {
                return 2;
            }
            return 1;
        }
        return 0;
    }

    /**
     * Resolves the package name from the downloaded APK, falling back to the task's package name.
     */
    public static String resolvePackageName(DownloadInfo downloadInfo, AdDownloadTask adTask) {
        File apkFile = new File(downloadInfo.getSavePath(), downloadInfo.getName());
        String resolvedPkg = null;
        if (apkFile.exists()) {
            try {
                PackageManager pm = AdDownloadConfig.getAppContext().getPackageManager();
                int flags = AppDownloadUtils.getInstallFlags();
                PackageInfo pkgInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), flags);
                if (pkgInfo != null) {
                    resolvedPkg = pkgInfo.packageName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(resolvedPkg) && !resolvedPkg.equals(downloadInfo.getPackageName())) {
            JSONObject pkgEventData = new JSONObject();
            try {
                pkgEventData.put(StringFog.decrypt(""), resolvedPkg);
                pkgEventData.put(StringFog.decrypt(""), downloadInfo.getPackageName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AdEventSender.getInstance().sendEventWithExtras(StringFog.decrypt(""),
                    StringFog.decrypt(""), pkgEventData, adTask);
            return resolvedPkg;
        }
        return downloadInfo.getPackageName();
    }

    @Override
    public void onForeground() {
        scanTasks(5);
    }

    @Override
    public void onBackground() {
        scanTasks(6);
    }

    public void scanTasks(int triggerType) {
        if (isRetrying) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastTriggerTime < 180000) { // 3 min debounce
            return;
        }
        lastTriggerTime = now;
        AdExecutor.getInstance().execute(new ScanTask(triggerType));
    }

    /**
     * Reports ready tasks and removes finished, expired or reported ones from the cache
     */
    private void collectFinishedTasks(ConcurrentHashMap<Long, AdDownloadTask> adInfos, int eventType) {
        List<Long> deletedIds = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (AdDownloadTask adTask : adInfos.values()) {
            if (adTask.eventSent.get()) {
                deletedIds.add(adTask.getId());
            } else {
                if (adTask.getActionType() == 1) {
                    if (now - adTask.getUpdateTime() >= 259200000L) { // 3 days
                        deletedIds.add(adTask.getId());
                    }
                } else if (adTask.getActionType() == 2) {
                    if (now - adTask.getUpdateTime() >= 604800000L) { // 7 days
                        deletedIds.add(adTask.getId());
                    } else if (TextUtils.isEmpty(adTask.getPackageName())) {
                        deletedIds.add(adTask.getId());
                    } else {
                        if (AppUtils.isTaskPackageReady(adTask)) {
                            // Once set to 4 it stays 4 for the tasks that follow
                            if (adTask.getRecordType() == 4) {
                                eventType = adTask.getRecordType();
                            }
                            int state = getInstallState(String.valueOf(adTask.getId()), adTask.getPackageName());
                            JSONObject eventData = buildEventJson(state, eventType);
                            fillDownloaderInfo(eventData, adTask.getDownloadId());

                            DownloadInfo downloadInfo = DownloadManager2.getInstance(AdDownloadConfig.getAppContext())
                                    .getDownloadInfo(adTask.getDownloadId());
                            if (downloadInfo != null) {
                                try {
                                    eventData.put(StringFog.decrypt(""), downloadInfo.getDownloadTime());
                                } catch (Throwable ignored) {
                                }
                            }

                            AdEventSender.getInstance().sendShowEvent(eventData, adTask);

                            deletedIds.add(adTask.getId());
                            CleanupTracker.deleteFileForAd(adTask);
                        }
                    }
                } else {
                    deletedIds.add(adTask.getId());
                }
            }
        }
        DownloadCacheManager.getInstance().removeAdInfos(deletedIds);
    }

    @Override
    public void onInstallResult(DownloadInfo downloadInfo, InstallResult extInfo) {
        if (downloadInfo == null || extInfo == null) {
            return;
        }
        ConfigManager configManager = ConfigManager.obtain(downloadInfo.getId());
        JSONObject operConfig = configManager.optJSONObject(StringFog.decrypt(""));
        if (operConfig == null) {
            return;
        }

        sendDownloadInfo(downloadInfo, extInfo);
    }

    /**
     * Send download info event
     */
    private void sendDownloadInfo(DownloadInfo downloadInfo, InstallResult extInfo) {
        AdDownloadTask adTask = DownloadCacheManager.getInstance().findAdInfoByDownload(downloadInfo);
        if (adTask == null) {
            return;
        }
        JSONObject extJson = new JSONObject();
        try {
            AppUtils.mergeJson(new JSONObject(extInfo.toJsonString()), extJson);
        } catch (JSONException ignored) {
        }
        try {
            extJson.put(StringFog.decrypt(""), downloadInfo.getId());
            extJson.put(StringFog.decrypt(""), downloadInfo.getName());
            extJson.put(StringFog.decrypt(""), downloadInfo.getBaseDir());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        fillDownloaderInfo(extJson, downloadInfo.getId());
        AdEventSender.getInstance().sendEventWithExtras(StringFog.decrypt(""),
                StringFog.decrypt(""), extJson, adTask);
    }

    /**
     * Schedule async installation check (20 seconds poll)
     */
    public void scheduleInstallCheck(String packageName) {
        AdExecutor.getInstance().execute(new InstallCheckTask(packageName));
    }

    /**
     * Build event JSON object
     */
    private JSONObject buildEventJson(int state, int eventType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(StringFog.decrypt(""), eventType);
            jsonObject.put(StringFog.decrypt(""), state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends download statistics for the given download
     */
    public void sendDownloadSpeedEvent(DownloadInfo downloadInfo, long initialBytes,
                                       long lastBytes, long firstSuccessBytes,
                                       long realDownloadTime, long allRetryTime, boolean skipPeriod) {
        AdDownloadTask adTask = DownloadCacheManager.getInstance().findAdInfoByDownload(downloadInfo);
        if (adTask == null) {
            AppUtils.reportCurrentStack();
            return;
        }
        try {
            JSONObject eventData = new JSONObject();
            eventData.putOpt(StringFog.decrypt(""), initialBytes / 1024.0 / 1024.0);
            eventData.putOpt(StringFog.decrypt(""), (lastBytes - initialBytes) / 1024.0 / 1024.0);
            eventData.putOpt(StringFog.decrypt(""), realDownloadTime);
            eventData.putOpt(StringFog.decrypt(""), skipPeriod ? 1 : 0);
            eventData.putOpt(StringFog.decrypt(""), firstSuccessBytes);
            eventData.putOpt(StringFog.decrypt(""), allRetryTime);
            AdEventSender.getInstance().putDownloadInfo(downloadInfo, eventData);
            AdEventSender.getInstance().sendEventWithExtras(StringFog.decrypt(""),
                    StringFog.decrypt(""), eventData, adTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class ScanTask implements Runnable {
        private final int triggerType;

        public ScanTask(int triggerType) {
            this.triggerType = triggerType;
        }

        @Override
        public void run() {
            try {
                DownloadCacheManager.getInstance().load();
                ConcurrentHashMap<Long, AdDownloadTask> adInfos =
                        DownloadCacheManager.getInstance().getAllAdInfos();
                if (adInfos == null || adInfos.isEmpty()) {
                    return;
                }
                collectFinishedTasks(adInfos, triggerType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class InstallCheckTask implements Runnable {
        private final String packageName;

        public InstallCheckTask(String packageName) {
            this.packageName = packageName;
        }

        @Override
        public void run() {
            try {
                isRetrying = true;
                pollInstallStatus(packageName);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                isRetrying = false;
            }
        }
    }
}
