package com.eldedor.android.mediation.loader;

import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.daltedex.metis.quality.domestic.MetisRecord;
import com.daltedex.metis.quality.model.AdRequestStateMessage;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.api.MaterialRequestType;
import com.eldedor.android.mediation.core.LoadedMaterial;
import com.eldedor.android.mediation.impl.ILoadImplListener;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.sdk.MaterialCacheManager;
import com.eldedor.android.mediation.sdk.MaterialFilter;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.sdk.MetricsReporter;
import com.eldedor.android.mediation.sdk.PlatformChecker;
import com.eldedor.android.mediation.sdk.SpaceConfig;
import com.eldedor.android.mediation.sdk.commonres.FunctionConfigParser;
import com.eldedor.android.mediation.sdk.impression.ImpressionThreads;
import com.eldedor.android.mediation.sdk.policy.EventTable;
import com.eldedor.android.mediation.sdk.policy.PolicyControl;
import com.eldedor.android.mediation.utility.DebugLog;
import com.eldedor.android.mediation.utility.DeviceInfoUtils;
import com.eldedor.android.mediation.utility.SspRequestRecord;
import com.eldedor.android.mediation.utility.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

abstract public class BaseMaterialLoader implements ILoadImplListener, Comparable<BaseMaterialLoader>, LoaderStateListener {
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_LOADED = 2;

    private int loadState = STATE_IDLE;
    public boolean enabled = true;
    private boolean autoRefillEnabled = true;
    private int priority;
    protected long refreshInterval = 0;
    public MaterialRequestType requestType = MaterialRequestType.REAL_TIME;
    private int requestTarget = 0;
    private int loadedCount = 0;
    private int pendingCount = 0;
    LoaderListener listener;
    private int impressionIntervalSec = 0;
    private int impressionDailyCap = 0;
    private int clickIntervalSec = 0;
    private int clickDailyCap = 0;
    private LinkedHashSet<String> mergedLineItemIds = new LinkedHashSet<>();
    private LoaderHandler handler;
    private CopyOnWriteArrayList<LoaderStateListener> loaderListeners = new CopyOnWriteArrayList<>();
    long requestStartTime = 0;
    private long loadStartTime = 0;
    public String extraId;
    protected AdRequestStateMessage requestMessage;

    protected int mediationType = 0;

    private boolean noFill = false;

    private String searchId = null;

    private int noFillLimit = 0;
    private int noFillWindowHours = 0;

    Map<String, Object> requestExtras;

    Map<String, Object> sspExtras;

    private boolean ecpmPending = false;

    private double ecpm = 0.0;

    private double defaultEcpm = 0.0;

    private static final int ERROR_TIMEOUT = -2001;

    private static final int ERROR_REQUEST_FINISHED = -2002;

    private static final int ERROR_EXCEPTION = -2003;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private boolean sortByEcpm = false;

    private BaseMaterialLoader parentLoader;

    // Set when a finish request arrives while this loader is not loading; consumed on the next load call.
    boolean pendingDestroy = false;

    protected SpaceConfig config;
    protected LoadImpl loadImpl;
    protected int placementIndex;
    private String placement;
    private String lineItemId;
    ConcurrentLinkedQueue<LoadedMaterial> materialQueue;

    public BaseMaterialLoader(SpaceConfig config, LoadImpl loadImpl, String placement, int placementIndex, String lineItemId) {
        this.config = config;
        this.loadImpl = loadImpl;
        loadImpl.setLoadImplListener(this);
        this.placementIndex = placementIndex;
        this.placement = placement;
        this.lineItemId = lineItemId;
        this.materialQueue = MaterialCacheManager.getInstance().getQueue(config.spaceId, placement, this.lineItemId);
        if (!TextUtils.isEmpty(lineItemId)) {
            this.mergedLineItemIds.add(lineItemId);
        }
    }

    private void removeExpiredMaterials() {
        ArrayList<LoadedMaterial> expired = new ArrayList<>();
        for (LoadedMaterial material : this.materialQueue) {
            if (material.isExpired()) {
                material.destroy();
                expired.add(material);
            }
        }
        this.materialQueue.removeAll(expired);
    }

    private HashMap<String, Object> createReportParams() {
        HashMap params = new HashMap();
        params.put(StringFog.decrypt(""), this.config.spaceId);
        String placementKey = this.getPlacementKey();
        params.put(StringFog.decrypt(""), placementKey);
        String loaderType = this.getLoaderType().getName();
        params.put(StringFog.decrypt(""), loaderType);
        String[] childLoaders = this.getMergedLineItemIds();
        if (childLoaders != null && childLoaders.length > 0) {
            String childLoader = TextUtils.join(StringFog.decrypt(""), childLoaders);
            params.put(StringFog.decrypt(""), childLoader);
        }

        return params;
    }

    public void setParentLoader(BaseMaterialLoader parentLoader) {
        this.parentLoader = parentLoader;
    }

    private boolean isNoFillLimited() {
        if (this.noFillLimit <= 0 && this.noFillWindowHours <= 0) {
            return false;
        } else {
            int windowMS = this.noFillLimit;
            long window = TimeUnit.HOURS.toMillis(this.noFillWindowHours);
            int nofill = MediationManager.sPolicyControl.countKeyedInWindow(EventTable.NoFill, this.config.spaceId, this.getLoaderType().getName(), this.getPlacement() != null ? this.getPlacementKey() : "", window);
            return nofill >= windowMS;
        }
    }

    private LoaderHandler getHandler() {
        if (this.handler == null) {
            this.handler = new LoaderHandler(this);
        }

        return this.handler;
    }

    private Context createContextWrapper() {
        Context base = MediationManager.sHostContext;
        return new LoaderContext(base);
    }

