package com.ss.android.socialbase.appdownloader;

import android.app.Activity;
import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.appdownloader.callback.InstallOptions;
import com.ss.android.socialbase.downloader.ipc.BodyFilter;
import com.ss.android.socialbase.downloader.ipc.Monitor;
import com.ss.android.socialbase.downloader.ipc.Interceptor;
import com.ss.android.socialbase.downloader.ipc.FileInfoProvider;
import com.ss.android.socialbase.downloader.ipc.DownloadChunkHandler;
import com.ss.android.socialbase.downloader.ipc.DownloadEventListener;
import com.ss.android.socialbase.downloader.ipc.Verifier;
import com.ss.android.socialbase.downloader.downloader.RetryPolicy;
import com.ss.android.socialbase.downloader.downloader.DownloadService;
import com.ss.android.socialbase.downloader.notification.NotificationEntry;

import java.util.List;

import org.json.JSONObject;

/**
 * Mutable holder of download settings; every setter stores its argument as given and returns this,
 * so calls chain and no value is checked, copied or normalised.
 */
public class DownloadConfigBuilder {
    /**
     * Holds the application context, not the caller's, so keeping this builder around does not pin
     * an Activity.
     */
    private Context appContext;
    private String url;
    private String title;
    private String description;
    private List<com.ss.android.socialbase.downloader.ipc2.DownloadHeader> downloadItems;
    /**
     * Defaults to true; the other flags default to false unless set.
     */
    private boolean isAllowed = true;
    private boolean isMultiThread = false;
    private boolean isResumable = true;
    private boolean isNoNotification = false;
    private DownloadEventListener downloadListener;
    private DownloadEventListener backupListener;
    private String savePath;
    /**
     * Default package name; replaced only by setPackageName, which also accepts null.
     */
    private String packageName = StringFog.decrypt("WBFICl1WBEwPXlhMQFlcHlgPXBRbXAEWFlBVCFdQXR1YE1sOXUMA");
    private boolean isShowDialog;
    private RetryPolicy scheduler;
    private Verifier handler;
    private boolean isCancelable;
    private boolean isWifiOnly;
    private String fileName;
    private String fileExtension;
    /**
     * Starts at 5 while maxRetryCount starts at 0; nothing here ties the two together or orders
     * them.
     */
    private int retryCount = 5;
    private int maxRetryCount;
    private boolean isForceInstall;
    private String savePackageName;
    /**
     * No setter assigns this, so getActivity returns null for every builder built through this
     * class.
     */
    private Activity activity;
    private boolean isSilentInstall;
    private boolean isAutoOpen;
    private DownloadService taskQueue;
    /**
     * Starts as ThreadMode.DEFAULT, but setNetworkOptions(null) replaces it with null.
     */
    private com.ss.android.socialbase.downloader.config.ThreadMode networkOptions = com.ss.android.socialbase.downloader.config.ThreadMode.DEFAULT;
    /**
     * Starts at 150 while retryInterval starts at 0; the unit is whatever the reader of these
     * getters assumes.
     */
    private int retryDelay = 150;
    private int retryInterval;
    private boolean isShowNotification;
    private boolean isDeleteAfterInstall;
    /**
     * Starts as true, unlike isShowNotification and isNoNotification, which start as false; the
     * three are stored independently and never reconciled.
     */
    private boolean notificationEnabled = true;
    private NotificationEntry notifier;
    private boolean permissionRequired;
    private boolean isVerified;
    private String message;
    private DownloadChunkHandler downloadCallback;
    private Monitor installCallback;
    private InstallOptions installOptions;
    private FileInfoProvider notificationOptions;
    private BodyFilter downloadRequest;
    private boolean isEnabled;
    private List<String> tagList;
    private Interceptor interceptor;
    private JSONObject extraJson;

