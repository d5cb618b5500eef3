package com.daltedex.ads.naga.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.daltedex.ads.naga.AppDownloadListener;
import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.R;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DownloadManager3 implements AdSource {

    /**
     * Name of the downloads subdirectory.
     */
    public static final String DOWNLOAD_DIR = Environment.DIRECTORY_DOWNLOADS;
    public final DownloadToastListener helper;

    public Context context;
    public ArrayMap<StringPair, List<WeakReference<AppDownloadListener>>> downloadListeners;
    public ArrayMap<String, AdInfo> tasks;
    public ArrayMap<String, List<DownloadCallback>> callbacks;
    public DownloadCallback callback;
    public ArrayMap<String, String> installedPackages;
    public ArrayMap<String, PendingInstall> pendingInstalls;

    public DownloadManager3(Context context) {
        this.context = context.getApplicationContext();
        helper = new DownloadToastListener(context);
    }

    /**
     * Start download file or install apk if the file exists.
     *
     * @param info The ad info
     * @param reporter The event reporter
     * @param activity The current activity
     */
    public void startDownload(AdInfo info, AdEventReporter reporter, final Activity activity) {

        NagaUtils.requireNotNull(info);

        final String url = info.url;
        callback = reporter;

        boolean success = false;
        File file = getDownloadFile(info.packageName);
        try {
            file = file.exists() ? file : null;
        } catch (SecurityException ignored) {
            file = null;
        }

        if (file != null) {
            final DownloadResult result;
            if (StringFog.decrypt("").equals(info.filePath)) {
                String absolutePath = file.getAbsolutePath();
                PackageInfo packageInfo = absolutePath == null ? null : context.getPackageManager().getPackageArchiveInfo(absolutePath,
                        PackageManager.GET_ACTIVITIES);
                if (packageInfo == null) {
                    FileHashUtil.deleteFile(file);
                    result = null;
                } else {
                    result = DownloadResult.success(file, packageInfo);
                }
            } else {
                result = DownloadResult.success(file, null);
            }

            if (result != null && result.success) {
                /* Notify the callback */
                DownloadCallback callback = DownloadManager3.this.callback;
                if (callback != null) {
                    callback.onTaskFinished(info, result);
                    removeCallbacks(info.url);
                    addCallback(info.url, callback);
                }
                List<AppDownloadListener> downloadListeners = getDownloadListeners(info.url);
                for (AppDownloadListener listener : downloadListeners) {
                    listener.onDownloadFinished(result.totalBytes, result.file.getAbsolutePath());
                }
                /* Install the apk */
                handleDownloadFinished(info, result);
                success = true;
            }
        }

        if (success) {
            return;
        }

        NetworkType networkType = NagaUtils.getNetworkType(context);
        if (networkType == NetworkType.NONE) {
            /* Notify the callback */
            notifyDownloadEnd(null, info, DownloadResult.DownloadStatus.NO_NETWORK,
                    getTempFile(info.packageName));
            return;
        }

        String taskId = findTaskId(url);
        if (taskId != null && showStartToast(taskId, info)) {
            return;
        }

        boolean canDownloadNow = canDownloadNow(info.target, networkType);
        if (!canDownloadNow || activity == null) {
            recordStartTime(info);
            return;
        }

        /* Show notification dialog */
        AlertDialog dialog = new AlertDialog.Builder(activity).setCancelable(false).setMessage(networkType == NetworkType.WIFI ?
                context.getString(R.string.naga_download_wifi_msg) :
                context.getString(R.string.naga_download_cellular_msg)).setTitle(context.getString(R.string.naga_download_title))
                .setPositiveButton(R.string.naga_download_ok, new DownloadConfirmListener(this, info))
                .setNegativeButton(R.string.naga_download_cancel, new DownloadDialogClickListener(this, info)).create();
        try {
            dialog.show();
        } catch (Exception ignored) {

        }
        /* Notify the callback */
        DownloadCallback callback = DownloadManager3.this.callback;
        if (callback != null) {
            callback.onDownloadPending(info);
        }
        List<DownloadCallback> startedCallbacks = getCallbacks(info.url);
        for (DownloadCallback p : startedCallbacks) {
            p.onDownloadPending(info);
        }
    }

    public boolean showStartToast(String taskId, AdInfo info) {
        /* Show "download started" message */
        File file = getTempFile(info.packageName);
        Context toastContext = helper.context;
        NagaUtils.showCustomToast(toastContext, toastContext.getString(R.string.naga_start_download), 0);
        /* Notify the callback */
        DownloadCallback callback = DownloadManager3.this.callback;
        if (callback != null) {
            callback.onDownloadStarted(taskId, info, file);
        }
        return true;
    }

    public void recordStartTime(AdInfo info) {
        info.bytesDownloaded = SystemClock.elapsedRealtime();
    }

    public abstract String getFileSuffix();

    public File getDownloadFile(String packageName) {
        return new File(getDownloadDir(), packageName);
    }

    public File getTempFile(String packageName) {
        return new File(getDownloadDir(), packageName + getFileSuffix());
    }

    public boolean canDownloadNow(DownloadPolicy mTarget, NetworkType type) {
        switch (mTarget) {
            case ASK_ON_MOBILE:
                return type == NetworkType.MOBILE || type == NetworkType.NONE;
            case ALWAYS_ASK:
                return true;
            case NEVER_ASK:
            default:
                return false;

        }
    }

    /**
     * Install the downloaded apk and record the installation.
     *
     * @param info The ad info
     * @param result The download result
     */
    public void handleDownloadFinished(AdInfo info, DownloadResult result) {

        String message = StringFog.decrypt("") + result.success;

        boolean success = result.success;
        if (success) {
            PackageInfo packageInfo = result.packageInfo;
            /* Package name and download path. */
            String packageName = null;
            File path = null;
            if (packageInfo != null) {
                packageName = packageInfo.packageName;
                path = result.file;
            }
            if (packageName != null && path != null) {
                AdFormat2 sourceType = AdFormat2.DEFAULT;
                if (info.extra.tracking.pageIndex == 1) {
                    sourceType = AdFormat2.ALTERNATE;
                }
                AdOutcome outcome = NagaUtils.installApk(context, packageName, path, info.source, sourceType);
                PendingInstall pending = new PendingInstall(outcome.flag, info);
                if (pendingInstalls == null) {
                    pendingInstalls = new ArrayMap<>();
                }
                pendingInstalls.put(packageName, pending);
                if (!outcome.ok) {
                    Context toastContext = helper.context;
                    NagaUtils.showCustomToast(toastContext, toastContext.getString(R.string.naga_apk_install_failed), 0);
                }
                for (DownloadCallback p : getCallbacks(info.url)) {
                    p.onInstallStarted(info, outcome, path, packageName);
                }
                long installTime = System.currentTimeMillis();
                ApplicationInfo applicationInfo = result.packageInfo.applicationInfo;
                String apkPath = result.file.getAbsolutePath();
                String label = null;
                try {
                    PackageManager packageManager = context.getPackageManager();
                    applicationInfo.sourceDir = apkPath;
                    applicationInfo.publicSourceDir = apkPath;
                    label = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
                } catch (Throwable ignored) {
                }
                String appName = label == null ? info.title : label;
                AdLoadRegistry store = AdLoadRegistry.instance;
                TrackingUrls extra = info.extra;
                ResourceInfo record = new ResourceInfo(packageName, result.file.getAbsolutePath(), appName, installTime,
                        info.type, extra.imageList, extra.videoList, extra.tracking);
                String recordMessage = StringFog.decrypt("") + record;
                AdConfig.DEFAULT.execute(new RecordWriter(store, record));
            }
        }
    }

    public void notifyDownloadEnd(String taskId, AdInfo info, DownloadResult.DownloadStatus status, File file) {
        if (taskId != null) {
            if (tasks == null) {
                tasks = new ArrayMap<>();
            }
            tasks.put(taskId, info);
        }
        helper.onDownloadPrepared(taskId, info, status, file);
        DownloadCallback callback = DownloadManager3.this.callback;
        if (callback != null) {
            callback.onDownloadPrepared(taskId, info, status, file);
            addCallback(info.url, callback);
            this.callback = null;
        }
        if (taskId == null) {
            List<AppDownloadListener> failedCallbacks = getDownloadListeners(info.url);
            for (AppDownloadListener listener : failedCallbacks) {
                listener.onDownloadFailed(0, 0, file.getAbsolutePath());
            }
        } else {
            List<AppDownloadListener> activedCallbacks = getDownloadListeners(info.url);
            for (AppDownloadListener listener : activedCallbacks) {
                listener.onIdle();
            }
        }
    }

    public File getDownloadDir() {
        File[] downloadDirs = ContextCompat.getExternalFilesDirs(context, DOWNLOAD_DIR);
        File sdDir = downloadDirs != null && downloadDirs.length > 0 ? downloadDirs[0] : null;

        return sdDir == null ? context.getExternalFilesDir(DOWNLOAD_DIR) : sdDir;
    }

    public boolean hasTask(String url) {
        if (tasks == null) {
            return false;
        }
        return tasks.keySet().contains(url);
    }

    /**
     * Find id of task by url.
     *
     * @param url The download url
     * @return The task id
     */
    public String findTaskId(String url) {
        if (url != null && tasks != null) {
            for (Map.Entry<String, AdInfo> entry : tasks.entrySet()) {
                if (TextUtils.equals(entry.getValue().url, url)) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    public AdInfo getTask(String taskId) {
        if (taskId != null && tasks != null) {
            return tasks.get(taskId);
        }
        return null;
    }

    public List<AppDownloadListener> getDownloadListeners(String url) {
        ArrayList<AppDownloadListener> downloadCallbacks = new ArrayList<>();
        if (TextUtils.isEmpty(url) || downloadListeners == null) {
            return downloadCallbacks;
        }
        for (Map.Entry<StringPair, List<WeakReference<AppDownloadListener>>> entry : downloadListeners.entrySet()) {
            if (TextUtils.equals(entry.getKey().first, url)) {
                List<WeakReference<AppDownloadListener>> names = entry.getValue();
                if (names == null) {
                    continue;
                }
                for (WeakReference<AppDownloadListener> listener : names) {
                    AppDownloadListener unwrapListener = listener.get();
                    if (unwrapListener != null) {
                        downloadCallbacks.add(unwrapListener);
                    }
                }
            }
        }
        return downloadCallbacks;
    }

    public List<DownloadCallback> getCallbacks(String url) {
        if (url == null || callbacks == null) {
            return Collections.emptyList();
        }
        List<DownloadCallback> callbacks = DownloadManager3.this.callbacks.get(url);
        if (callbacks == null) {
            callbacks = Collections.emptyList();
        }
        return callbacks;
    }

    public void removeCallbacks(String url) {
        if (url != null && callbacks != null) {
            callbacks.remove(url);
        }
    }

    /**
     * Handle update.
     *
     * @param taskId The task id
     * @param info The ad info
     * @param bytesRead Bytes read
     * @param bytesTotalSize Total bytes
     */
    public void notifyActive(String taskId, AdInfo info, long bytesRead, long bytesTotalSize) {
        String message = StringFog.decrypt("") + bytesRead
                + StringFog.decrypt("") + bytesTotalSize;
        File file = getTempFile(info.packageName);
        for (DownloadCallback p : getCallbacks(info.url)) {
            p.onDownloadProgress(taskId, info, bytesTotalSize, bytesRead, file);
        }
        List<AppDownloadListener> activedCallbacks = getDownloadListeners(info.url);
        for (AppDownloadListener listener : activedCallbacks) {
            listener.onDownloadActive(bytesRead, bytesTotalSize, file.getAbsolutePath());
        }
    }

    public void cancelDownload(String taskId, AdInfo info, long bytesRead, long bytesTotalSize) {
        DownloadResult result = new DownloadResult(false, null, null, DownloadResult.DownloadStatus.CANCELLED, bytesRead, bytesTotalSize);
        helper.onDownloadFinished(taskId, info, result);
        for (DownloadCallback p : getCallbacks(info.url)) {
            p.onDownloadFinished(taskId, info, result);
        }
        List<AppDownloadListener> cancelledCallbacks = getDownloadListeners(info.url);
        for (AppDownloadListener listener : cancelledCallbacks) {
            listener.onIdle();
        }
        if (tasks != null && taskId != null) {
            tasks.remove(taskId);
        }
        removeCallbacks(info.url);
    }

    public DownloadResult verifyAndMoveApk(File tmp, String mimeType, File dest) {
        File apkFile = null;
        if (tmp != null && tmp.exists()) {
            try {
                if (dest.exists()) {
                    NagaUtils.sendStatEvent(StringFog.decrypt(""));
                    dest.delete();
                }
                if (tmp.renameTo(dest)) {
                    apkFile = dest;
                } else {
                    ArrayMap<String, String> map = new ArrayMap<>();
                    map.put(StringFog.decrypt(""), StringFog.decrypt(""));
                    map.put(StringFog.decrypt(""), tmp.getAbsolutePath());
                    map.put(StringFog.decrypt(""), dest.getAbsolutePath());
                    HashMap<String, String> params = (HashMap<String, String>) NagaUtils.buildAdParams(NagaAds.getContext(), (AdSession) null);
                    params.put(StringFog.decrypt(""), String.valueOf(0));
                    params.putAll(map);
                    String jsonStr = ConvertUtils.mapToJson(params).toString();
                    NagaUtils.scheduleMessage(NagaUtils.buildErrorMessage(108), jsonStr);
                }
            } catch (Exception e) {
                NagaUtils.sendStatEvent(StringFog.decrypt("") + e.getMessage());
            }
        } else {
            NagaUtils.sendStatEvent(StringFog.decrypt(""));
        }
        DownloadResult result;
        if (apkFile != null) {
            if (StringFog.decrypt("").equals(mimeType)) {
                String absolutePath = apkFile.getAbsolutePath();
                PackageInfo packageInfo = absolutePath == null ? null : context.getPackageManager().getPackageArchiveInfo(absolutePath,
                        PackageManager.GET_ACTIVITIES);
                if (packageInfo == null) {
                    FileHashUtil.deleteFile(apkFile);
                    result = DownloadResult.fail(DownloadResult.DownloadStatus.INVALID_APK);
                } else {
                    result = DownloadResult.success(apkFile, packageInfo);
                }
            } else {
                result = DownloadResult.success(apkFile, null);
            }
        } else {
            result = DownloadResult.fail(DownloadResult.DownloadStatus.MOVE_FAILED);
        }
        return result;
    }

    public void onInstallResult(String name, AdOutcome outcome) {
        PendingInstall install = pendingInstalls == null || name == null ? null :
                pendingInstalls.get(name);
        if (install != null) {
            AdInfo info = install.data;
            File file = getDownloadFile(info.packageName);
            for (DownloadCallback p : getCallbacks(info.url)) {
                p.onInstallFinished(info, outcome, file, name);
            }
            if (outcome.ok) {
                List<AppDownloadListener> successCallbacks = getDownloadListeners(info.url);
                for (AppDownloadListener listener : successCallbacks) {
                    listener.onInstalled(file.getAbsolutePath(), name);
                }
                if (name != null && pendingInstalls != null) {
                    pendingInstalls.remove(name);
                }
                removeCallbacks(info.url);
                if (installedPackages == null) {
                    installedPackages = new ArrayMap<>();
                }
                installedPackages.put(info.url, name);
                if (info.type > 0) {
                    NagaUtils.launchApp(context, name);
                    NagaUtils.reportEventWithId(info.extra.tracking, StringFog.decrypt(""), name);
                }
            }
        }
    }

    public boolean checkInstalledOrDownloaded(String url, final AppDownloadListener listener) {

        /* App installed */
        String installed = null;
        if (installedPackages != null) {
            String packageName = installedPackages.get(url);
            if (packageName != null) {
                if (NagaUtils.isPackageInstalled(packageName, NagaAds.getContext())) {
                    installed = packageName;
                } else {
                    installedPackages.remove(url);
                }
            }
        }
        final File file = getDownloadFile(UrlUtils.getFileNameWithSuffix(url,
                StringFog.decrypt("")));
        if (installed != null) {
            listener.onInstalled(file.getAbsolutePath(), installed);
            return true;
        }

        /* App downloaded */
        if (file.exists()) {
            listener.onDownloadFinished(FileHashUtil.fileLength(file), file.getAbsolutePath());
            return true;
        }

        return false;

    }

    public void addCallback(String url, DownloadCallback callback) {
        if (callback != null) {
            if (callbacks == null) {
                callbacks = new ArrayMap<>();
            }
            List<DownloadCallback> callbackList = callbacks.get(url);
            if (callbackList == null) {
                callbackList = new ArrayList<>();
                callbacks.put(url, callbackList);
            }
            if (!callbackList.contains(callback)) {
                callbackList.add(callback);
            }
        }
    }

    public void addDownloadListener(String url, String fileName, final AppDownloadListener listener) {
        String message = StringFog.decrypt("") + url
                + StringFog.decrypt("") + fileName;

        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName) || listener == null) {
            return;
        }
        if (downloadListeners == null) {
            downloadListeners = new ArrayMap<>();
        }
        assert (url != null);
        assert (fileName != null);
        StringPair key = new StringPair(url, fileName);
        List<WeakReference<AppDownloadListener>> listenList = downloadListeners.get(key);
        if (listenList == null) {
            listenList = new ArrayList<>();
            downloadListeners.put(key, listenList);
        }
        boolean repeated = false;
        for (WeakReference<AppDownloadListener> item : listenList) {
            if (listener == item.get()) {
                repeated = true;
                break;
            }
        }
        if (!repeated) {
            WeakReference<AppDownloadListener> newItem = new WeakReference<AppDownloadListener>(listener);
            listenList.add(newItem);
        }
        checkInstalledOrDownloaded(url, listener);
    }

    public void removeDownloadListener(String url, String fileName, AppDownloadListener listener) {
        String message = StringFog.decrypt("") + url
                + StringFog.decrypt("") + fileName;
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName) || downloadListeners == null ||
                listener == null) {
            return;
        }
        assert (url != null);
        assert (fileName != null);
        StringPair key = new StringPair(url, fileName);
        List<WeakReference<AppDownloadListener>> listenList = downloadListeners.get(key);
        if (listenList == null) {
            return;
        }
        List<WeakReference<AppDownloadListener>> tobeRemoved = new ArrayList<>();
        for (WeakReference<AppDownloadListener> listenerItem : listenList) {
            AppDownloadListener callSource = listenerItem.get();
            // remove the given listener and garbage-collected ones
            if (listener == callSource || callSource == null) {
                tobeRemoved.add(listenerItem);
            }
        }

        listenList.removeAll(tobeRemoved);
    }

    @Override
    public void cancel(String taskId) {
    }

    @Override
    public void toggle(String taskId) {
    }

    @Override
    public void onPackageAdded(String packageName) {
    }

    @Override
    public void onPackageRemoved(String packageName) {
    }
}