    private void onRequestTimeout() {
        if (this.loadState == STATE_LOADING) {
            this.reportResult(ERROR_TIMEOUT, this.requestTarget, 0, StringFog.decrypt(""));
            this.handleLoadResult(false);
            this.notifyTimeOut();
        }

    }

    private void onLoadSucceedCallback() {
        if (this.listener != null) {
            this.listener.onLoadSucceed();
        }

        if (!this.loaderListeners.isEmpty()) {
            Iterator iterator = this.loaderListeners.iterator();

            while (iterator.hasNext()) {
                LoaderStateListener listener = (LoaderStateListener) iterator.next();
                listener.onRefillRequested();
            }
        }

    }

    private void onLoadFailedCallback() {
        if (this.listener != null) {
            this.listener.onLoadFailed();
        }

        if (!this.loaderListeners.isEmpty()) {
            Iterator iterator = this.loaderListeners.iterator();

            while (iterator.hasNext()) {
                LoaderStateListener listener = (LoaderStateListener) iterator.next();
                listener.onRefillRequested();
            }
        }

    }

    private void notifyEcpmUpdated() {
        if (this.ecpm <= 0.0D) {
            this.onEcpmUpdated(this.defaultEcpm);
        } else {
            this.onEcpmUpdated(this.ecpm);
        }

    }

    private void onRefillStarted() {
        this.getHandler().post(new MaterialAvailableTask(this));
        if (MediationManager.sDebugMode) {
            DebugLog.warn(this.config, this.getLogTag() + StringFog.decrypt(""));
        }

    }

    public boolean isTimeOutSupported() {
        return this.loadImpl.supportTimeOut();
    }

    public final long getLastRequestTime() {
        long time = 0;

        for (LoadedMaterial m : this.materialQueue) {
            long t = m.getRequestTime();
            if (t > time) {
                time = t;
            }
        }

        return time;
    }

    public String getLineItemId() {
        return this.lineItemId;
    }

    public String getLogTag() {
        if (TextUtils.isEmpty(this.getLineItemId())) {
            return this.getLoaderType().getName() + StringFog.decrypt("") + this.getPlacement() + StringFog.decrypt("");
        } else {
            return this.getLoaderType().getName() + StringFog.decrypt("") + this.getPlacement() + StringFog.decrypt("") + this.getLineItemId() + StringFog.decrypt("");
        }
    }

    public IMaterialLoaderType getLoaderType() {
        return this.loadImpl.getLoaderType();
    }

    public int getAvailableCount() {
        this.removeExpiredMaterials();
        return this.checkPolicy(false, false) ? this.materialQueue.size() : 0;
    }

    public long getMaxTimeOut() {
        return this.loadImpl.getMaxTimeOutTime();
    }

    protected String[] getMergedLineItemIds() {
        return this.mergedLineItemIds != null && !this.mergedLineItemIds.isEmpty() ? (String[]) this.mergedLineItemIds.toArray(new String[this.mergedLineItemIds.size()]) : null;
    }

    public String getPlacementKey() {
        return TextUtils.isEmpty(this.placement) ? String.valueOf(this.config.spaceId) : this.placement;
    }

    @Override
    public void onEcpmUpdateFailed() {
        if (this.ecpmPending) {
            this.ecpm = this.defaultEcpm;
            this.ecpmPending = false;
            if (MediationManager.sDebugMode) {
                DebugLog.info(this.config, this.getLogTag() + StringFog.decrypt(""));
            }
        }

    }

    @Override
    public void onEcpmUpdated(double remoteEcpm) {
        if (this.ecpmPending) {
            this.ecpm = remoteEcpm;
            this.ecpmPending = false;
            if (MediationManager.sDebugMode) {
                DebugLog.info(this.config, this.getLogTag() + StringFog.decrypt("") + this.defaultEcpm + StringFog.decrypt("") + remoteEcpm);
            }
        }

    }

    @Override
    public void onLoadSucceed(MaterialImpl material) {
        ArrayList<MaterialImpl> materials = new ArrayList<>();
        materials.add(material);
        this.onLoadSucceed(materials);
    }

    public final LoadedMaterial peekMaterial() {
        this.removeExpiredMaterials();
        if (!this.checkPolicy(false, false)) {
            if (MediationManager.sDebugMode) {
                DebugLog.warn(this.config, StringFog.decrypt(""));
            }

            return null;
        } else {
            return this.materialQueue.peek();
        }
    }

    public boolean isNoFill() {
        return this.noFill;
    }

    @Override
    public void onLoadFailed(int errorCode) {
        this.onLoadFailed(errorCode, (String) null);
    }

    @Override
    public void onLoadFailed(Throwable reason) {
        this.onLoadFailed(ERROR_EXCEPTION, reason.getClass().getSimpleName() + " " + reason.getMessage());
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        this.onLoadFailed(ERROR_EXCEPTION, errorMsg);
    }

    @Override
    public void onLoadFailed(int errorCode, String errorMsg) {
        this.reportLoadTime(false, errorCode);
        MediationManager.sPolicyControl.recordEvent(EventTable.NoFill, this.getLoaderType().getPlatform().getName(), this.getLoaderType().getName(), this.config.spaceId, this.getPlacement() != null ? this.getPlacement() : "");
        if (this.loadState != STATE_LOADING) {
            MediationManager.sDataCollect.recordData(StringFog.decrypt(""), this.createReportParams());
        } else {
            if (MediationManager.sDebugMode) {
                if (TextUtils.isEmpty(errorMsg)) {
                    DebugLog.info(this.config, this.getLogTag() + StringFog.decrypt("") + errorCode);
                } else {
                    DebugLog.info(this.config, this.getLogTag() + StringFog.decrypt("") + errorCode + StringFog.decrypt("") + errorMsg);
                }
            }

            HashMap<String, Object> params = this.createReportParams();
            params.put(StringFog.decrypt(""), errorCode);
            MediationManager.sDataCollect.recordData(StringFog.decrypt(""), params);
            if (this.getAvailableCount() > 0) {
                this.reportResult(errorCode, this.requestTarget, this.loadedCount, errorMsg);
                this.handleLoadResult(true);
            } else {
                this.reportResult(errorCode, this.requestTarget, 0, errorMsg);
                this.handleLoadResult(false);
            }
        }

    }