    public Activity getActivity() { return activity; }
    public Context getContext() { return appContext; }
    public String getUrl() { return url; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    /**
     * Returns the stored list itself, so changes the caller makes to it later are visible here.
     */
    public List<com.ss.android.socialbase.downloader.ipc2.DownloadHeader> getDownloadItems() { return downloadItems; }
    public boolean isAllowed() { return isAllowed; }
    public boolean isMultiThread() { return isMultiThread; }
    public boolean isResumable() { return isResumable; }
    public boolean isNoNotification() { return isNoNotification; }
    public DownloadEventListener getDownloadListener() { return downloadListener; }
    public DownloadEventListener getBackupListener() { return backupListener; }
    public String getSavePath() { return savePath; }
    public String getPackageName() { return packageName; }
    public boolean isShowDialog() { return isShowDialog; }
    public NotificationEntry getNotifier() { return notifier; }
    public RetryPolicy getScheduler() { return scheduler; }
    public Verifier getHandler() { return handler; }
    public boolean isCancelable() { return isCancelable; }
    public boolean isWifiOnly() { return isWifiOnly; }
    public String getFileName() { return fileName; }
    public String getFileExtension() { return fileExtension; }
    public int getRetryCount() { return retryCount; }
    public int getMaxRetryCount() { return maxRetryCount; }
    public boolean isForceInstall() { return isForceInstall; }
    public String getSavePackageName() { return savePackageName; }

    /**
     * The context must not be null, because getApplicationContext is called on it; the url is
     * stored without any check.
     */
    public DownloadConfigBuilder(Context context, String url) {
        this.appContext = context.getApplicationContext();
        this.url = url;
    }

    public boolean isSilentInstall() { return isSilentInstall; }
    public boolean isAutoOpen() { return isAutoOpen; }
    public DownloadService getTaskQueue() { return taskQueue; }
    public int getRetryDelay() { return retryDelay; }
    public int getRetryInterval() { return retryInterval; }
    public boolean isShowNotification() { return isShowNotification; }
    public boolean isDeleteAfterInstall() { return isDeleteAfterInstall; }
    public boolean isNotificationEnabled() { return notificationEnabled; }
    public boolean isPermissionRequired() { return permissionRequired; }
    public com.ss.android.socialbase.downloader.config.ThreadMode getNetworkOptions() { return networkOptions; }
    public boolean isVerified() { return isVerified; }
    public String getMessage() { return message; }
    public DownloadChunkHandler getDownloadCallback() { return downloadCallback; }
    public Monitor getInstallCallback() { return installCallback; }
    public InstallOptions getInstallOptions() { return installOptions; }
    public FileInfoProvider getNotificationOptions() { return notificationOptions; }
    public BodyFilter getDownloadRequest() { return downloadRequest; }
    public boolean isEnabled() { return isEnabled; }
    /**
     * Returns the list reference passed to setTagList, which may be null.
     */
    public List<String> getTagList() { return tagList; }
    public Interceptor getInterceptor() { return interceptor; }
    public JSONObject getExtraJson() { return extraJson; }

    public DownloadConfigBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Stores the argument in message, not in fileName, despite the parameter name.
     */
    public DownloadConfigBuilder setMessage(String fileName) {
        this.message = fileName;
        return this;
    }

    public DownloadConfigBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy.
     */
    public DownloadConfigBuilder setDownloadItems(List<com.ss.android.socialbase.downloader.ipc2.DownloadHeader> downloadItems) {
        this.downloadItems = downloadItems;
        return this;
    }

    public DownloadConfigBuilder setAllowed(boolean allowed) {
        this.isAllowed = allowed;
        return this;
    }

    public DownloadConfigBuilder setMultiThread(boolean multiThread) {
        this.isMultiThread = multiThread;
        return this;
    }

    public DownloadConfigBuilder setNoNotification(boolean noNotification) {
        this.isNoNotification = noNotification;
        return this;
    }

    public DownloadConfigBuilder setDownloadListener(DownloadEventListener listener) {
        this.downloadListener = listener;
        return this;
    }

    public DownloadConfigBuilder setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadConfigBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public DownloadConfigBuilder setShowDialog(boolean showDialog) {
        this.isShowDialog = showDialog;
        return this;
    }

    public DownloadConfigBuilder setScheduler(RetryPolicy scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public DownloadConfigBuilder setHandler(Verifier handler) {
        this.handler = handler;
        return this;
    }

    public DownloadConfigBuilder setCancelable(boolean cancelable) {
        this.isCancelable = cancelable;
        return this;
    }

    public DownloadConfigBuilder setWifiOnly(boolean wifiOnly) {
        this.isWifiOnly = wifiOnly;
        return this;
    }

    public DownloadConfigBuilder setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadConfigBuilder setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
        return this;
    }

    /**
     * Negative or zero values are stored as given.
     */
    public DownloadConfigBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public DownloadConfigBuilder setMaxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
        return this;
    }

