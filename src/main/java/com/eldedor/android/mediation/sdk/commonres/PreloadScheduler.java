package com.eldedor.android.mediation.sdk.commonres;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.utility.DebugLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreloadScheduler {

    private final static String TAG = StringFog.decrypt("");
    private static final int MAX_BATCH_SIZE = 2;
    private static final long MIN_REFRESH_INTERVAL_MS = 2 * 60 * 1000;
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    /*package*/ Integer[] currentBatch;
    /*package*/ static boolean syncMode = false;
    /*package*/ static boolean retryDisabled = false;
    /*package*/ String lastAction;
    /*package*/ long lastRunTime = System.currentTimeMillis();
    private Context context;
    private FunctionConfigManager cache;
    private Handler handler;
    private CopyOnWriteArraySet<Integer> pendingIds = new CopyOnWriteArraySet<>();
    private Runnable refreshTask;
    private BroadcastReceiver receiver;


    public PreloadScheduler(Context context, FunctionConfigManager cacheManager) {
        refreshTask = new RefreshRunnable(this);
        this.context = context.getApplicationContext();
        this.cache = cacheManager;
        this.handler = new Handler(Looper.getMainLooper());
        receiver = new ActionReceiver();
        registerReceivers();
    }

    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringFog.decrypt(""));
        context.registerReceiver(receiver, filter);

        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(StringFog.decrypt(""));
        context.registerReceiver(receiver, filter1);

        IntentFilter filter2 = new IntentFilter();
        filter2.addAction(StringFog.decrypt(""));
        context.registerReceiver(receiver, filter2);

        IntentFilter filter3 = new IntentFilter();
        filter3.addAction(StringFog.decrypt(""));
        context.registerReceiver(receiver, filter3);

        IntentFilter filter4 = new IntentFilter();
        filter4.addAction(StringFog.decrypt(""));
        context.registerReceiver(receiver, filter4);
    }

    Runnable getRefreshTask() {
        return refreshTask;
    }

    BroadcastReceiver getReceiver() {
        return receiver;
    }

    public CopyOnWriteArraySet<Integer> getPendingIds() {
        return pendingIds;
    }

    /*package*/ void clearPending() {
        lastAction = "";
        pendingIds.clear();
    }

    /*package*/ boolean fetchBatch() {
        currentBatch = new Integer[MAX_BATCH_SIZE];
        Iterator<Integer> iterator = pendingIds.iterator();
        int idx = 0;
        //选取 2 个（MAX_BATCH_SIZE）configid
        List<Integer> toRemove = new ArrayList<Integer>();
        while(iterator.hasNext() && idx < MAX_BATCH_SIZE) {
            Integer configId = iterator.next();
            currentBatch[idx] = configId;
            ++idx;
            toRemove.add(configId);
        }
        if (!toRemove.isEmpty()) {
            for (Integer configId : toRemove) {
                pendingIds.remove(configId);
            }
        }

        if (MediationManager.sDebugMode) {
            DebugLog.log(TAG, StringFog.decrypt("") +
                    Arrays.toString(currentBatch));
            DebugLog.log(TAG, StringFog.decrypt("") + pendingIds);
        }
        boolean pending = false;
        for (Integer k : currentBatch) {
            if (k != null) {
                FunctionConfigParser functionConfigParser = cache.loadConfig(k);
                if (functionConfigParser.functionConfig == null) {
                    pending = true;
                }
            }
        }
        if (pending && !retryDisabled) {
            return true;
        }
        // Keep going through the remaining ids batch by batch
        if (!pendingIds.isEmpty()) {
            return fetchBatch();
        }

        return pending;
    }

    /*package*/ void scheduleRefresh() {
        if (pendingIds.isEmpty()) {
            ConcurrentHashMap<Integer, FunctionConfigParser> configs = cache.getFunctionConfigs();
            if (MediationManager.sDebugMode) {
                DebugLog.log(TAG, StringFog.decrypt("") + configs);
            }
            if (configs.isEmpty()) {
                return;
            }
            for (Map.Entry<Integer, FunctionConfigParser> e : configs.entrySet()) {
                FunctionConfigParser parser = e.getValue();
                if (parser == null || parser.functionConfig == null) {
                    pendingIds.add(e.getKey());
                }
            }
        }
        long cd = System.currentTimeMillis() - lastRunTime;
        if (cd < MIN_REFRESH_INTERVAL_MS) {
            if (MediationManager.sDebugMode) {
                DebugLog.log(TAG, StringFog.decrypt(""));
            }
            return;
        }

        if (pendingIds.isEmpty()) {
            if (MediationManager.sDebugMode) {
                DebugLog.log(TAG, StringFog.decrypt(""));
            }
            return;
        }

        lastRunTime = System.currentTimeMillis();
        if (syncMode) {
            fetchBatch();
        } else {
            new RefreshTask().executeOnExecutor(executor);
        }
    }

    private class RefreshTask extends AsyncTask<Object, Object, String> {

        @Override
        protected String doInBackground(Object... params) {
            fetchBatch();
            return null;
        }
    }

    private class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (MediationManager.sDebugMode) {
                DebugLog.log(TAG, StringFog.decrypt("") + action);
            }
            lastAction = action;
            if (action.equals(StringFog.decrypt(""))) {
                handler.removeCallbacks(refreshTask);
                handler.postDelayed(refreshTask, 5000);
            } else if (action.equals(StringFog.decrypt(""))
                    || action.equals(StringFog.decrypt(""))) {
                if (intent.getIntExtra(StringFog.decrypt(""), 4) == 3) {
                    handler.removeCallbacks(refreshTask);
                    handler.postDelayed(refreshTask, 10000);
                }
            } else if (action.equals(StringFog.decrypt(""))) {
                if (!intent.getBooleanExtra(StringFog.decrypt(""), false)) {
                    handler.removeCallbacks(refreshTask);
                    handler.postDelayed(refreshTask, 10000);
                }
            } else if (action.equals(StringFog.decrypt(""))) {
                handler.removeCallbacks(refreshTask);
                handler.postDelayed(refreshTask, 500);
            }
        }
    }
}
