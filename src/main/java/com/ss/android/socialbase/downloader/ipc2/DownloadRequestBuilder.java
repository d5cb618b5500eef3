package com.ss.android.socialbase.downloader.ipc2;

import android.util.SparseArray;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.config.StatusType;
import com.ss.android.socialbase.downloader.config.ThreadMode;
import com.ss.android.socialbase.downloader.downloader.DownloadService;
import com.ss.android.socialbase.downloader.downloader.Observer;
import com.ss.android.socialbase.downloader.downloader.StatusHandler;
import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitor;
import com.ss.android.socialbase.downloader.ipc.BodyFilter;
import com.ss.android.socialbase.downloader.ipc.DownloadChunkHandler;
import com.ss.android.socialbase.downloader.ipc.DownloadEventListener;
import com.ss.android.socialbase.downloader.ipc.FileInfoProvider;
import com.ss.android.socialbase.downloader.ipc.Interceptor;
import com.ss.android.socialbase.downloader.ipc.Monitor;
import com.ss.android.socialbase.downloader.downloader.RetryPolicy;
import com.ss.android.socialbase.downloader.ipc.Verifier;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.listener.BaseException2;

import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Holds the settings, handlers and listeners for one download request; the download info itself is
 * built only when download() runs.
 */
public class DownloadRequestBuilder {

    private StatusHandler statusHandler;
    private Observer observer;
    /**
     * Keeps at most one listener per status type, the one added last, so adding a second primary
     * listener replaces the first here but both stay in the primary array.
     */
    private final Map<StatusType, DownloadEventListener> eventListeners =
            new ConcurrentHashMap<StatusType, DownloadEventListener>();
    /**
     * Records which status type each listener id was filed under, so removal by id alone can clear
     * the matching entry in eventListeners.
     */
    private final SparseArray<StatusType> eventListenerType = new SparseArray<StatusType>();
    private boolean isPlanB = false;
    /**
     * Collects the fluent settings below; nothing is applied to downloadInfo until build() is
     * called in download().
     */
    private DownloadInfo.Builder builder = new DownloadInfo.Builder();

    private final SparseArray<DownloadEventListener> onEventListener1 = new SparseArray<DownloadEventListener>();
    private final SparseArray<DownloadEventListener> onEventListener2 = new SparseArray<DownloadEventListener>();
    private final SparseArray<DownloadEventListener> onEventListener3 = new SparseArray<DownloadEventListener>();
    private DownloadEventListener downloadStatusListener;
    private Interceptor interceptor;
    private com.ss.android.socialbase.downloader.downloader.i chunkCalculator;
    private com.ss.android.socialbase.downloader.downloader.r retryDelayCalculator;
    private com.ss.android.socialbase.downloader.ipc.InsufficientSpaceHandler insufficientSpaceHandler;
    private RetryPolicy retryPolicy;
    private DownloadChunkHandler chunkHandler;
    private FileInfoProvider fileInfoProvider;
    private Verifier verifier;
    private DownloadService downloadService;
    private Monitor monitor;
    private BodyFilter bodyFilter;

    private DownloadInfo downloadInfo;

    public DownloadRequestBuilder() {

    }

    public DownloadInfo getFinance() {
        return downloadInfo;
    }

    public DownloadRequestBuilder(DownloadInfo downloadInfo) {
        this();
        this.downloadInfo = downloadInfo;
    }

    public boolean isPlanB() {
        return isPlanB;
    }