    private void handleLoadResult(boolean loadSucceed) {
        long transmitTime = SystemClock.elapsedRealtime() - this.loadStartTime;
        MetricsReporter.reportLoadFinished(this.config.spaceId, this.getPlacement(), transmitTime);
        this.getHandler().removeMessages(2);
        if (loadSucceed) {
            this.loadState = STATE_LOADED;
            this.getHandler().post(() -> {
                this.onLoadSucceedCallback();
            });
            if (MediationManager.sDebugMode) {
                DebugLog.debug(this.config, this.getLogTag() + StringFog.decrypt(""));
            }
        } else {
            this.loadState = STATE_IDLE;
            this.getHandler().post(() -> {
                this.onLoadFailedCallback();
            });
            if (MediationManager.sDebugMode) {
                DebugLog.warn(this.config, this.getLogTag() + StringFog.decrypt(""));
            }
        }

    }

    @Override
    public void onLoadSucceed(List<MaterialImpl> loadedMaterials) {
        if (this.loadState != STATE_LOADING) {
            Iterator iterator = loadedMaterials.iterator();

            while (iterator.hasNext()) {
                MaterialImpl material = (MaterialImpl) iterator.next();
                material.destroy();
                MediationManager.sDataCollect.recordData(StringFog.decrypt(""), this.createReportParams());
            }

        } else {
            this.pendingCount -= loadedMaterials.size();
            boolean startDisplay = false;
            ArrayList<String> loadedLineItems = new ArrayList<>();
            Iterator iterator = loadedMaterials.iterator();

            String loadedLineItem;
            while (iterator.hasNext()) {
                MaterialImpl material = (MaterialImpl) iterator.next();
                if (this.cacheMaterial(material)) {
                    startDisplay = true;
                }

                loadedLineItem = material.getLineItemId();
                if (!TextUtils.isEmpty(loadedLineItem)) {
                    loadedLineItems.add(loadedLineItem);
                }
            }

            if (MediationManager.sDebugMode && !loadedLineItems.isEmpty()) {
                DebugLog.info(this.config, this.getLogTag() + StringFog.decrypt("") + loadedMaterials.size() + StringFog.decrypt("") + loadedLineItems.toString());
            }

            this.reportLoadTime(true, 0);
            this.reportLoadResult(loadedMaterials.size());
            HashMap<String, Object> params = this.createReportParams();
            params.put(StringFog.decrypt(""), loadedMaterials.size());
            if (!TextUtils.isEmpty(this.lineItemId)) {
                params.put(StringFog.decrypt(""), this.lineItemId);
            }

            if (!loadedLineItems.isEmpty()) {
                loadedLineItem = TextUtils.join(StringFog.decrypt(""), loadedLineItems);
                params.put(StringFog.decrypt(""), loadedLineItem);
            }

            MediationManager.sDataCollect.recordData(StringFog.decrypt(""), params);
            MediationManager.sPolicyControl.removeRecords(EventTable.NoFill, this.config.spaceId, this.getLoaderType().getName(), this.getPlacement() != null ? this.getPlacement() : "");
            MediationManager.sPolicyControl.recordEvent(EventTable.Fill, this.getLoaderType().getPlatform().getName(), this.getLoaderType().getName(), this.config.spaceId, this.getPlacement() != null ? this.getPlacement() : "");
            this.loadedCount += loadedMaterials.size();
            if (this.pendingCount > 0) {
                if (startDisplay) {
                    this.onRefillStarted();
                }

                this.getHandler().sendLoadMessage(false, MaterialRequestType.AUTO_REFILL.equals(this.requestType));
            } else {
                this.reportResult(ERROR_REQUEST_FINISHED, this.requestTarget, this.loadedCount, StringFog.decrypt(""));
                if (!TextUtils.isEmpty(this.lineItemId) && !loadedLineItems.contains(this.lineItemId)) {
                    this.handleLoadResult(false);
                } else {
                    this.handleLoadResult(true);
                }
            }

        }
    }

    public void setPlacementIndex(int index) {
        Iterator iterator = this.materialQueue.iterator();

        while (iterator.hasNext()) {
            LoadedMaterial material = (LoadedMaterial) iterator.next();
            material.placementIndex = index;
        }

        this.placementIndex = index;
    }

    @Override
    public int compareTo(BaseMaterialLoader other) {
        if (this.sortByEcpm) {
            double diff = this.getEcpm() - other.getEcpm();
            if (diff > 0.0) {
                return -1;
            }
            if (diff < 0.0) {
                return 1;
            }
        }
        return this.priority - other.priority;
    }

    protected String getPlacement() {
        return this.placement;
    }

    protected int getSspId() {
        return this.loadImpl.getSSPId();
    }

    @Override
    public void recordErrorCode(String event, int errorCode) {
        HashMap params = new HashMap();
        params.put(StringFog.decrypt(""), this.config.spaceId);
        params.put(StringFog.decrypt(""), this.placementIndex);
        params.put(StringFog.decrypt(""), this.getLoaderType().getName());
        params.put(StringFog.decrypt(""), this.getPlacement());
        params.put(StringFog.decrypt(""), errorCode);
        if (this.config.internalData) {
            MediationManager.sDataCollect.recordInternalData(event, params);
        } else {
            MediationManager.sDataCollect.recordData(event, params);
        }

    }

    public String getSearchId() {
        if (this.searchId == null) {
            this.searchId = DeviceInfoUtils.createSearchId(this.config.spaceId);
        }

        return this.searchId;
    }