    public DownloadConfigBuilder setForceInstall(boolean forceInstall) {
        this.isForceInstall = forceInstall;
        return this;
    }

    public DownloadConfigBuilder setSavePackageName(String savePackageName) {
        this.savePackageName = savePackageName;
        return this;
    }

    /**
     * Only sets the flag; this class never acts on it.
     */
    public DownloadConfigBuilder setPermissionRequired(boolean enabled) {
        this.permissionRequired = enabled;
        return this;
    }

    public DownloadConfigBuilder setSilentInstall(boolean silentInstall) {
        this.isSilentInstall = silentInstall;
        return this;
    }

    public DownloadConfigBuilder setAutoOpen(boolean autoOpen) {
        this.isAutoOpen = autoOpen;
        return this;
    }

    public DownloadConfigBuilder setShowNotification(boolean showNotification) {
        this.isShowNotification = showNotification;
        return this;
    }

    public DownloadConfigBuilder setDeleteAfterInstall(boolean deleteAfterInstall) {
        this.isDeleteAfterInstall = deleteAfterInstall;
        return this;
    }

    public DownloadConfigBuilder setRetryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
        return this;
    }

    public DownloadConfigBuilder setRetryInterval(int retryInterval) {
        this.retryInterval = retryInterval;
        return this;
    }

    public DownloadConfigBuilder setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
        return this;
    }

    public DownloadConfigBuilder setNetworkOptions(com.ss.android.socialbase.downloader.config.ThreadMode networkOptions) {
        this.networkOptions = networkOptions;
        return this;
    }

    public DownloadConfigBuilder setVerified(boolean verified) {
        this.isVerified = verified;
        return this;
    }

    public DownloadConfigBuilder setNotificationOptions(FileInfoProvider notificationOptions) {
        this.notificationOptions = notificationOptions;
        return this;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy.
     */
    public DownloadConfigBuilder setTagList(List<String> tags) {
        this.tagList = tags;
        return this;
    }

    /**
     * Stores the argument as the interceptor; the parameter name does not change what it holds.
     */
    public DownloadConfigBuilder setInterceptor(Interceptor extraOptions) {
        this.interceptor = extraOptions;
        return this;
    }

    /**
     * Keeps the caller's JSONObject, so later edits to it show through getExtraJson.
     */
    public DownloadConfigBuilder setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
        return this;
    }

    // Ad download options (set by downloadlib's DownloadActionHandler); the app downloader keeps them with the request.
    private String iconUrl;
    private Object extraObject;
    private long fileSize;
    private int maxProgressCount;
    private boolean extraCheck;
    private boolean report;
    private String reportTag;
    private boolean verbose;
    private boolean quietMode;
    private com.ss.android.socialbase.downloader.ipc.InsufficientSpaceHandler storageCleaner;

    public DownloadConfigBuilder iconUrl(String iconUrl) { this.iconUrl = iconUrl; return this; }
    public DownloadConfigBuilder extraObject(Object extraObject) { this.extraObject = extraObject; return this; }
    public DownloadConfigBuilder fileSize(long fileSize) { this.fileSize = fileSize; return this; }
    public DownloadConfigBuilder maxProgressCount(int maxProgressCount) { this.maxProgressCount = maxProgressCount; return this; }
    public DownloadConfigBuilder enableExtraCheck(boolean extraCheck) { this.extraCheck = extraCheck; return this; }
    public DownloadConfigBuilder enableReport(boolean report) { this.report = report; return this; }
    public DownloadConfigBuilder reportTag(String reportTag) { this.reportTag = reportTag; return this; }
    public DownloadConfigBuilder enableVerbose(boolean verbose) { this.verbose = verbose; return this; }
    public DownloadConfigBuilder enableQuietMode(boolean quietMode) { this.quietMode = quietMode; return this; }
    public DownloadConfigBuilder storageCleaner(com.ss.android.socialbase.downloader.ipc.InsufficientSpaceHandler storageCleaner) { this.storageCleaner = storageCleaner; return this; }
    public com.ss.android.socialbase.downloader.ipc.InsufficientSpaceHandler getStorageCleaner() { return storageCleaner; }
}