    public void setPlanB(boolean isPlanB) {
        this.isPlanB = isPlanB;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    /** The host's segment-count and retry-delay choices (none is handed in here) and its handler of a full disk. */
    public com.ss.android.socialbase.downloader.downloader.i getChunkCalculator() {
        return chunkCalculator;
    }

    public com.ss.android.socialbase.downloader.downloader.r getRetryDelayCalculator() {
        return retryDelayCalculator;
    }

    public com.ss.android.socialbase.downloader.ipc.InsufficientSpaceHandler getInsufficientSpaceHandler() {
        return insufficientSpaceHandler;
    }

    public DownloadRequestBuilder setInsufficientSpaceHandler(com.ss.android.socialbase.downloader.ipc.InsufficientSpaceHandler handler) {
        this.insufficientSpaceHandler = handler;
        return this;
    }

    public DownloadChunkHandler getChunkHandler() {
        return chunkHandler;
    }

    public Observer getObserver() {
        return observer;
    }

    public DownloadService getDownloadService() {
        return downloadService;
    }

    public FileInfoProvider getFileInfoProvider() {
        return fileInfoProvider;
    }

    public Verifier getVerifier() {
        return verifier;
    }

    public DownloadEventListener getDownloadStatusListener() {
        return downloadStatusListener;
    }

    public Monitor getMonitor() {
        return monitor;
    }

    public BodyFilter getBodyFilter() {
        return bodyFilter;
    }

    /**
     * False until a download info exists, either passed to the constructor or built by download().
     */
    public boolean isConfigured() {
        return downloadInfo != null && !downloadInfo.isUrlOrPathEmpty();
    }

    public DownloadRequestBuilder setObserver(Observer observer) {
        this.observer = observer;
        return this;
    }

    public DownloadRequestBuilder setStatusHandler(StatusHandler statusHandler) {
        this.statusHandler = statusHandler;
        return this;
    }

    public DownloadRequestBuilder setDownloadService(DownloadService downloadService) {
        this.downloadService = downloadService;
        return this;
    }

    public DownloadRequestBuilder addListener(DownloadEventListener onEventListener) {
        if (onEventListener == null) {
            return this;
        }
        // The listener's hashCode serves as its id, so two listeners with equal hash codes
        // overwrite each other in the array.
        return addListener(onEventListener.hashCode(), onEventListener);
    }

    /**
     * An id that is already present replaces the earlier listener under that id; a null listener
     * is ignored.
     */
    public DownloadRequestBuilder addListener(int id, DownloadEventListener onEventListener) {
        if (onEventListener != null) {
            synchronized (onEventListener1) {
                onEventListener1.put(id, onEventListener);
            }
            eventListeners.put(StatusType.PRIMARY, onEventListener);
            synchronized (eventListenerType) {
                eventListenerType.put(id, StatusType.PRIMARY);
            }
        }
        return this;
    }

    public DownloadRequestBuilder addSecondaryListener(int id, DownloadEventListener onEventListener) {
        if (onEventListener != null) {
            synchronized (onEventListener2) {
                onEventListener2.put(id, onEventListener);
            }
            eventListeners.put(StatusType.SECONDARY, onEventListener);
            synchronized (eventListenerType) {
                eventListenerType.put(id, StatusType.SECONDARY);
            }
        }
        return this;
    }

    public DownloadRequestBuilder addTertiaryListener(DownloadEventListener onEventListener) {
        if (onEventListener == null) {
            return this;
        }
        return addTertiaryListener(onEventListener.hashCode(), onEventListener);
    }

    public DownloadRequestBuilder addTertiaryListener(int id, DownloadEventListener onEventListener) {
        if (onEventListener != null) {
            synchronized (onEventListener3) {
                onEventListener3.put(id, onEventListener);
            }
            eventListeners.put(StatusType.TERTIARY, onEventListener);
            synchronized (eventListenerType) {
                eventListenerType.put(id, StatusType.TERTIARY);
            }
        }
        return this;
    }

    public DownloadRequestBuilder setDownloadStatusListener(DownloadEventListener downloadStatusListener) {
        this.downloadStatusListener = downloadStatusListener;
        return this;
    }

    public DownloadRequestBuilder setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public DownloadRequestBuilder setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public DownloadRequestBuilder setChunkHandler(DownloadChunkHandler chunkHandler) {
        this.chunkHandler = chunkHandler;
        return this;
    }

    public DownloadRequestBuilder setMonitor(Monitor monitor) {
        this.monitor = monitor;
        return this;
    }

    public DownloadRequestBuilder setFileInfoProvider(FileInfoProvider fileInfoProvider) {
        this.fileInfoProvider = fileInfoProvider;
        return this;
    }

    public DownloadRequestBuilder setVerifier(Verifier verifier) {
        this.verifier = verifier;
        return this;
    }

    public DownloadRequestBuilder name(String name) {
        builder.setName(name);
        return this;
    }

    public DownloadRequestBuilder title(String title) {
        builder.setTitle(title);
        return this;
    }

    public DownloadRequestBuilder url(String url) {
        builder.setUrl(url);
        return this;
    }

    public DownloadRequestBuilder savePath(String savePath) {
        builder.setSavePath(savePath);
        return this;
    }

    public DownloadRequestBuilder tempPath(String tempPath) {
        builder.setTempPath(tempPath);
        return this;
    }

    public DownloadRequestBuilder onlyWifi(boolean onlyWifi) {
        builder.setOnlyWifi(onlyWifi);
        return this;
    }

    public DownloadRequestBuilder extraHeaders(List<DownloadHeader> extraHeaders) {
        builder.setExtraHeaders(extraHeaders);
        return this;
    }

    public DownloadRequestBuilder maxBytes(int maxBytes) {
        builder.setMaxBytes(maxBytes);
        return this;
    }

    public DownloadRequestBuilder retryCount(int retryCount) {
        builder.setRetryCount(retryCount);
        return this;
    }

    public DownloadRequestBuilder showNotification(boolean showNotification) {
        builder.setShowNotification(showNotification);
        return this;
    }

    public DownloadRequestBuilder backUpUrlRetryCount(int backUpUrlRetryCount) {
        builder.setBackUpUrlRetryCount(backUpUrlRetryCount);
        return this;
    }

    public DownloadRequestBuilder progressInterval(int progressInterval) {
        builder.setMinProgressTimeMsGap(progressInterval);
        return this;
    }

    public DownloadRequestBuilder backUpUrls(List<String> backUpUrls) {
        builder.setBackUpUrls(backUpUrls);
        return this;
    }

    public DownloadRequestBuilder mimeType(String mimeType) {
        builder.setMimeType(mimeType);
        return this;
    }

    public DownloadRequestBuilder force(boolean force) {
        builder.setForce(force);
        return this;
    }

    public DownloadRequestBuilder autoResume(boolean autoResume) {
        builder.setAutoResumed(autoResume);
        return this;
    }

    public DownloadRequestBuilder postProgress(boolean postProgress) {
        builder.setNeedProgress(postProgress);
        return this;
    }

    public DownloadRequestBuilder httpsToHttpRetry(boolean httpsToHttpRetry) {
        builder.setNeedHttpsDegrade(httpsToHttpRetry);
        return this;
    }

    public DownloadRequestBuilder packageName(String packageName) {
        builder.setPackageName(packageName);
        return this;
    }

    public DownloadRequestBuilder md5(String md5) {
        builder.setMd5(md5);
        return this;
    }

    public DownloadRequestBuilder retryDelay(boolean retryDelay) {
        builder.setNeedRetryDelay(retryDelay);
        return this;
    }

    public DownloadRequestBuilder extra(String extra) {
        builder.setExtra(extra);
        return this;
    }

    public DownloadRequestBuilder backupHttpService(boolean backupHttpService) {
        builder.setNeedDefaultBackup(backupHttpService);
        return this;
    }

    public DownloadRequestBuilder reuseFirstConnection(boolean reuseFirstConnection) {
        builder.setReuseConnection(reuseFirstConnection);
        return this;
    }

    public DownloadRequestBuilder independentProcess(boolean independentProcess) {
        builder.setIndependentProcess(independentProcess);
        return this;
    }

    public DownloadRequestBuilder forceOverwrite(boolean forceOverwrite) {
        builder.setForce(forceOverwrite);
        return this;
    }

    public DownloadRequestBuilder deleteCacheIfCheckFailed(boolean deleteCacheIfCheckFailed) {
        builder.setDeleteCacheIfCheckFailed(deleteCacheIfCheckFailed);
        return this;
    }

    public DownloadRequestBuilder threadMode(ThreadMode threadMode) {
        builder.setThreadMode(threadMode);
        return this;
    }

    public DownloadRequestBuilder headConnection(boolean headConnection) {
        builder.setHeadConnection(headConnection);
        return this;
    }

    public DownloadRequestBuilder setBodyFilter(BodyFilter bodyFilter) {
        this.bodyFilter = bodyFilter;
        return this;
    }

    public DownloadRequestBuilder settings(JSONObject settings) {
        builder.setDownloadSettingJson(settings);
        return this;
    }

    // Builds the download info, hands this request to the dispatcher and returns the download id.
    public int download() {
        // The info must be built before enqueue, because the dispatcher reads this request and
        // getDownloadId() depends on downloadInfo.
        this.downloadInfo = builder.build();
        TaskDispatcher.getInstance().enqueue(this);
        DownloadInfo downloadInfo = this.downloadInfo;
        // Returns 0 if no download info is set at this point.
        if (downloadInfo == null) {
            return 0;
        }
        return downloadInfo.getId();
    }

    public int getDownloadId() {
        DownloadInfo downloadInfo = this.downloadInfo;
        if (downloadInfo == null) {
            return 0;
        }
        return downloadInfo.getId();
    }

    /**
     * Returns null for any status type other than the three handled here, so callers must check
     * before locking on the result.
     */
    public SparseArray<DownloadEventListener> getListenerArray(StatusType eventType) {

        if (eventType == StatusType.PRIMARY) {
            return onEventListener1;
        } else if (eventType == StatusType.SECONDARY) {
            return onEventListener2;
        } else if (eventType == StatusType.TERTIARY) {
            return onEventListener3;
        }
        return null;
    }

    public int getListenerCount(StatusType eventType) {
        SparseArray<DownloadEventListener> onEventListeners = getListenerArray(eventType);
        if (onEventListeners == null) {
            return 0;
        }
        synchronized (onEventListeners) {
            return onEventListeners.size();
        }
    }

    /**
     * The index counts positions in the array, not ids; it is valid only while the array is
     * unchanged, and out-of-range indexes give null.
     */
    public DownloadEventListener getListenerAt(StatusType eventType, int index) {
        SparseArray<DownloadEventListener> onEventListeners = getListenerArray(eventType);
        if (onEventListeners == null || index < 0) {
            return null;
        }

        synchronized (onEventListeners) {
            if (index < onEventListeners.size()) {
                return onEventListeners.get(onEventListeners.keyAt(index));
            } else {
                return null;
            }
        }
    }

    public DownloadEventListener getListener(StatusType eventType) {
        return eventListeners.get(eventType);
    }

    /**
     * With finance set, the listener stored for the type in eventListeners takes precedence over
     * the one passed in and is removed by identity; otherwise removal goes by id, and the type
     * entry is cleared only when the id was recorded in eventListenerType.
     */
    public void removeListener(int id, DownloadEventListener onEventListener, StatusType eventType, boolean finance) {

        SparseArray<DownloadEventListener> onEventListeners = getListenerArray(eventType);
        if (onEventListeners == null) {
            if (finance && eventListeners.containsKey(eventType)) {
                eventListeners.remove(eventType);
            }
            return;
        }

        synchronized (onEventListeners) {
            if (finance) {
                if (eventListeners.containsKey(eventType)) {
                    // This replaces the caller's listener, so the argument is used only when no
                    // entry exists for the type.
                    onEventListener = eventListeners.get(eventType);
                    eventListeners.remove(eventType);
                }
                if (onEventListener == null) {
                    return;
                }
                int index = onEventListeners.indexOfValue(onEventListener);
                // indexOfValue returns -1 when the listener is absent, which leaves the array
                // unchanged.
                if (index >= 0 && index < onEventListeners.size()) {
                    onEventListeners.removeAt(index);
                }
            } else {
                onEventListeners.remove(id);
                synchronized (eventListenerType) {
                    StatusType eventType1 = eventListenerType.get(id);
                    if (eventType1 != null) {
                        if (eventListeners.containsKey(eventType1)) {
                            eventListeners.remove(eventType1);
                            eventListenerType.remove(id);
                        }
                    }
                }
            }
        }
    }

    /**
     * With finance set, the listener also becomes the single listener for its type; it is always
     * added to the array by id, unless the type has no array.
     */
    public void putListener(int id, DownloadEventListener onEventListener, StatusType eventType, boolean finance) {
        if (onEventListener == null) {
            return;
        }

        if (finance) {
            if (eventListeners != null) {
                eventListeners.put(eventType, onEventListener);
                synchronized (eventListenerType) {
                    eventListenerType.put(id, eventType);
                }
            }
        }
        SparseArray<DownloadEventListener> onEventListeners = getListenerArray(eventType);
        if (onEventListeners == null) {
            return;
        }
        synchronized (onEventListeners) {
            onEventListeners.put(id, onEventListener);
        }
    }

    /**
     * Replaces the whole content of destArray and drops null entries; the caller must hold
     * destArray's lock.
     */
    private void copyArray(SparseArray<DownloadEventListener> destArray, SparseArray<DownloadEventListener> srcArray) {
        destArray.clear();
        int size = srcArray.size();
        for (int i = 0; i < size; i++) {
            int id = srcArray.keyAt(i);
            DownloadEventListener onEventListener = srcArray.get(id);
            if (onEventListener != null) {
                destArray.put(id, onEventListener);
            }
        }
    }

    /**
     * Replaces, not merges, the listeners of the given type; failures are logged and leave the
     * array as the copy left it.
     */
    public void setDownloadListeners(SparseArray<DownloadEventListener> onEventListenerSparseArray, StatusType eventType) {
        if (onEventListenerSparseArray == null) {
            return;
        }
        try {
            if (eventType == StatusType.PRIMARY) {
                synchronized (onEventListener1) {
                    copyArray(onEventListener1, onEventListenerSparseArray);
                }
            } else if (eventType == StatusType.SECONDARY) {
                synchronized (onEventListener2) {
                    copyArray(onEventListener2, onEventListenerSparseArray);
                }
            } else if (eventType == StatusType.TERTIARY) {
                synchronized (onEventListener3) {
                    copyArray(onEventListener3, onEventListenerSparseArray);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setDownloadListener2(DownloadEventListener onEventListener) {
        this.downloadStatusListener = onEventListener;
    }

    public StatusHandler getStatusHandler() {
        return statusHandler;
    }

    // Takes over all handlers and listeners of the given request.
    public void copyFrom(DownloadRequestBuilder builder) {
        statusHandler = builder.statusHandler;
        observer = builder.observer;
        eventListeners.clear();
        eventListeners.putAll(builder.eventListeners);
        onEventListener1.clear();
        addAll(builder.onEventListener1, onEventListener1);
        onEventListener2.clear();
        addAll(builder.onEventListener2, onEventListener2);
        onEventListener3.clear();
        addAll(builder.onEventListener3, onEventListener3);
        downloadStatusListener = builder.downloadStatusListener;
        interceptor = builder.interceptor;
        retryPolicy = builder.retryPolicy;
        chunkHandler = builder.chunkHandler;
        fileInfoProvider = builder.fileInfoProvider;
        verifier = builder.verifier;
        downloadService = builder.downloadService;
        monitor = builder.monitor;
        bodyFilter = builder.bodyFilter;
    }

    // Adds the other request's listeners; listener arrays of this request take the other's entries over equal ids.
    public void mergeFrom(DownloadRequestBuilder builder) {
        Set<Entry<StatusType, DownloadEventListener>> entrySet = builder.eventListeners.entrySet();
        for (Entry<StatusType, DownloadEventListener> set : entrySet) {
            if (set != null && !eventListeners.containsKey(set.getKey())) {
                eventListeners.put(set.getKey(), set.getValue());
            }
        }
        try {
            // An empty source array leaves this array untouched.
            if (builder.onEventListener1.size() != 0) {
                synchronized (onEventListener1) {
                    // Clearing the shared ids first and then copying means the other request's
                    // listener wins for each id both hold.
                    removeAll(onEventListener1, builder.onEventListener1);
                    addAll(builder.onEventListener1, onEventListener1);
                }
            }
            if (builder.onEventListener2.size() != 0) {
                synchronized (onEventListener2) {
                    removeAll(onEventListener2, builder.onEventListener2);
                    addAll(builder.onEventListener2, onEventListener2);
                }
            }
            if (builder.onEventListener3.size() != 0) {
                synchronized (onEventListener3) {
                    removeAll(onEventListener3, builder.onEventListener3);
                    addAll(builder.onEventListener3, onEventListener3);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Argument order is source first, unlike removeAll, which takes the destination first.
     */
    private void addAll(SparseArray<DownloadEventListener> srcArray, SparseArray<DownloadEventListener> destArray) {
        if (srcArray != null && destArray != null) {
            int size = srcArray.size();
            for (int i = 0; i < size; i++) {
                int id = srcArray.keyAt(i);
                destArray.put(id, srcArray.get(id));
            }
        }
    }

    private void removeAll(SparseArray<DownloadEventListener> destArray, SparseArray<DownloadEventListener> srcArray) {
        if (destArray != null && srcArray != null) {
            int size = srcArray.size();
            for (int i = 0; i < size; i++) {
                destArray.remove(srcArray.keyAt(i));
            }
        }
    }

    /**
     * Cancels primary and secondary listeners with the dispatcher, then reports failure code 1003
     * through the chunk handler; tertiary listeners are not cancelled here.
     */
    public void cancel() {
        Logger2.debug(StringFog.decrypt("fQ5PCFhaBFwyUEUI"),
                StringFog.decrypt("SgBVAxRBBEsNEVwWRUMYREsYfAlDWwlXB1VfDVEbGENWQVkCUBUJURVFUw1TRRhZV0FUB0dBRUwHQl1DX1lLRFwAXEZbU0VMFEhyDEFZVF9YBQ=="));
        cancelListener(StatusType.PRIMARY);
        cancelListener(StatusType.SECONDARY);
        BaseException2 baseException = new BaseException2(1003,
                StringFog.decrypt("UQBLRlVbCkwOVERDRVZVVRkVWRVfGUVZAlUWL19ETFVXBEpGQFpFVwpVFhdXRFM="));
        DownloadMonitor.reportError(chunkHandler, downloadInfo, baseException, 0);
    }

    private void cancelListener(StatusType streamType) {
        SparseArray<DownloadEventListener> onEventListeners = getListenerArray(streamType);
        // Only the three known status types may be passed, since the array for any other type is
        // null.
        synchronized (onEventListeners) {
            for (int i = 0; i < onEventListeners.size(); i++) {
                int id = onEventListeners.keyAt(i);
                DownloadEventListener onEventListener = onEventListeners.get(id);
                if (onEventListener != null) {
                    // getDownloadId() returns 0 if no download info was built, so the cancel then
                    // carries id 0.
                    TaskDispatcher.getInstance().cancel(getDownloadId(), onEventListener, streamType, false);
                }
            }
        }
    }
}
