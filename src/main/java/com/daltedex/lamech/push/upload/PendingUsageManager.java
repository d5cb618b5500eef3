package com.daltedex.lamech.push.upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.common.analyze.AnalyzeDispatcher;
import com.daltedex.lamech.common.log.TLog;
import com.cloud.basic.provider.NamedThreadFactory;
import com.daltedex.lamech.common.utils.NetworkUtils;
import com.daltedex.lamech.push.client.ProcessUtils;
import com.daltedex.lamech.push.network.PushStatusUsageTask;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Record list of pending usage plan
 * Batch send a usage record when a noti delivered(received)
 * Plan time generate by {@link #getDelay()}
 */
public class PendingUsageManager {
    private static final long MAX_DEFENSIVE_TIME = TimeUnit.DAYS.toMillis(1); // plans scheduled further ahead than this are treated as ready
    private static final long MAX_RETRY_TIMES = 3;
    private static final long MAX_DELAY_MINUTES = 20; // default upper bound of the random delay

    private static final String SP_FILE = StringFog.decrypt("");
    private static final String THREAD_NAME = StringFog.decrypt("");
    private static final String TAG = PendingUsageManager.class.getSimpleName();

    private SharedPreferences mSp;
    private volatile boolean mLoaded = false; // pending usage data have loaded successfully (done sp read). it could retry to load on fail
    private volatile boolean mIsChecking = false;

    private CopyOnWriteArraySet<PendingUsagePlan> planList = new CopyOnWriteArraySet<>();

    private ExecutorService workerThread;

    private Gson gson;
    private int retryTimes = 0;


    private static class SingletonHolder{
        private static PendingUsageManager INSTANCE = new PendingUsageManager();
    }

    private PendingUsageManager() {
        initSp();
        gson = new Gson();
        workerThread = Executors.newSingleThreadExecutor(new NamedThreadFactory(THREAD_NAME));
    }

    public static PendingUsageManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Opens the preferences file; outside the main process its name is prefixed with the process suffix
     */
    private void initSp() {
        Context context = Lamech.getContext();
        if(context == null) {
            return;
        }
        try {
            if(ProcessUtils.isMainProcess(context)){
                mSp = context.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
            } else {
                String processName = ProcessUtils.getProcessName(Lamech.getContext());
                if(processName.contains(StringFog.decrypt(""))) {
                    String iden = processName.split(StringFog.decrypt(""))[1];
                    mSp = Lamech.getContext().getSharedPreferences(iden + StringFog.decrypt("") + SP_FILE, Context.MODE_PRIVATE);
                } else if (StringFog.decrypt("").equals(processName)) {
                    mSp = context.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
                }
            }
        } catch (Exception e) {
            // prevent crash
        }
    }

    /**
     * load all data in {@link #mSp} into {@link #planList}
     * No task-safe
     */
    public void load(){
        if(mSp == null) {
            initSp();
            if(mSp == null) {
                return;
            }
        }
        TLog.d(TAG, StringFog.decrypt(""));
        Map<String, ?> datas = mSp.getAll();
        for(Map.Entry<String, ?> entry : datas.entrySet()) {
            if(entry.getValue() instanceof String) {
                PendingUsagePlan pendingUsagePlan;
                try {
                    pendingUsagePlan = gson.fromJson((String) entry.getValue(), PendingUsagePlan.class);
                } catch (Exception e) {
                    continue;
                }
                if(pendingUsagePlan != null && pendingUsagePlan.isValid()) {
                    planList.add(pendingUsagePlan);
                }
            }
        }
        mLoaded = true;
        TLog.d(TAG, StringFog.decrypt("") + planList.size());
    }

    private void checkRetryLoad() {
        if(mLoaded) {
            return;
        }
        retryTimes++;
        if(retryTimes < MAX_RETRY_TIMES) {
            load();
        }
    }

    /**
     * Plan a pending usage. save into {@link #planList} and simple mSp
     */
    public void plan(final PushStatusUsageRequest request) {
        if(mSp == null) {
            initSp();
            if(mSp == null) {
                AnalyzeDispatcher.getInstance().dispatchSubmit(new PushStatusUsageTask(request));
                return;
            }
        }
        long delay = getDelay();
        if(delay <= 0) {
            AnalyzeDispatcher.getInstance().dispatchSubmit(new PushStatusUsageTask(request));
            return;
        }
        TLog.d(TAG, StringFog.decrypt("") + delay / 1000);
        final PendingUsagePlan pendingUsagePlan = new PendingUsagePlan(System.currentTimeMillis() + delay, request);
        planList.add(pendingUsagePlan);
        workerThread.execute(new Runnable() {
            @Override
            public void run() {
                mSp.edit().putString(request.toSimpleKey(), gson.toJson(pendingUsagePlan)).commit();
            }
        });
    }

    /**
     * Check any pending plan exceed and ready to submit
     */
    public void check() {
        if(mSp == null || !mLoaded) {
            checkRetryLoad();
            return;
        }
        if(mIsChecking) {
            return;
        }
        mIsChecking = true;
        ArrayList<PendingUsagePlan> executePlans = new ArrayList<>();
        final ArrayList<String> executePlanKeys = new ArrayList<>();
        for(PendingUsagePlan plan : planList) {
            if(isReady(plan)) {
                executePlans.add(plan);
                executePlanKeys.add(plan.getData().toSimpleKey());
            }
        }
        if(executePlans.size() == 0) {
            mIsChecking = false;
            return;
        }
        if(!NetworkUtils.isConnected()) {
            mIsChecking = false;
            return;
        }
        TLog.d(TAG, StringFog.decrypt("") + executePlans.size());
        String aidToken = Lamech.getPlatform().getToken();
        planList.removeAll(executePlans);
        for(PendingUsagePlan plan : executePlans) {
            PushStatusUsageRequest data = plan.getData();
            String token = data.getToken();
            if (TextUtils.isEmpty(token) || StringFog.decrypt("").equals(token)) {
                if(TextUtils.isEmpty(aidToken) || StringFog.decrypt("").equals(aidToken)) {
                    continue;
                }
                data.setToken(aidToken);
            }
            AnalyzeDispatcher.getInstance().dispatchSubmit(new PushStatusUsageTask(data));
        }
        workerThread.execute(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = mSp.edit();
                for(String key : executePlanKeys) {
                    editor.remove(key);
                }
                editor.commit();
                mIsChecking = false;
            }
        });
    }

    private static long getDelay() {
        return Math.round(Math.random() * getMaxDelay());
    }

    private static long getMaxDelay() {
        try {
            long minutes = Long.parseLong(Lamech.getPlatform().getEzAlterValue(StringFog.decrypt(""),
                    String.valueOf(MAX_DELAY_MINUTES)));
            return TimeUnit.MINUTES.toMillis(minutes);
        } catch (Exception e) {
            return TimeUnit.MINUTES.toMillis(MAX_DELAY_MINUTES);
        }
    }

    private boolean isReady(PendingUsagePlan pendingUsagePlan) {
        long curr = System.currentTimeMillis();
        boolean isExceed = pendingUsagePlan.getPlan() < curr;
        boolean isCruel = pendingUsagePlan.getPlan() - curr > MAX_DEFENSIVE_TIME;
        return isExceed || isCruel;
    }

}
