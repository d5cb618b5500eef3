package com.eldedor.android.mediation.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.eldedor.android.mediation.MediationConfig;
import com.eldedor.android.mediation.api.ICustomPopupMaterialView;
import com.eldedor.android.mediation.api.IDrawMaterial;
import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.api.IFunctionConfig;
import com.eldedor.android.mediation.api.IIncentiveMaterial;
import com.eldedor.android.mediation.api.IMediationManager;
import com.eldedor.android.mediation.api.IPopupMaterial;
import com.eldedor.android.mediation.api.ISplashListener;
import com.eldedor.android.mediation.api.IStripMaterial;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;
import com.eldedor.android.mediation.api.MaterialErrorCode;
import com.eldedor.android.mediation.api.MaterialRequestType;
import com.eldedor.android.mediation.api.MaterialViewElement;
import com.eldedor.android.mediation.api.StripSize;
import com.eldedor.android.mediation.api.TemplateSize;
import com.eldedor.android.mediation.core.LoadedMaterial;
import com.eldedor.android.mediation.http.HttpCmd;
import com.eldedor.android.mediation.http.OkHttpProcessor;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.impl.naga.NGPlatform;
import com.eldedor.android.mediation.impl.tc.TCPlatform;
import com.eldedor.android.mediation.impl.tt.TTPlatform;
import com.eldedor.android.mediation.loader.BaseMaterialLoader;
import com.eldedor.android.mediation.loader.CacheLoader;
import com.eldedor.android.mediation.loader.MainThreadLoader;
import com.eldedor.android.mediation.loader.SimpleLoader;
import com.eldedor.android.mediation.loader.SingleLoader;
import com.eldedor.android.mediation.loader.SplashLoader;
import com.eldedor.android.mediation.loader.ThreadLoader;
import com.eldedor.android.mediation.sdk.commonres.CommonResLoader;
import com.eldedor.android.mediation.sdk.commonres.FunctionConfigManager;
import com.eldedor.android.mediation.sdk.policy.PolicyControl;
import com.eldedor.android.mediation.sdk.policy.PolicyManager;
import com.eldedor.android.mediation.utility.DebugLog;
import com.eldedor.android.mediation.utility.DeviceInfoUtils;
import com.eldedor.android.mediation.utility.SspRequestRecord;
import com.eldedor.android.mediation.wrapper.MediationWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;

/**
 * The material sources of the host. Each source (one space id) has loaders built from the mediation config
 * (which network loader types and placements serve the space); the networks register their loader types with
 * {@link #registerLoaderType}. Requests run every loader of the source; fetches take the best ads first.
 */
public class MediationManager implements IMediationManager {
    /** Where the mediation layer's events go; the host hands its own in through {@link #init}. */
    public interface DataCollect {
        void recordData(String event, Map<String, Object> params);

        void recordInternalData(String event, Map<String, Object> params);
    }

    /** Makes one network request of a loader type for a space and placement. */
    public interface LoadImplFactory {
        LoadImpl create(int spaceId, String placement, StripSize stripSize);
    }

    /** Host facts the requests carry, and the user token that unlocks the policy fetch. */
    public static class Utility {
        public volatile String token;
        private final boolean optionalUsage;
        private final String versionCode;

        Utility(Context context, boolean optionalUsage) {
            this.optionalUsage = optionalUsage;
            String code = "0";
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                code = String.valueOf(info.versionCode);
            } catch (Exception ignored) {
            }
            this.versionCode = code;
        }

        public boolean optionalUsageEnabled() {
            return optionalUsage;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getCarrackVersionCode() {
            return String.valueOf(MediationConfig.VERSION_CODE);
        }
    }

    static final int KIND_EMBEDDED = 1, KIND_POPUP = 2, KIND_STRIP = 3, KIND_INCENTIVE = 4, KIND_SPLASH = 5, KIND_DRAW = 6;

    /** One source: its space config, kind and loaders. */
    static class Source {
        final SpaceConfig config;
        final int kind;
        final List<BaseMaterialLoader> loaders = new CopyOnWriteArrayList<>();
        StripSize stripSize;
        ICustomPopupMaterialView popupTemplate;
        List<MaterialViewElement> clickableViews;
        volatile LoadMaterialCallBack callBack;