    public boolean isEcpmPending() {
        return this.ecpmPending;
    }

    public boolean isLoading() {
        return this.loadState == STATE_LOADING;
    }

    public final String getNotMetCondition() {
        return !DeviceInfoUtils.isDeviceReady(MediationManager.sHostContext) ? StringFog.decrypt("") : this.loadImpl.notMetCondition();
    }

    public void notifyTimeOut() {
        this.loadImpl.onTimeOut();
    }

    private void reportRequestStart(int count) {
        SspRequestRecord record = new SspRequestRecord(1, this.config.spaceId, this.getSspId(), this.getSearchId(), this.placement, this.extraId, null);
        record.adn = count;
        if (this.sspExtras != null) {
            record.extras = this.sspExtras;
        }

        record.sendSSP();
    }

    private void reportLoadResult(int succeedCount) {
        SspRequestRecord record = new SspRequestRecord(2, this.config.spaceId, this.getSspId(), this.getSearchId(), this.placement, this.extraId, null);
        record.adn = succeedCount;
        if (this.sspExtras != null) {
            record.extras = this.sspExtras;
        }

        if (this.requestStartTime > 0L) {
            record.responseTime = TimeUtils.currentTime() - this.requestStartTime;
            this.requestStartTime = 0L;
        }

        record.sendSSP();
    }

    private void reportResult(int error, int requestCount, int loadedCount, String errorMsg) {
        MetisRecord.onAdFilled(this.requestMessage, loadedCount, error, errorMsg);
        if (MediationManager.sUtility.optionalUsageEnabled()) {
            HashMap params = new HashMap();
            params.put(StringFog.decrypt(""), this.config.spaceId);
            params.put(StringFog.decrypt(""), this.getPlacement());
            long latency = SystemClock.elapsedRealtime() - this.loadStartTime;
            params.put(StringFog.decrypt(""), latency);
            params.put(StringFog.decrypt(""), requestCount);
            params.put(StringFog.decrypt(""), loadedCount);
            params.put(StringFog.decrypt(""), error);
            MediationManager.sDataCollect.recordData(StringFog.decrypt(""), params);
            MetricsReporter.reportLoadFinished(this.config.spaceId, this.getPlacement(), latency);
        }

        this.loadStartTime = 0L;
    }

    private void addLoaderStateListenerNow(LoaderStateListener stateListener) {
        this.loaderListeners.add(stateListener);
    }

    public void addLoaderStateListener(LoaderStateListener stateListener) {
        this.getHandler().post(() -> this.addLoaderStateListenerNow(stateListener));
    }

