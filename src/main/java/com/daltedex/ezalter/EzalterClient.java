package com.daltedex.ezalter;

import android.content.Context;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The A/B experiment client. The server hands out experiments (each with its diversion and parameters)
 * and default parameters; the device joins an experiment when the app triggers its diversion, and tells the
 * server. Parameters are read from the joined experiments first, then from the defaults. State is kept in
 * SQLite (DBHelper) and mirrored in memory; network work runs on one worker thread.
 */
public class EzalterClient {
    private static final String TAG = "EzalterClient";
    public static boolean sIsDebugMode;

    public enum ActivateRegion {
        CN, US
    }

    public enum ActivateType {
        NEW, UPGRADE, REINSTALL
    }

    private static final EzalterClient INSTANCE = new EzalterClient();

    private final ExecutorService mWorker = Executors.newSingleThreadExecutor();
    private HashMap<String, ExpMeta> mExpMetas = new HashMap<>();
    private HashMap<String, String> mDefaultParams = new HashMap<>();
    private HashSet<String> mTriggeredDiversions = new HashSet<>();
    private final List<String> mAutoTriggerDivs = new ArrayList<>();
    private ModificationHandler mModificationHandler;
    private RequestProxy mRequestProxy;

    public static EzalterClient getInstance() {
        return INSTANCE;
    }

    public static void setDebugMode(boolean debugMode) {
        sIsDebugMode = debugMode;
    }

    public synchronized void initialize(Context context, String appName, String identifier, String serverAddress,
                                        ArrayList<String> autoTriggerDivs) {
        Context app = context.getApplicationContext();
        DBHelper dbHelper = new DBHelper(app);
        ConfigLoader loader = new ConfigLoader(app, dbHelper);
        mExpMetas = loader.loadExpMetas();
        mDefaultParams = loader.loadAllDefaultParamInfo();
        mTriggeredDiversions = loader.loadTriggeredDiversions();
        mModificationHandler = new ModificationHandler(app, dbHelper);
        if (autoTriggerDivs != null) {
            mAutoTriggerDivs.addAll(autoTriggerDivs);
        }
        String md5 = md5(identifier);
        mRequestProxy = new RequestProxy(app, new RequestInitiator(app), appName, null, null,
                md5, identifier, md5, identifier, serverAddress);
    }

    /** The device got its token: fetch the experiments, then join the diversions already triggered. */
    public void triggerTokenUpdate(final String token, final ActivateRegion region, ActivateType type) {
        TLog.i(TAG, "token update (%s)", type);
        mWorker.execute(new Runnable() {
            @Override
            public void run() {
                if (mRequestProxy == null) {
                    return;
                }
                mRequestProxy.updateToken(token, region);
                PrefetchResult result = mRequestProxy.prefetch();
                TLog.d(TAG, "prefetch %s", result);
                if (result.isSuccess()) {
                    applyPrefetch(result);
                }
                LinkedHashSet<String> diversions = new LinkedHashSet<>(mAutoTriggerDivs);
                diversions.addAll(mTriggeredDiversions);
                joinDiversions(new ArrayList<>(diversions));
            }
        });
    }

    public void triggerDiversion(final ArrayList<String> diversions) {
        if (diversions == null || diversions.isEmpty()) {
            return;
        }
        mWorker.execute(new Runnable() {
            @Override
            public void run() {
                joinDiversions(diversions);
            }
        });
    }

    public synchronized String getParamValue(String key, String defaultValue) {
        for (ExpMeta expMeta : mExpMetas.values()) {
            if (expMeta.expState != null && expMeta.expState.isJoined() && expMeta.params.containsKey(key)) {
                return expMeta.params.get(key);
            }
        }
        String value = mDefaultParams.get(key);
        return value != null ? value : defaultValue;
    }

    public synchronized boolean belongsToExperiment(String experiment) {
        ExpMeta expMeta = mExpMetas.get(experiment);
        return expMeta != null && expMeta.expState != null && expMeta.expState.isJoined();
    }

    /** @return the names of the joined experiments, sorted, comma separated. */
    public synchronized String getExperimentMark() {
        List<String> joined = new ArrayList<>();
        for (ExpMeta expMeta : mExpMetas.values()) {
            if (expMeta.expState != null && expMeta.expState.isJoined()) {
                joined.add(expMeta.expName);
            }
        }
        Collections.sort(joined);
        return android.text.TextUtils.join(",", joined);
    }

    private void applyPrefetch(PrefetchResult result) {
        HashMap<String, ChangedExpMeta> changed;
        HashMap<String, ChangedDefaultParam> changedDefaults;
        synchronized (this) {
            changed = new PrefetchHandler(mExpMetas, mTriggeredDiversions).onPrefetchResult(result.expMetas);
            changedDefaults = new DefaultParamHandler(result.defaultParams, mDefaultParams).handleDefaultParamChange();
            for (ChangedExpMeta change : changed.values()) {
                ExpMeta expMeta = change.expMeta;
                if (change.changeType == ChangedExpMeta.ChangeType.DELETE) {
                    mExpMetas.remove(expMeta.expName);
                } else if (change.changeType == ChangedExpMeta.ChangeType.NEW) {
                    mExpMetas.put(expMeta.expName, expMeta);
                } else if (change.changeType == ChangedExpMeta.ChangeType.PARAM_CHANGE) {
                    mExpMetas.get(expMeta.expName).params = expMeta.params;
                }
            }
            mDefaultParams = new HashMap<>(result.defaultParams);
        }
        mModificationHandler.handlePrefetchResult(changed, changedDefaults);
    }

    /** Joins the fetched experiments of the diversions and tells the server of every joined, unsynced one. */
    private void joinDiversions(List<String> diversions) {
        if (mModificationHandler == null) {
            return;
        }
        HashMap<String, ChangedExpMeta> changed = new HashMap<>();
        ArrayList<String> unsynced = new ArrayList<>();
        synchronized (this) {
            mTriggeredDiversions.addAll(diversions);
            for (ExpMeta expMeta : mExpMetas.values()) {
                if (expMeta.expState == ExpState.PREFETCH && diversions.contains(expMeta.diversion)) {
                    expMeta.expState = ExpState.JOIN_NOT_SYNCED;
                    expMeta.joinTimestamp = System.currentTimeMillis();
                    changed.put(expMeta.expName, new ChangedExpMeta(expMeta, ChangedExpMeta.ChangeType.STATE_CHANGE));
                }
                if (expMeta.expState == ExpState.JOIN_NOT_SYNCED) {
                    unsynced.add(expMeta.expName);
                }
            }
        }
        mModificationHandler.handleTriggerDiversionResult(new ArrayList<>(diversions), changed);
        if (unsynced.isEmpty()) {
            return;
        }
        SyncExpResult result = mRequestProxy.syncExp(new SyncExpRequest(unsynced));
        if (!result.isSuccess()) {
            return;
        }
        HashMap<String, ChangedExpMeta> synced = new HashMap<>();
        synchronized (this) {
            for (String expName : result.syncedExpNames) {
                ExpMeta expMeta = mExpMetas.get(expName);
                if (expMeta != null && expMeta.expState == ExpState.JOIN_NOT_SYNCED) {
                    expMeta.expState = ExpState.JOIN_AND_SYNCED;
                    synced.put(expName, new ChangedExpMeta(expMeta, ChangedExpMeta.ChangeType.STATE_CHANGE));
                }
            }
        }
        mModificationHandler.handleSyncExpResult(synced);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return text;
        }
    }
}