        Source(SpaceConfig config, int kind) {
            this.config = config;
            this.kind = kind;
        }
    }

    public static Context sHostContext;
    public static boolean sDebugMode = MediationConfig.DEBUG;
    public static PolicyControl sPolicyControl;
    public static DataCollect sDataCollect;
    public static Utility sUtility;
    public static MediationSettings sSettings;
    public static FunctionConfigManager sFunctionConfigUpdater;

    private static volatile MediationManager instance;

    public CorpseCollector corpseCollector;
    private final Map<Integer, Source> sources = new ConcurrentHashMap<>();
    private final Map<String, LoadImplFactory> loaderTypes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> platforms = new ConcurrentHashMap<>();
    private final Map<Integer, TemplateSize> templateSizes = new ConcurrentHashMap<>();
    private final Map<String, Object> blockUsage = new ConcurrentHashMap<>();
    private final Map<String, Object> switches = new ConcurrentHashMap<>();
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static MediationManager getInstance() {
        if (instance == null) {
            synchronized (MediationManager.class) {
                if (instance == null) instance = new MediationManager();
            }
        }
        return instance;
    }

    /** Starts the mediation layer: settings, policy, function config, and the mediation config fetch. */
    public static synchronized void init(Context context, DataCollect dataCollect, boolean optionalUsage) {
        if (sHostContext != null) return;
        Context app = context.getApplicationContext();
        sHostContext = app;
        sDataCollect = dataCollect;
        sUtility = new Utility(app, optionalUsage);
        sSettings = new MediationSettings(app);
        sSettings.updateVersionCode(Integer.parseInt(sUtility.getVersionCode()));
        sPolicyControl = new PolicyControl(app, sSettings);
        sFunctionConfigUpdater = new FunctionConfigManager(sSettings);
        MediationManager manager = getInstance();
        if (optionalUsage) manager.corpseCollector = new CorpseCollector();
        if (app instanceof Application) manager.trackActivities((Application) app);
        TTPlatform.init(app);
        NGPlatform.init(app);
        TCPlatform.init(app);
        if (app instanceof Application) MediationWrapper.init((Application) app, manager);
        manager.startNetworks();
        manager.fetchMediationConfig();
    }

    private void trackActivities(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { currentActivity = new WeakReference<>(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { currentActivity = new WeakReference<>(a); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                if (currentActivity.get() == a) currentActivity.clear();
            }
        });
    }

    /** The resumed activity, for networks that need one to show their ads. */
    public Activity getActivityContext() {
        return currentActivity.get();
    }

    /** A network announces itself and the loader types it serves. */
    public void registerPlatform(String platformName) {
        platforms.put(platformName, true);
    }

    public boolean isPlatformRegistered(String platformName) {
        return platforms.containsKey(platformName);
    }

    public void registerLoaderType(String loaderType, LoadImplFactory factory) {
        loaderTypes.put(loaderType, factory);
    }

    // ---- mediation config ----