    public void setListener(LoaderListener listener) {
        this.getHandler().post(new SetListenerTask(this, listener));
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    protected String getCacheKey() {
        return this.config.spaceId + StringFog.decrypt("") + this.placementIndex;
    }

    private void performRequest(boolean autoRefill, boolean autoRefillType) {
        this.reportRequestStart(this.pendingCount);
        if (MediationManager.sDebugMode) {
            String[] ids = this.getMergedLineItemIds();
            String tag = ids == null ? this.getLoaderType().getName() + StringFog.decrypt("") + this.getPlacement() + StringFog.decrypt("")
                    : this.getLoaderType().getName() + StringFog.decrypt("") + this.getPlacement() + StringFog.decrypt("") + Arrays.toString(ids)
                    + StringFog.decrypt("");
            DebugLog.debug(this.config, tag + StringFog.decrypt(""));
        }

        HashMap<String, Object> params = this.createReportParams();
        params.put(StringFog.decrypt(""), this.pendingCount);
        params.put(StringFog.decrypt(""), autoRefillType);
        MediationManager.sDataCollect.recordData(StringFog.decrypt(""), params);
        this.requestMaterial(this.createContextWrapper(), this.pendingCount, autoRefill);
        if (this.isTimeOutSupported()) {
            this.getHandler().sendDelayedTimeOut(this.getMaxTimeOut());
        }

        MediationManager.sPolicyControl.recordEvent(EventTable.Request, this.getLoaderType().getPlatform().getName(), this.getLoaderType().getName(), this.config.spaceId, this.placement == null ? "" : this.placement);
    }

    public void setRefreshInterval(int minutes) {
        this.refreshInterval = minutes * 60 * 1000L;
    }

    public void setImpressionLimits(int impressionIntervalSec, int impressionDailyCap) {
        this.impressionIntervalSec = impressionIntervalSec;
        this.impressionDailyCap = impressionDailyCap;
    }

    public int getPriority() {
        return this.priority;
    }

    private boolean checkPolicy(boolean forRequest, boolean forFetch) {
        String placement;
        if (this.getPlacement() != null) {
            placement = this.getPlacement();
        } else {
            placement = "";
        }

        long currentTimeMillis = System.currentTimeMillis();
        PolicyControl policyControl = MediationManager.sPolicyControl;
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringFog.decrypt(""), this.getLoaderType().getName());
        params.put(StringFog.decrypt(""), this.getLoaderType().getPlatform().getName());
        params.put(StringFog.decrypt(""), placement);
        params.put(StringFog.decrypt(""), this.config.spaceId);
        params.put(StringFog.decrypt(""), this.impressionDailyCap);
        params.put(StringFog.decrypt(""), this.impressionIntervalSec);
        params.put(StringFog.decrypt(""), this.clickDailyCap);
        params.put(StringFog.decrypt(""), this.clickIntervalSec);
        if (forRequest && !policyControl.canRequest(this.getLoaderType().getPlatform().getName(), this.config.spaceId, this.getLoaderType().getName(), placement, params, forFetch)) {
            params.put(StringFog.decrypt(""), false);
            MediationManager.sDataCollect.recordData(StringFog.decrypt(""), params);
            return false;
        }

        if (!forRequest && !policyControl.canShow(this.getLoaderType().getPlatform().getName(), this.config.spaceId, this.getLoaderType().getName(), placement, params, forFetch)) {
            if (forFetch) {
                params.put(StringFog.decrypt(""), false);
                MediationManager.sDataCollect.recordData(StringFog.decrypt(""), params);
            }
            return false;
        }

        long oneDay = TimeUnit.DAYS.toMillis(1L);
        if (this.impressionDailyCap > 0) {
            int count = policyControl.countKeyedInWindow(EventTable.Impression, this.config.spaceId, this.getLoaderType().getName(), placement, oneDay);
            if (forRequest && MediationManager.sDebugMode) {
                DebugLog.debug(this.config, String.format(Locale.US, StringFog.decrypt(""), this.getLoaderType().getName(), placement, count, this.impressionDailyCap));
            }

            params.put(StringFog.decrypt(""), count);
            if (count >= this.impressionDailyCap) {
                if (forRequest) {
                    params.put(StringFog.decrypt(""), false);
                    params.put(StringFog.decrypt(""), StringFog.decrypt(""));
                    MediationManager.sDataCollect.recordData(StringFog.decrypt(""), params);
                }
                return false;
            }
        }

        if (this.impressionIntervalSec > 0) {
            long lastTime = policyControl.getLastEventTime(EventTable.Impression, this.config.spaceId, this.getLoaderType().getName(), placement);
            if (lastTime > 0L) {
                long elapsed = currentTimeMillis - lastTime;
                if (forRequest && MediationManager.sDebugMode) {
                    DebugLog.debug(this.config, String.format(Locale.US, StringFog.decrypt(""), this.getLoaderType().getName(), placement, elapsed, this.impressionIntervalSec * 1000L));
                }

                params.put(StringFog.decrypt(""), elapsed);
                if (elapsed < this.impressionIntervalSec * 1000L) {
                    if (forRequest) {
                        params.put(StringFog.decrypt(""), false);
                        params.put(StringFog.decrypt(""), StringFog.decrypt(""));
                        MediationManager.sDataCollect.recordData(StringFog.decrypt(""), params);
                    }
                    return false;
                }
            }
        }

        if (this.clickDailyCap > 0) {
            int count = policyControl.countKeyedInWindow(EventTable.Click, this.config.spaceId, this.getLoaderType().getName(), placement, oneDay);
            if (forRequest && MediationManager.sDebugMode) {
                DebugLog.debug(this.config, String.format(Locale.US, StringFog.decrypt(""), this.getLoaderType().getName(), placement, count, this.clickDailyCap));
            }

            if (count >= this.clickDailyCap) {
                if (forRequest) {
                    params.put(StringFog.decrypt(""), false);
                    params.put(StringFog.decrypt(""), StringFog.decrypt(""));
                    MediationManager.sDataCollect.recordData(StringFog.decrypt(""), params);
                }
                return false;
            }
        }

        if (this.clickIntervalSec > 0) {
            long lastTime = policyControl.getLastEventTime(EventTable.Click, this.config.spaceId, this.getLoaderType().getName(), placement);
            if (lastTime > 0L) {
                long elapsed = currentTimeMillis - lastTime;
                if (forRequest && MediationManager.sDebugMode) {
                    DebugLog.debug(this.config, String.format(Locale.US, StringFog.decrypt(""), this.getLoaderType().getName(), placement, elapsed, this.clickIntervalSec * 1000L));
                }

                params.put(StringFog.decrypt(""), elapsed);
                if (elapsed < this.clickIntervalSec * 1000L) {
                    if (forRequest) {
                        params.put(StringFog.decrypt(""), false);
                        params.put(StringFog.decrypt(""), StringFog.decrypt(""));
                        MediationManager.sDataCollect.recordData(StringFog.decrypt(""), params);
                    }
                    return false;
                }
            }
        }

        if (this.config.functionConfigEnabled) {
            for (FunctionConfigParser.AdRule rule : MediationManager.sFunctionConfigUpdater.getCachedConfig(this.config.spaceId)
                    .findRules(this.getLoaderType().getPlatform().getName(), this.getLoaderType().getName())) {
                int impressionCap = rule.impressionLimit;
                int impressionInterval = rule.impressionInterval;
                int clickCap = rule.clickLimit;
                int clickInterval = rule.clickInterval;
                params.put(StringFog.decrypt(""), rule.key);
                params.put(StringFog.decrypt(""), impressionCap);
                params.put(StringFog.decrypt(""), impressionInterval);
                params.put(StringFog.decrypt(""), clickCap);
                params.put(StringFog.decrypt(""), clickInterval);
                if (impressionCap > 0) {
                    int count = policyControl.countFunctionEventsInWindow(EventTable.Impression, this.config.spaceId, rule, oneDay);
                    if (forRequest && MediationManager.sDebugMode) {
                        DebugLog.debug(this.config, String.format(Locale.US, StringFog.decrypt(""), this.config.spaceId, rule.key, count, impressionCap));
                    }

                    if (count >= impressionCap) {
                        if (forRequest) {
                            params.put(StringFog.decrypt(""), false);
                            params.put(StringFog.decrypt(""), StringFog.decrypt(""));
                            MediationManager.sDataCollect.recordData(StringFog.decrypt(""), params);
                        }
                        return false;
                    }
                }

                if (impressionInterval > 0) {
                    long lastTime = policyControl.getLastFunctionEventTime(EventTable.Impression, this.config.spaceId, rule);
                    if (forRequest && MediationManager.sDebugMode) {
                        DebugLog.debug(this.config, String.format(Locale.US, StringFog.decrypt(""), this.config.spaceId, rule.key, currentTimeMillis - lastTime, impressionInterval * 1000L));
                    }

                    if (lastTime > 0L && currentTimeMillis - lastTime < impressionInterval * 1000L) {
                        if (forRequest) {
                            params.put(StringFog.decrypt(""), false);
                            params.put(StringFog.decrypt(""), StringFog.decrypt(""));
                            MediationManager.sDataCollect.recordData(StringFog.decrypt(""), params);
                        }
                        return false;
                    }
                }

                if (clickCap > 0) {
                    int count = policyControl.countFunctionEventsInWindow(EventTable.Click, this.config.spaceId, rule, oneDay);
                    if (forRequest && MediationManager.sDebugMode) {
                        DebugLog.debug(this.config, String.format(Locale.US, StringFog.decrypt(""), this.config.spaceId, rule.key, count, clickCap));
                    }

                    if (count >= clickCap) {
                        if (forRequest) {
                            params.put(StringFog.decrypt(""), false);
                            params.put(StringFog.decrypt(""), StringFog.decrypt(""));
                            MediationManager.sDataCollect.recordData(StringFog.decrypt(""), params);
                        }
                        return false;
                    }
                }

                if (clickInterval > 0) {
                    long lastTime = policyControl.getLastFunctionEventTime(EventTable.Click, this.config.spaceId, rule);
                    if (forRequest && MediationManager.sDebugMode) {
                        DebugLog.debug(this.config, String.format(Locale.US, StringFog.decrypt(""), this.config.spaceId, rule.key, currentTimeMillis - lastTime, clickInterval * 1000L));
                    }

                    if (lastTime > 0L && currentTimeMillis - lastTime < clickInterval * 1000L) {
                        if (forRequest) {
                            params.put(StringFog.decrypt(""), false);
                            params.put(StringFog.decrypt(""), StringFog.decrypt(""));
                            MediationManager.sDataCollect.recordData(StringFog.decrypt(""), params);
                        }
                        return false;
                    }
                }
            }
        }

        if (forRequest) {
            params.put(StringFog.decrypt(""), true);
            MediationManager.sDataCollect.recordData(StringFog.decrypt(""), params);
        }

        return true;
    }

