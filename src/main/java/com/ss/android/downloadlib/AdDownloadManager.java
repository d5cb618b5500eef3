package com.ss.android.downloadlib;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.downloadlib.cache.e;
import com.ss.android.downloadlib.maintenance.d;
import com.ss.android.downloadlib.action.j;
import com.ss.android.socialbase.downloader.ipc2.c;
import com.ss.android.socialbase.downloader.util.i;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks ad app downloads and reports download and install events.
 */
public class AdDownloadManager implements com.ss.android.downloadad.a.a_2,
        com.ss.android.socialbase.appdownloader.b_2.c,
        com.ss.android.socialbase.downloader.a.a.a_2 {

    private static volatile AdDownloadManager instance;
    private volatile boolean isRetrying = false;

    private static String logTag = AdDownloadManager.class.getSimpleName();
    private long lastTriggerTime;

    private AdDownloadManager() {
        com.ss.android.socialbase.appdownloader.b_2.a(this);
        if (com.ss.android.socialbase.downloader.k.a.b().a(StringFog.decrypt(""), 0) == 1) {
            com.ss.android.socialbase.downloader.a.a.a().a(this);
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
        com.ss.android.socialbase.downloader.k.a configManager = com.ss.android.socialbase.downloader.k.a.a(downloadId);
        JSONObject hookConfig = configManager.d(StringFog.decrypt(""));
        if (hookConfig != null) {
            try {
                String defaultTarget = hookConfig.optString(StringFog.decrypt(""));
                com.ss.android.socialbase.downloader.m.a.a_2 primaryTarget = com.ss.android.socialbase.appdownloader.b_2.a(defaultTarget);
                if (primaryTarget != null) {
                    jsonObject.put(StringFog.decrypt(""), primaryTarget.c());
                    jsonObject.put(StringFog.decrypt(""), primaryTarget.f());
                    jsonObject.put(StringFog.decrypt(""), primaryTarget.g());
                }
                String secondaryTarget = hookConfig.optString(StringFog.decrypt(""));
                com.ss.android.socialbase.downloader.m.a.a_2 secondaryInfo = com.ss.android.socialbase.appdownloader.b_2.a(secondaryTarget);
                if (secondaryInfo != null) {
                    jsonObject.put(StringFog.decrypt(""), secondaryInfo.c());
                    jsonObject.put(StringFog.decrypt(""), secondaryInfo.f());
                    jsonObject.put(StringFog.decrypt(""), secondaryInfo.g());
                }
                jsonObject.put(StringFog.decrypt(""), i.g());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        int unknownSource = configManager.a(StringFog.decrypt(""), 0);
        if (unknownSource == 1) {
            try {
                boolean canInstallUnknownSources = com.ss.android.socialbase.appdownloader.b_2.a(com.ss.android.socialbase.downloader.downloader.b.B());
                jsonObject.put(StringFog.decrypt(""), !canInstallUnknownSources ? 0 : 1);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Handle download start event
     */
    public static synchronized void onDownloadStart(c downloadInfo, com.ss.android.downloadad.a.b.a adTask) {
        try {
            if (downloadInfo == null || adTask == null) {
                com.ss.android.downloadlib.e.g.b();
                return;
            }
            if (adTask.c() != 1) {
                return;
            }

            String packageName = resolvePackageName(downloadInfo, adTask);
            flushPendingEvent(adTask);
            adTask.c(System.currentTimeMillis());
            adTask.a(2);

            com.ss.android.downloadlib.a.b.c cacheManager = com.ss.android.downloadlib.a.b.c.a();
            cacheManager.a(adTask, downloadInfo, packageName);
            g.a().a(downloadInfo, packageName);

            if (StringFog.decrypt("").equals(downloadInfo.ah())) {
                AdDownloadManager manager = AdDownloadManager.getInstance();
                manager.scheduleInstallCheck(packageName);

                long extValue = adTask.a();
                manager.saveAppName(downloadInfo.n(), extValue);

                if (adTask.n()) {
                    com.ss.android.downloadlib.a.a.a.a().a(downloadInfo.g(), adTask.a(),
                            adTask.b(), packageName, downloadInfo.i(), adTask.f(),
                            downloadInfo.n());
                }

                com.ss.android.downloadlib.a.d.a.a(downloadInfo, adTask.a(), adTask.f(), packageName);
            }
        } catch (Exception e) {
            com.ss.android.downloadlib.e.g.a(e);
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
            if (com.ss.android.downloadlib.e.g.a()) {
                throw new RuntimeException(StringFog.decrypt(""));
            }

            com.ss.android.downloadad.a.b.a adTask = com.ss.android.downloadlib.a.b.c.a().a(packageName);
            if (adTask == null || adTask.a_4.get()) {
                return;
            }

            sendAdEvent(packageName, adTask);

            if (!com.ss.android.downloadlib.a.a_2.a().a(packageName, adTask)) {
                com.ss.android.downloadlib.a.a_2.a().a(packageName);
            }

            com.ss.android.downloadlib.a.f controller = g.a().a(adTask.q());
            if (controller != null) {
                controller.e();
            }

            com.ss.android.downloadlib.a.a.a.a().b(packageName);

            List<c> matchedDownloads = com.ss.android.socialbase.downloader.downloader.f.a(j.a())
                    .b(StringFog.decrypt(""));
            c linkedTask = findMatchingTask(matchedDownloads, packageName);

            if (linkedTask != null) {
                com.ss.android.socialbase.downloader.notification.b.a().a(linkedTask.g());
                g.a().b(linkedTask, packageName);
                d.a(linkedTask);
            } else {
                g.a().b(null, packageName);
            }
        } catch (Exception e) {
            com.ss.android.downloadlib.e.g.a(e);
        }
    }

    /**
     * Sends the result event for the given task, at most once.
     */
    public void sendAdEvent(String packageName, com.ss.android.downloadad.a.b.a adTask) {
        if (adTask == null) {
            return;
        }
        if (!com.ss.android.downloadlib.e.g.a(adTask)) {
            return;
        }
        if (adTask.a_4.compareAndSet(false, true)) {
            int eventType = adTask.m() != 4 ? 3 : 4;
            JSONObject eventData = buildEventJson(getInstallState(String.valueOf(adTask.a()), packageName),
                    eventType);
            fillDownloaderInfo(eventData, adTask.k());

            c downloadInfo = com.ss.android.socialbase.downloader.downloader.f.a(j.a())
                    .h(adTask.k());
            if (downloadInfo != null) {
                try {
                    eventData.put(StringFog.decrypt(""), downloadInfo.bb());
                } catch (Throwable ignored) {
                }

                String adInfoJson = downloadInfo.bg().getString(StringFog.decrypt(""));
                if (!TextUtils.isEmpty(adInfoJson)) {
                    com.ss.android.socialbase.appdownloader.a_2 adInfo =
                            com.ss.android.socialbase.appdownloader.a_2.a(adInfoJson);
                    if (adInfo != null) {
                        adInfo.a(eventData);
                    }
                }
            }

            com.ss.android.downloadlib.d.a.a().a(adTask.o(),
                    StringFog.decrypt(""), eventData, adTask);

            e.a().a(adTask);
        }
    }

    /**
     * Find matching download task by package name
     */
    private static c findMatchingTask(List<c> downloads, String packageName) {
        if (downloads == null || downloads.isEmpty() || TextUtils.isEmpty(packageName)) {
            return null;
        }
        for (c downloadInfo : downloads) {
            if (downloadInfo == null) {
                continue;
            }
            if (packageName.equals(downloadInfo.z())) {
                return downloadInfo;
            }
            String filePath = downloadInfo.n();
            if (com.ss.android.downloadlib.e.g.a(j.a(), filePath, packageName)) {
                return downloadInfo;
            }
        }
        return null;
    }

    /**
     * Fill task details into JSON object
     */
    public static JSONObject fillTaskDetails(JSONObject jsonObject, c downloadInfo, boolean skipSpeed) {
        if (jsonObject == null || downloadInfo == null) {
            return jsonObject;
        }
        com.ss.android.socialbase.downloader.k.a configManager = com.ss.android.socialbase.downloader.k.a.a(downloadInfo.g());
        int detailFlag = configManager.a(StringFog.decrypt(""), 0);
        if (detailFlag == 0) {
            return jsonObject;
        }

        try {
            jsonObject.put(StringFog.decrypt(""), downloadInfo.g());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.h());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.j());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.aw());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.Z());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.ab());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.ad());
            com.ss.android.socialbase.downloader.i.h networkInfo =
                    com.ss.android.socialbase.downloader.i.g.a().b();
            jsonObject.put(StringFog.decrypt(""), networkInfo.name());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.x() ? 1 : 0);
            jsonObject.put(StringFog.decrypt(""), downloadInfo.ai() ? 1 : 0);
            jsonObject.put(StringFog.decrypt(""), downloadInfo.t() ? 1 : 0);
            jsonObject.put(StringFog.decrypt(""), downloadInfo.aV());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.D());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.al());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.aj() ? 1 : 0);
            jsonObject.put(StringFog.decrypt(""), downloadInfo.J() ? 1 : 0);
            jsonObject.put(StringFog.decrypt(""), downloadInfo.c() != null ? downloadInfo.c() : "");
            jsonObject.put(StringFog.decrypt(""), downloadInfo.T() ? 1 : 0);
            jsonObject.put(StringFog.decrypt(""), downloadInfo.F());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.G());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.ax());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.ap() ? 1 : 0);
            jsonObject.put(StringFog.decrypt(""), downloadInfo.ao() ? 1 : 0);
            jsonObject.put(StringFog.decrypt(""), downloadInfo.aZ());
            int chunkCount = downloadInfo.bf();
            jsonObject.put(StringFog.decrypt(""), chunkCount);
            jsonObject.put(StringFog.decrypt(""), downloadInfo.N());
            jsonObject.put(StringFog.decrypt(""), downloadInfo.O() ? 1 : 0);
            if (!skipSpeed) {
                double realDownloadTimeSec = downloadInfo.ax() / 1000.0;
                double totalBytesMb = downloadInfo.Z() / (1024.0 * 1024.0);
                if (totalBytesMb > 0.0 && realDownloadTimeSec > 0.0) {
                    double avgSpeedMbPerSec = totalBytesMb / realDownloadTimeSec;
                    try {
                        jsonObject.put(StringFog.decrypt(""), avgSpeedMbPerSec);
                    } catch (Exception ignored) {
                    }
                    com.ss.android.socialbase.downloader.f.a.b(logTag, StringFog.decrypt("") +
                            avgSpeedMbPerSec + StringFog.decrypt(""));
                }
            }
            try {
                boolean isFinished = com.ss.android.socialbase.downloader.downloader.f.a(j.a())
                        .m(downloadInfo.g());
                jsonObject.put(StringFog.decrypt(""), isFinished ? 1 : 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (downloadInfo.aC() != null) {
                jsonObject.put(StringFog.decrypt(""), downloadInfo.aC().size());
                jsonObject.put(StringFog.decrypt(""), downloadInfo.s());
            }
            jsonObject.put(StringFog.decrypt(""), d.a().b(downloadInfo.j()));
            jsonObject.put(StringFog.decrypt(""), downloadInfo.ah());
            fillStorageInfo(jsonObject, downloadInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Fill free external storage space, and its ratio to the task's bytes, into the JSON object.
     */
    public static JSONObject fillStorageInfo(JSONObject jsonObject, c downloadInfo) {
        if (jsonObject == null || downloadInfo == null) {
            return jsonObject;
        }
        int enabled = com.ss.android.socialbase.downloader.k.a.a(downloadInfo.g()).a(StringFog.decrypt(""), 0);
        if (enabled == 0) {
            return jsonObject;
        }
        try {
            long availableSpace = com.ss.android.socialbase.downloader.m.f.c(Environment.getExternalStorageDirectory().toString());
            jsonObject.put(StringFog.decrypt(""), availableSpace / (1024.0 * 1024.0));

            long totalSpace = downloadInfo.ab();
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
        if (j.i().optInt(StringFog.decrypt(""), 0) == 0) {
            return;
        }
        if (TextUtils.isEmpty(filePath) || extValue <= 0) {
            return;
        }
        d_2.a().a(new Runnable() {
            @Override
            public void run() {
                String hash = com.ss.android.downloadlib.e.a.a(filePath);
                if (TextUtils.isEmpty(hash)) {
                    return;
                }
                j.a().getSharedPreferences(StringFog.decrypt(""), 0)
                        .edit()
                        .putString(String.valueOf(extValue), hash)
                        .apply();
            }
        });
    }

    /**
     * Sends the download details event for the given task.
     */
    private static void flushPendingEvent(com.ss.android.downloadad.a.b.a adTask) {
        if (adTask == null) {
            return;
        }
        String fileName = (String) d.a().b().get(adTask.k());
        JSONObject extras = adTask.h();
        if (!TextUtils.isEmpty(fileName)) {
            d.a().b().remove(adTask.k());

            if (extras == null) {
                extras = new JSONObject();
            }
            try {
                extras.putOpt(StringFog.decrypt(""), fileName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        c downloadInfo = com.ss.android.socialbase.downloader.downloader.f.a(j.a())
                .h(adTask.k());
        JSONObject clickData = fillTaskDetails(new JSONObject(), downloadInfo, false);
        fillDownloaderInfo(clickData, downloadInfo.g());
        com.ss.android.downloadlib.d.a.a().a(clickData, adTask);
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
            boolean installed = com.ss.android.downloadlib.e.g.c(j.a(), packageName);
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
        if (j.i().optInt(StringFog.decrypt(""), 0) == 0) {
            return 0;
        }
        String storedHash = j.a().getSharedPreferences(StringFog.decrypt(""), 0)
                .getString(id, null);
        String currentHash = com.ss.android.downloadlib.e.a.b(packageName);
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
    public static String resolvePackageName(c downloadInfo, com.ss.android.downloadad.a.b.a adTask) {
        File apkFile = new File(downloadInfo.k(), downloadInfo.h());
        String resolvedPkg = null;
        if (apkFile.exists()) {
            try {
                PackageManager pm = j.a().getPackageManager();
                int flags = com.ss.android.socialbase.appdownloader.c_2.a();
                PackageInfo pkgInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), flags);
                if (pkgInfo != null) {
                    resolvedPkg = pkgInfo.packageName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(resolvedPkg) && !resolvedPkg.equals(downloadInfo.z())) {
            JSONObject pkgEventData = new JSONObject();
            try {
                pkgEventData.put(StringFog.decrypt(""), resolvedPkg);
                pkgEventData.put(StringFog.decrypt(""), downloadInfo.z());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            com.ss.android.downloadlib.d.a.a().a(StringFog.decrypt(""),
                    StringFog.decrypt(""), pkgEventData, adTask);
            return resolvedPkg;
        }
        return downloadInfo.z();
    }

    @Override
    public void b() {
        a(5);
    }

    @Override
    public void c() {
        a(6);
    }

    @Override
    public void a(int triggerType) {
        if (isRetrying) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastTriggerTime < 180000) { // 3 min debounce
            return;
        }
        lastTriggerTime = now;
        d_2.a().a(new ScanTask(triggerType));
    }

    /**
     * Reports ready tasks and removes finished, expired or reported ones from the cache
     */
    private void collectFinishedTasks(ConcurrentHashMap<Long, com.ss.android.downloadad.a.b.a> adInfos, int eventType) {
        List<Long> deletedIds = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (com.ss.android.downloadad.a.b.a adTask : adInfos.values()) {
            if (adTask.a_4.get()) {
                deletedIds.add(adTask.a());
            } else {
                if (adTask.c() == 1) {
                    if (now - adTask.e() >= 259200000L) { // 3 days
                        deletedIds.add(adTask.a());
                    }
                } else if (adTask.c() == 2) {
                    if (now - adTask.e() >= 604800000L) { // 7 days
                        deletedIds.add(adTask.a());
                    } else if (TextUtils.isEmpty(adTask.d())) {
                        deletedIds.add(adTask.a());
                    } else {
                        if (com.ss.android.downloadlib.e.g.a(adTask)) {
                            // Once set to 4 it stays 4 for the tasks that follow
                            if (adTask.m() == 4) {
                                eventType = adTask.m();
                            }
                            int state = getInstallState(String.valueOf(adTask.a()), adTask.d());
                            JSONObject eventData = buildEventJson(state, eventType);
                            fillDownloaderInfo(eventData, adTask.k());

                            c downloadInfo = com.ss.android.socialbase.downloader.downloader.f.a(j.a())
                                    .h(adTask.k());
                            if (downloadInfo != null) {
                                try {
                                    eventData.put(StringFog.decrypt(""), downloadInfo.bb());
                                } catch (Throwable ignored) {
                                }
                            }

                            com.ss.android.downloadlib.d.a.a().b(eventData, adTask);

                            deletedIds.add(adTask.a());
                            d.a(adTask);
                        }
                    }
                } else {
                    deletedIds.add(adTask.a());
                }
            }
        }
        com.ss.android.downloadlib.a.b.c.a().a(deletedIds);
    }

    @Override
    public void a(c downloadInfo, com.ss.android.socialbase.appdownloader.a_2 extInfo) {
        if (downloadInfo == null || extInfo == null) {
            return;
        }
        com.ss.android.socialbase.downloader.k.a configManager = com.ss.android.socialbase.downloader.k.a.a(downloadInfo.g());
        JSONObject operConfig = configManager.d(StringFog.decrypt(""));
        if (operConfig == null) {
            return;
        }

        sendDownloadInfo(downloadInfo, extInfo);
    }

    /**
     * Send download info event
     */
    private void sendDownloadInfo(c downloadInfo, com.ss.android.socialbase.appdownloader.a_2 extInfo) {
        com.ss.android.downloadad.a.b.a adTask = com.ss.android.downloadlib.a.b.c.a().a(downloadInfo);
        if (adTask == null) {
            return;
        }
        JSONObject extJson = new JSONObject();
        extInfo.a(extJson);
        try {
            extJson.put(StringFog.decrypt(""), downloadInfo.g());
            extJson.put(StringFog.decrypt(""), downloadInfo.h());
            extJson.put(StringFog.decrypt(""), downloadInfo.j());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        fillDownloaderInfo(extJson, downloadInfo.g());
        com.ss.android.downloadlib.d.a.a().a(StringFog.decrypt(""),
                StringFog.decrypt(""), extJson, adTask);
    }

    /**
     * Schedule async installation check (20 seconds poll)
     */
    public void scheduleInstallCheck(String packageName) {
        d_2.a().a(new InstallCheckTask(packageName));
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
    public void sendDownloadSpeedEvent(c downloadInfo, long initialBytes,
                                       long lastBytes, long firstSuccessBytes,
                                       long realDownloadTime, long allRetryTime, boolean skipPeriod) {
        com.ss.android.downloadad.a.b.a adTask = com.ss.android.downloadlib.a.b.c.a().a(downloadInfo);
        if (adTask == null) {
            com.ss.android.downloadlib.e.g.b();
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
            com.ss.android.downloadlib.d.a.a().a(downloadInfo, eventData);
            com.ss.android.downloadlib.d.a.a().a(StringFog.decrypt(""),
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
                com.ss.android.downloadlib.a.b.c.a().b();
                ConcurrentHashMap<Long, com.ss.android.downloadad.a.b.a> adInfos =
                        com.ss.android.downloadlib.a.b.c.a().c();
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