    /** Fetches the mediation config in the background; sources made before it arrives are rebuilt. */
    public void fetchMediationConfig() {
        if (HttpCmd.GET_MEDIATION_CONFIG.getUrl() == null) return;
        new Thread(() -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("version", sUtility.getVersionCode());
            DeviceInfoUtils.appendDeviceParams(sHostContext, params);
            try (Response response = OkHttpProcessor.getInstance().getSync(HttpCmd.GET_MEDIATION_CONFIG.getUrl(), params)) {
                String body = response.body() != null ? response.body().string() : null;
                if (response.isSuccessful() && body != null) {
                    new JSONObject(body);
                    sSettings.setMediationConfig(body);
                    startNetworks();
                    for (Source source : sources.values()) buildLoaders(source);
                }
            } catch (Exception e) {
                if (sDebugMode) DebugLog.e("mediation config: " + e);
            }
            new CommonResLoader(sSettings).fetchConfig();
        }, "mediation-config").start();
    }

    /** Starts the network SDKs with their app ids from the mediation config ("networks"). */
    private void startNetworks() {
        try {
            JSONObject networks = new JSONObject(sSettings.getMediationConfig()).optJSONObject("networks");
            if (networks != null) TTPlatform.start(sHostContext, networks.optJSONObject(TTPlatform.NAME));
            if (networks != null) TCPlatform.start(sHostContext, networks.optJSONObject(TCPlatform.NAME));
        } catch (Exception e) {
            if (sDebugMode) DebugLog.e("networks: " + e);
        }
    }

    private JSONObject spaceJson(int spaceId) {
        String config = sSettings == null ? null : sSettings.getMediationConfig();
        if (TextUtils.isEmpty(config)) return null;
        try {
            JSONArray spaces = new JSONObject(config).optJSONArray("spaces");
            for (int i = 0; spaces != null && i < spaces.length(); i++) {
                JSONObject space = spaces.getJSONObject(i);
                if (space.optInt("id") == spaceId) return space;
            }
        } catch (Exception e) {
            if (sDebugMode) DebugLog.e("mediation config: " + e);
        }
        return null;
    }

    public Long getMediationConfigVersionTimestamp(int spaceId) {
        try {
            return new JSONObject(sSettings.getMediationConfig()).optLong("version");
        } catch (Exception e) {
            return 0L;
        }
    }

    public Map<String, Object> getExtraParams(int spaceId) {
        HashMap<String, Object> extras = new HashMap<>();
        JSONObject space = spaceJson(spaceId);
        JSONObject json = space == null ? null : space.optJSONObject("extras");
        if (json != null) {
            for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                extras.put(key, json.opt(key));
            }
        }
        return extras;
    }

    private BaseMaterialLoader newLoader(Source source, LoadImpl impl, String placement, int index, String lineItemId) {
        SpaceConfig c = source.config;
        switch (source.kind) {
            case KIND_EMBEDDED: return new CacheLoader(c, impl, placement, index, lineItemId);
            case KIND_POPUP: return new SingleLoader(c, impl, placement, index, lineItemId);
            case KIND_STRIP: return new MainThreadLoader(c, impl, placement, index, lineItemId);
            case KIND_INCENTIVE: return new SimpleLoader(c, impl, placement, index, lineItemId);
            case KIND_SPLASH: return new SplashLoader(c, impl, placement, index, lineItemId);
            default: return new ThreadLoader(c, impl, placement, index, lineItemId);
        }
    }

    /** (Re)builds a source's loaders from its entry in the mediation config, best first. */
    private void buildLoaders(Source source) {
        JSONObject space = spaceJson(source.config.spaceId);
        if (space == null) return;
        source.config.internalData = space.optBoolean("internal", source.config.internalData);
        List<BaseMaterialLoader> loaders = new ArrayList<>();
        JSONArray items = space.optJSONArray("loaders");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            LoadImplFactory factory = item == null ? null : loaderTypes.get(item.optString("type"));
            if (factory == null) continue;
            String placement = item.optString("placement");
            BaseMaterialLoader loader = newLoader(source, factory.create(source.config.spaceId, placement, source.stripSize), placement, i, item.optString("line_item", null));
            loader.setPriority(item.optInt("priority", i));
            loader.setDefaultEcpm(item.optDouble("ecpm", 0));
            loader.setSortByEcpm(space.optBoolean("sort_by_ecpm", false));
            loader.setImpressionLimits(item.optInt("impression_interval", 0), item.optInt("impression_cap", 0));
            loader.setFrequencyCaps(item.optInt("click_interval", 0), item.optInt("click_cap", 0));
            loader.setNoFillLimit(item.optInt("nofill_limit", 0), item.optInt("nofill_window_hours", 0));
            loader.setRefreshInterval(item.optInt("refresh_minutes", 0));
            loaders.add(loader);
        }
        Collections.sort(loaders);
        List<BaseMaterialLoader> old = new ArrayList<>(source.loaders);
        source.loaders.clear();
        source.loaders.addAll(loaders);
        for (BaseMaterialLoader loader : old) loader.destroy();
    }

    // ---- sources ----

    private void createSource(int spaceId, int kind, int capacity, StripSize stripSize) {
        if (sources.containsKey(spaceId)) return;
        SpaceConfig config = new SpaceConfig(spaceId);
        config.cacheCapacity = Math.max(1, capacity);
        Source source = new Source(config, kind);
        source.stripSize = stripSize;
        sources.put(spaceId, source);
        buildLoaders(source);
    }

    @Override
    public void createEmbeddedSource(int spaceId, int loadCount) {
        createSource(spaceId, KIND_EMBEDDED, loadCount, null);
    }

    @Override
    public void createEmbeddedSource(int spaceId, int loadCount, StripSize stripSize) {
        createSource(spaceId, KIND_EMBEDDED, loadCount, stripSize);
    }

    @Override
    public void createPopupSource(int spaceId) {
        createSource(spaceId, KIND_POPUP, 1, null);
    }

    @Override
    public void createStripSource(int spaceId) {
        createSource(spaceId, KIND_STRIP, 1, null);
    }

    @Override
    public void createIncentiveSource(int spaceId) {
        createSource(spaceId, KIND_INCENTIVE, 1, null);
    }

    @Override
    public void createSplashSource(int spaceId) {
        createSource(spaceId, KIND_SPLASH, 1, null);
    }

    @Override
    public void createDrawSource(int spaceId, int loadCount) {
        createSource(spaceId, KIND_DRAW, loadCount, null);
    }

    /** Loads every loader of the source; the callback hears the first success, or the failure of all. */
    @Override
    public void requestMaterial(int spaceId, LoadMaterialCallBack callBack, Map<String, Object> extras) {
        Source source = sources.get(spaceId);
        if (source == null || source.loaders.isEmpty()) {
            if (callBack != null) callBack.onFailed();
            return;
        }
        source.callBack = callBack;
        final int[] failed = {0};
        final int total = source.loaders.size();
        for (BaseMaterialLoader loader : source.loaders) {
            loader.setListener(new BaseMaterialLoader.LoaderListener() {
                @Override
                public void onLoadSucceed() {
                    LoadMaterialCallBack cb = source.callBack;
                    source.callBack = null;
                    if (cb != null) cb.onFinished();
                }

                @Override
                public void onLoadFailed() {
                    synchronized (failed) {
                        if (++failed[0] < total) return;
                    }
                    LoadMaterialCallBack cb = source.callBack;
                    source.callBack = null;
                    if (cb != null) {
                        if (hasCache(spaceId)) cb.onFinished();
                        else cb.onFailed();
                    }
                }

                @Override
                public void onMoreMaterial() {
                    onLoadSucceed();
                }
            });
            loader.loadMaterials(sHostContext, MaterialRequestType.REAL_TIME, false, extras, null);
        }
    }

    @Override
    public void finishRequest(int spaceId) {
        Source source = sources.get(spaceId);
        if (source == null) return;
        source.callBack = null;
        for (BaseMaterialLoader loader : source.loaders) loader.onRefillRequested();
    }

    /** The best ads of a source: loaders in order, each giving what its queue and policy allow. */
    private List<MaterialImpl> fetch(int spaceId, int count) {
        List<MaterialImpl> result = new ArrayList<>();
        Source source = sources.get(spaceId);
        if (source == null) return result;
        List<BaseMaterialLoader> loaders = new ArrayList<>(source.loaders);
        Collections.sort(loaders);
        for (BaseMaterialLoader loader : loaders) {
            if (result.size() >= count) break;
            for (LoadedMaterial m : loader.fetchMaterials(sHostContext, count - result.size(), material -> !material.isExpired())) {
                result.add(m.getMaterial());
            }
        }
        return result;
    }

    private <T> T first(int spaceId, Class<T> type) {
        for (MaterialImpl m : fetch(spaceId, 1)) {
            if (type.isInstance(m)) return type.cast(m);
        }
        return null;
    }

    @Override
    public List<IEmbeddedMaterial> fetchEmbeddedMaterial(int spaceId) {
        Source source = sources.get(spaceId);
        List<IEmbeddedMaterial> list = new ArrayList<>();
        for (MaterialImpl m : fetch(spaceId, source == null ? 0 : source.config.cacheCapacity)) {
            if (m instanceof IEmbeddedMaterial) list.add((IEmbeddedMaterial) m);
        }
        return list;
    }

    @Override
    public IPopupMaterial fetchPopupMaterial(int spaceId) {
        return first(spaceId, IPopupMaterial.class);
    }

    @Override
    public IStripMaterial fetchStripMaterial(int spaceId) {
        return first(spaceId, IStripMaterial.class);
    }

    @Override
    public IIncentiveMaterial fetchIncentiveMaterial(int spaceId) {
        return first(spaceId, IIncentiveMaterial.class);
    }

    @Override
    public List<IDrawMaterial> fetchDrawMaterial(int spaceId) {
        Source source = sources.get(spaceId);
        List<IDrawMaterial> list = new ArrayList<>();
        for (MaterialImpl m : fetch(spaceId, source == null ? 0 : source.config.cacheCapacity)) {
            if (m instanceof IDrawMaterial) list.add((IDrawMaterial) m);
        }
        return list;
    }

    @Override
    public void requestAndShowSplashMaterial(int spaceId, Activity activity, ViewGroup container, ISplashListener listener) {
        Source source = sources.get(spaceId);
        if (source == null || source.loaders.isEmpty()) {
            if (listener != null) listener.onError();
            return;
        }
        for (BaseMaterialLoader loader : source.loaders) {
            if (loader instanceof SplashLoader) {
                ((SplashLoader) loader).bindViews(new WeakReference<>(activity), new WeakReference<>(container), listener);
                loader.loadMaterials(activity, MaterialRequestType.REAL_TIME, false, null, null);
                return;
            }
        }
        if (listener != null) listener.onError();
    }

    @Override
    public boolean hasCache(int spaceId) {
        Source source = sources.get(spaceId);
        if (source == null) return false;
        for (BaseMaterialLoader loader : source.loaders) {
            if (loader.getAvailableCount() > 0) return true;
        }
        return false;
    }

    @Override
    public boolean isShowable(int spaceId) {
        return hasCache(spaceId);
    }

    /** A source can hold ads: it exists and some network serves it. */
    @Override
    public boolean allowInventory(int spaceId) {
        Source source = sources.get(spaceId);
        return source != null && !source.loaders.isEmpty();
    }

    @Override
    public boolean allowRequestMaterial() {
        return DeviceInfoUtils.isNetworkAvailable(sHostContext);
    }

    @Override
    public void startAutoCache(int spaceId) {
        Source source = sources.get(spaceId);
        if (source == null) return;
        for (BaseMaterialLoader loader : source.loaders) {
            loader.setAutoRefillEnabled(true);
            loader.loadMaterials(sHostContext, MaterialRequestType.AUTO_REFILL, true, null, null);
        }
    }

    @Override
    public void stopAutoCache(int spaceId) {
        Source source = sources.get(spaceId);
        if (source == null) return;
        for (BaseMaterialLoader loader : source.loaders) loader.setAutoRefillEnabled(false);
    }

    /** Ads of the source count as shown as soon as they fill. */
    @Override
    public void recordImpressionOnFill(int spaceId, boolean onFill) {
        Source source = sources.get(spaceId);
        if (source != null) source.config.autoShow = onFill;
    }

    @Override
    public void recordShouldShow(int spaceId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("space_id", spaceId);
        params.put("has_cache", hasCache(spaceId));
        if (isInternalSpace(spaceId)) sDataCollect.recordInternalData("should_show", params);
        else sDataCollect.recordData("should_show", params);
    }

    @Override
    public MaterialErrorCode getMaterialErrorCode(int spaceId) {
        if (!DeviceInfoUtils.isNetworkAvailable(sHostContext)) return MaterialErrorCode.ERROR_CODE_NETWORK;
        Source source = sources.get(spaceId);
        if (source == null || source.loaders.isEmpty()) return MaterialErrorCode.ERROR_CODE_NO_TU;
        if (getMaterialConfigErrorCode(spaceId) != 0) return MaterialErrorCode.ERROR_CODE_CONFIG;
        return MaterialErrorCode.ERROR_CODE_NO_FILL;
    }

    @Override
    public int getMaterialConfigErrorCode(int spaceId) {
        Source source = sources.get(spaceId);
        if (source == null || !source.config.functionConfigEnabled || sFunctionConfigUpdater == null) return 0;
        return sFunctionConfigUpdater.getCachedConfig(spaceId).getConfigErrorCode();
    }

    @Override
    public void setClickableView(int spaceId, String clickViewName, List<MaterialViewElement> elements, boolean isReleaseTouch) {
        setClickableView(spaceId, elements, isReleaseTouch);
    }

    @Override
    public void setClickableView(int spaceId, List<MaterialViewElement> elements, boolean isReleaseTouch) {
        Source source = sources.get(spaceId);
        if (source != null) source.clickableViews = elements;
    }

    @Override
    public void setNeedFunctionConfig(int spaceId, boolean need) {
        Source source = sources.get(spaceId);
        if (source != null) source.config.functionConfigEnabled = need;
        if (need && sFunctionConfigUpdater != null) sFunctionConfigUpdater.getCachedConfig(spaceId);
    }

    @Override
    public void setNeedFunctionConfig(List<Integer> spaceIds, boolean need, boolean fetchNow) {
        for (Integer id : spaceIds) setNeedFunctionConfig(id, need);
        if (need && fetchNow && sFunctionConfigUpdater != null) {
            new Thread(() -> {
                for (Integer id : spaceIds) sFunctionConfigUpdater.loadConfig(id);
            }, "function-config").start();
        }
    }

    @Override
    public IFunctionConfig getCurrentFunctionConfig(int spaceId) {
        return sFunctionConfigUpdater.getCachedConfig(spaceId);
    }

    @Override
    public void setPopupTemplate(int spaceId, ICustomPopupMaterialView view) {
        Source source = sources.get(spaceId);
        if (source != null) source.popupTemplate = view;
    }

    @Override
    public void setTemplateMaterialSize(int spaceId, TemplateSize size) {
        templateSizes.put(spaceId, size);
    }

    public TemplateSize getTemplateMaterialSize(int spaceId) {
        return templateSizes.get(spaceId);
    }

    /** Values added to each load report (see {@link #recordCacheCount}). */
    @Override
    public void appendBlockUsage(Map<String, Object> values) {
        if (values != null) blockUsage.putAll(values);
    }

    /** Adds the number of cached ads of every source, and the block usage values, to a load report. */
    public void recordCacheCount(Map<String, Object> params) {
        for (Integer id : sources.keySet()) {
            params.put("cache_" + id, MaterialCacheManager.getInstance().countForSpace(id));
        }
        params.putAll(blockUsage);
    }

    @Override
    public void sendSSPEd(int spaceId, int sspType, String searchId, String source) {
        new SspRequestRecord(SspRequestRecord.TYPE_IMPRESSION, spaceId, sspType, searchId, null, null, source).sendSSP();
    }

    @Override
    public void sendSSPClick(int spaceId, int sspType, String searchId, String source) {
        new SspRequestRecord(SspRequestRecord.TYPE_CLICK, spaceId, sspType, searchId, null, null, source).sendSSP();
    }

    @Override
    public void onTokenUpdate(String token) {
        if (sUtility == null) return;
        sUtility.token = token;
        if (!TextUtils.isEmpty(token) && HttpCmd.GET_POLICY.getUrl() != null) PolicyManager.INSTANCE.fetchPolicy(sHostContext, sSettings);
    }

    @Override
    public boolean isInternalSpace(int spaceId) {
        Source source = sources.get(spaceId);
        return source != null && source.config.internalData;
    }

    /** Switches from the function config, by name. */
    public void onSwitchesUpdated(List switches, List extraSwitches) {
        for (Object o : switches) {
            if (o instanceof JSONObject) this.switches.put(((JSONObject) o).optString("name"), ((JSONObject) o).opt("value"));
        }
    }

    public Object getSwitch(String name) {
        return switches.get(name);
    }
}