    public double getEcpm() {
        return !(this.ecpm > 0.0D) ? this.defaultEcpm : this.ecpm;
    }

    public final long getLastLoadedTime() {
        long time = 0;

        for (LoadedMaterial m : this.materialQueue) {
            long t = m.getTimestamp();
            if (t > time) {
                time = t;
            }
        }

        return time;
    }

    public void setNoFillLimit(int noFillLimit, int noFillWindowHours) {
        this.noFillLimit = noFillLimit;
        this.noFillWindowHours = noFillWindowHours;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void requestMaterial(Context context, int count, boolean autoRefill) {
        if (!this.loadImpl.supportEcpmUpdate()) {
            this.onEcpmUpdated(this.defaultEcpm);
        }

        this.loadImpl.setSearchId(this.getSearchId());
        this.loadImpl.setChoicePlacement(this.config.choicePlacement);
        this.loadImpl.setTemplateSize(MediationManager.getInstance().getTemplateMaterialSize(this.config.spaceId));
        this.loadImpl.setSSPExtras(this.sspExtras);
        this.loadImpl.setMergedLineItemIds(this.getMergedLineItemIds());
        this.loadImpl.requestMediation(context, count, autoRefill, MediationManager.getInstance().getExtraParams(this.config.spaceId));
    }

    public void addMergedLineItemId(String lineItemId) {
        if (!TextUtils.isEmpty(lineItemId)) {
            this.mergedLineItemIds.add(lineItemId);
        }
    }

    public void loadMaterials(Context context, MaterialRequestType type, boolean autoRefill, Map<String, Object> extras,
            Map<String, Object> sspExtras) {
        // A merged child loader does not request by itself; it waits for its parent loader.
        if (this.parentLoader != null) {
            this.loadState = STATE_LOADING;
            if (this.pendingDestroy) {
                this.onRefillRequested();
                this.pendingDestroy = false;
            } else if (MediationManager.sDebugMode) {
                DebugLog.warn(this.config, this.getLogTag() + StringFog.decrypt("") + Arrays.toString(this.parentLoader.getMergedLineItemIds()));
            }
            return;
        }

        this.removeExpiredMaterials();
        this.noFill = false;
        new RefillTask(type, autoRefill, extras, sspExtras).executeOnExecutor(ImpressionThreads.executor);
    }

    public final List<LoadedMaterial> fetchMaterials(Context context, int count, MaterialFilter filter) {
        ArrayList<LoadedMaterial> materials = new ArrayList<>();
        this.removeExpiredMaterials();
        if (!this.checkPolicy(false, true)) {
            if (MediationManager.sDebugMode) {
                DebugLog.warn(this.config, StringFog.decrypt(""));
            }
            return materials;
        }

        if (count > this.materialQueue.size()) {
            count = this.materialQueue.size();
        }

        for (int i = 0; i < count; i++) {
            LoadedMaterial material = this.materialQueue.poll();
            if (material != null) {
                if (filter.accept(material)) {
                    materials.add(material);
                } else {
                    this.materialQueue.add(material);
                }
            }
        }

        if (this.autoRefillEnabled && this.loadState != STATE_LOADING && !materials.isEmpty()) {
            if (MediationManager.sDebugMode) {
                DebugLog.info(this.config, this.getLogTag() + StringFog.decrypt(""));
            }
            this.loadMaterials(context, MaterialRequestType.AUTO_REFILL, false, null, this.sspExtras);
        }

        return materials;
    }

    private void reportLoadTime(boolean succeed, int errorCode) {
        if (this.requestStartTime > 0L) {
            HashMap params = new HashMap();
            params.put(StringFog.decrypt(""), this.config.spaceId);
            params.put(StringFog.decrypt(""), this.getLoaderType().getName());
            if (!TextUtils.isEmpty(this.getPlacement())) {
                params.put(StringFog.decrypt(""), this.getPlacement());
            }

            Long remoteConfigTime = MediationManager.getInstance().getMediationConfigVersionTimestamp(this.config.spaceId);
            params.put(StringFog.decrypt(""), remoteConfigTime);
            params.put(StringFog.decrypt(""), succeed);
            params.put(StringFog.decrypt(""), errorCode);
            Long costTime = System.currentTimeMillis() - this.requestStartTime;
            params.put(StringFog.decrypt(""), costTime);
            Boolean wifi = DeviceInfoUtils.isWifiConnected(MediationManager.sHostContext);
            params.put(StringFog.decrypt(""), wifi);
            Boolean isCharging = DeviceInfoUtils.isCharging(MediationManager.sHostContext);
            params.put(StringFog.decrypt(""), isCharging);
            String requestType = this.requestType.getTypeName();
            params.put(StringFog.decrypt(""), requestType);
            if (this.requestExtras != null) {
                params.putAll(this.requestExtras);
            }

            MediationManager.getInstance().recordCacheCount(params);
            if (this.config.internalData) {
                MediationManager.sDataCollect.recordInternalData(StringFog.decrypt(""), params);
            } else {
                MediationManager.sDataCollect.recordData(StringFog.decrypt(""), params);
            }

            this.requestStartTime = 0L;
        }
    }

    boolean cacheMaterial(MaterialImpl impl) {
        LoadedMaterial material = this.wrapMaterial(impl);
        if (impl.getSearchId() != null) {
            material.setSearchId(impl.getSearchId());
        }

        material.cachedTime = TimeUtils.currentTime();
        material.placement = this.getPlacement();
        material.loaderType = this.getLoaderType();
        material.extraId = this.extraId;
        material.requestType = this.requestType;
        material.requestExtras = this.requestExtras;
        material.setRequestMessage(this.requestMessage);
        if (this.sspExtras != null) {
            material.sspExtras = this.sspExtras;
        }

        String[] ids = this.getMergedLineItemIds();
        if (ids != null) {
            material.setMergedLineItemIds(TextUtils.join(StringFog.decrypt(""), ids));
        }

        if (MediationManager.getInstance().corpseCollector != null) {
            MediationManager.getInstance().corpseCollector.record(this.config.spaceId, this.getPlacement(), this.getSearchId(), this.requestStartTime, material.getRequestTime());
        }

        // Materials of another line item go to that line item's queue.
        String loadedLineItemId = impl.getLineItemId();
        if (!TextUtils.isEmpty(this.lineItemId) && !TextUtils.isEmpty(loadedLineItemId) && !TextUtils.equals(this.lineItemId, loadedLineItemId)) {
            MaterialCacheManager.getInstance().addMaterial(this.config.spaceId, this.placement, loadedLineItemId, material, this.config.cacheCapacity);
        } else {
            this.materialQueue.add(material);
        }

        return true;
    }

    Looper getLooper2() {
        return this.loadImpl.getLooper() != null ? this.loadImpl.getLooper() : HandlerThreadPool.getHandlerThread(this.getLoaderType()).getLooper();
    }

    public boolean matchesLoader(String loaderName, String placement) {
        return this.matchesLoaderWithId(loaderName, placement, "");
    }

    public boolean matchesLoaderWithId(String loaderName, String placement, String lineItemId) {
        IMaterialLoaderType loaderType = this.getLoaderType();
        if (loaderType.getName().equals(loaderName)) {
            if (!loaderType.supportMultiFloor()) {
                return true;
            }

            if (placement != null && placement.equals(this.getPlacement()) && TextUtils.equals(this.lineItemId, lineItemId)) {
                return true;
            }
        }

        return false;
    }

    public void setAutoRefillEnabled(boolean enabled) {
        this.autoRefillEnabled = enabled;
    }

    public void setFrequencyCaps(int clickIntervalSec, int clickDailyCap) {
        this.clickIntervalSec = clickIntervalSec;
        this.clickDailyCap = clickDailyCap;
    }

    public void setMediationType(int mediationType) {
        this.mediationType = mediationType;
    }

    public void setDefaultEcpm(double ecpm) {
        this.defaultEcpm = ecpm;
    }

    @Override
    public void onRefillRequested() {
        if (this.loadState == STATE_LOADING) {
            if (this.materialQueue.isEmpty()) {
                this.loadState = STATE_IDLE;
            } else {
                this.loadState = STATE_LOADED;
            }

            this.handleLoadResult(this.loadState == STATE_LOADED);
        } else {
            this.pendingDestroy = true;
        }

    }

    public void destroy() {
        this.loadImpl.destroy();
        Iterator iterator = this.materialQueue.iterator();

        while (iterator.hasNext()) {
            LoadedMaterial material = (LoadedMaterial) iterator.next();
            material.destroy();
        }

        this.materialQueue.clear();
    }

    public void setSortByEcpm(boolean enabled) {
        this.sortByEcpm = enabled;
    }

    abstract LoadedMaterial wrapMaterial(MaterialImpl impl);

    public int getRefillThreshold() {
        return 0;
    }

    public abstract int getRequiredCount();

    public int getExtraFlags() {
        return 0;
    }

    private class RefillTask extends AsyncTask<Object, Object, Boolean> {
        private MaterialRequestType type;
        private boolean autoRefill;
        private Map<String, Object> extras;
        private Map<String, Object> sspExtras;

        RefillTask(MaterialRequestType type, boolean autoRefill, Map<String, Object> extras, Map<String, Object> sspExtras) {
            this.type = type;
            this.autoRefill = autoRefill;
            this.extras = extras;
            this.sspExtras = sspExtras;
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            IPlatform sdkInterface = BaseMaterialLoader.this.loadImpl.getLoaderType().getPlatform();
            boolean limited = BaseMaterialLoader.this.isNoFillLimited();
            if (limited && MediationManager.sDataCollect != null) {
                HashMap logParams = new HashMap();
                logParams.put(StringFog.decrypt(""), BaseMaterialLoader.this.config.spaceId);
                if (!TextUtils.isEmpty(BaseMaterialLoader.this.placement)) {
                    logParams.put(StringFog.decrypt(""), BaseMaterialLoader.this.placement);
                }

                logParams.put(StringFog.decrypt(""), BaseMaterialLoader.this.getLoaderType().getName());
                MediationManager.sDataCollect.recordInternalData(StringFog.decrypt(""), logParams);
            }

            boolean valid = BaseMaterialLoader.this.checkPolicy(true, false) && !limited;
            BaseMaterialLoader.this.noFill = !valid;
            return PlatformChecker.isAvailable(sdkInterface) && valid ? true : false;
        }

        @Override
        protected void onPostExecute(Boolean allowed) {
            if (!allowed) {
                if (MediationManager.sDebugMode) {
                    DebugLog.warn(BaseMaterialLoader.this.config, StringFog.decrypt(""));
                }

                BaseMaterialLoader.this.notifyEcpmUpdated();
                BaseMaterialLoader.this.handleLoadResult(false);
            } else {
                int delta = BaseMaterialLoader.this.getRequiredCount() - BaseMaterialLoader.this.materialQueue.size();
                if (BaseMaterialLoader.this.loadState != STATE_LOADING) {
                    if (delta > 0) {
                        BaseMaterialLoader.this.loadState = STATE_LOADING;
                        if (BaseMaterialLoader.this.loadImpl.supportEcpmUpdate()) {
                            BaseMaterialLoader.this.ecpmPending = true;
                        }

                        BaseMaterialLoader.this.requestTarget = delta;
                        BaseMaterialLoader.this.loadedCount = 0;
                        BaseMaterialLoader.this.pendingCount = delta;
                        BaseMaterialLoader.this.getHandler().removeMessages(2);
                        BaseMaterialLoader.this.getHandler().removeMessages(1);
                        BaseMaterialLoader.this.requestType = this.type;
                        BaseMaterialLoader.this.requestExtras = this.extras;
                        BaseMaterialLoader.this.sspExtras = this.sspExtras;
                        BaseMaterialLoader.this.requestStartTime = System.currentTimeMillis();
                        BaseMaterialLoader.this.loadStartTime = SystemClock.elapsedRealtime();
                        MetricsReporter.reportLoadStarted(BaseMaterialLoader.this.config.spaceId, BaseMaterialLoader.this.getPlacement());
                        String version = BaseMaterialLoader.this.loadImpl.getLoaderType().getPlatform().getVersion();
                        BaseMaterialLoader.this.requestMessage = MetisRecord.createRequest(version, BaseMaterialLoader.this.config.spaceId, BaseMaterialLoader.this.getSspId(), BaseMaterialLoader.this.getPlacement(), BaseMaterialLoader.this.getLoaderType().getName(), delta);
                        BaseMaterialLoader.this.getHandler().sendLoadMessage(this.autoRefill, MaterialRequestType.AUTO_REFILL.equals(BaseMaterialLoader.this.requestType));
                    } else {
                        BaseMaterialLoader.this.notifyEcpmUpdated();
                        BaseMaterialLoader.this.handleLoadResult(true);
                    }
                }
            }

        }
    }

    static class LoaderHandler extends Handler {
        private static final int MSG_LOAD = 1;
        private static final int MSG_TIMEOUT = 2;
        private static final String KEY_AUTO_REFILL;
        private static final String KEY_REFILL_TYPE;
        private BaseMaterialLoader owner;

        LoaderHandler(BaseMaterialLoader owner) {
            super(owner.getLooper2());
            this.owner = owner;
        }

        void sendLoadMessage(boolean autoRefill, boolean autoRefillType) {
            Message msg = new Message();
            msg.what = MSG_LOAD;
            Bundle data = new Bundle();
            data.putBoolean(KEY_AUTO_REFILL, autoRefill);
            data.putBoolean(KEY_REFILL_TYPE, autoRefillType);
            msg.setData(data);
            this.sendMessage(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD:
                    Bundle data = msg.getData();
                    boolean autoRefill = data != null && data.getBoolean(KEY_AUTO_REFILL, false);
                    boolean autoRefillType = data != null && data.getBoolean(KEY_REFILL_TYPE, false);
                    this.owner.performRequest(autoRefill, autoRefillType);
                    break;
                case MSG_TIMEOUT:
                    this.owner.onRequestTimeout();
            }

        }

        void sendDelayedTimeOut(long interval) {
            this.sendEmptyMessageDelayed(MSG_TIMEOUT, interval);
        }

        static {
            KEY_AUTO_REFILL = StringFog.decrypt("");
            KEY_REFILL_TYPE = StringFog.decrypt("");
        }
    }

    private class LoaderContext extends ContextWrapper {
        public LoaderContext(Context base) {
            super(base);
        }

        @Override
        public void registerComponentCallbacks(ComponentCallbacks callback) {
            super.getApplicationContext().registerComponentCallbacks(callback);
        }

        @Override
        public void unregisterComponentCallbacks(ComponentCallbacks callback) {
            super.getApplicationContext().unregisterComponentCallbacks(callback);
        }

        @Override
        public Context getApplicationContext() {
            return this.getBaseContext().getApplicationContext();
        }

        @Override
        public void startActivity(Intent intent) {
            BaseMaterialLoader.this.loadImpl.startCTAActivity(super.getBaseContext(), intent);
        }

        @Override
        public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
            try {
                return this.getBaseContext().registerReceiver(receiver, filter);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void unregisterReceiver(BroadcastReceiver receiver) {
            try {
                this.getBaseContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }

    public interface LoaderListener {
        void onLoadSucceed();

        void onLoadFailed();

        void onMoreMaterial();
    }
}
