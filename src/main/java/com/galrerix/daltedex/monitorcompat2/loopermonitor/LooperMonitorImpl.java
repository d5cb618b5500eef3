package com.galrerix.daltedex.monitorcompat2.loopermonitor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Printer;

import com.galrerix.daltedex.monitorcompat2.IMonitorConfig;
import com.galrerix.daltedex.monitorcompat2.MonitorCompat;
import com.galrerix.daltedex.monitorcompat2.backgroundmonitor.utils.MonitorUtil;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

class LooperMonitorImpl {
    private static final String LOOPER_FINISH_MSG_PREFIX = StringFog.decrypt("");

    private Context mContext;
    private boolean mMonitorStarted;
    private boolean mLogStarted = false;
    private long mMsgId = 1;
    private LooperMonitor.Config mConfig;
    private IMonitorConfig mIMonitorConfig;
    private LagMonitor mLagMonitor;
    private LooperMonitorCallback mLooperMonitorCallback;
    private long mMsgStartTimestamp, mMsgEndTimestamp;
    private LinkedList<Pair<Long, Long>> mRecentMsgList = new LinkedList<>();
    private long mRecentUsageTotalTime = 0;
    private Printer mLooperPrinter = new Printer() {

        @Override
        public void println(String log) {
            if (!mMonitorStarted) {
                mLogStarted = false;
                return;
            }
            // The looper prints once before and once after each message
            mLogStarted = !mLogStarted;
            if (mLogStarted) {
                onMainLooperMessageStarted();
            } else {
                onMainLooperMessageFinished(log);
            }
        }
    };

    public LooperMonitorImpl(Context context, LooperMonitor.Config config,
                             IMonitorConfig monitorConfig,
                             LooperMonitorCallback callback,
                             boolean debugMode) {
        this.mContext = context;
        this.mLooperMonitorCallback = callback;
        this.mLagMonitor = new LagMonitor(config, callback, monitorConfig);
        this.mConfig = config;
        this.mIMonitorConfig = monitorConfig;

        if (debugMode) {
            updateConfigForDebugMode();
        }
    }

    public void start() {
        mContext.getMainLooper().setMessageLogging(mLooperPrinter);

        if (this.mMonitorStarted) {
            return;
        }

        mMonitorStarted = true;
        mLagMonitor.start();
    }

    public void stop() {
        mContext.getMainLooper().setMessageLogging(null);

        mMonitorStarted = false;
    }

    public void resume() {
        mLagMonitor.start();
    }

    public void pause() {
        mLagMonitor.stop();
    }

    private void onMainLooperMessageStarted() {
        mMsgStartTimestamp = System.nanoTime();
        mLagMonitor.onLooperMessageStart(mMsgId, mMsgStartTimestamp);

        if (mLooperMonitorCallback != null) {
            mLooperMonitorCallback.onMainLooperMessageStarted(mMsgId);
        }
    }

    private void onMainLooperMessageFinished(String log) {
        mMsgEndTimestamp = System.nanoTime();
        mLagMonitor.onLooperMessageStop(mMsgId, mMsgEndTimestamp);

        checkCurrentMsgCost(log);

        mMsgId++;
        if (mLooperMonitorCallback != null) {
            mLooperMonitorCallback.onMainLooperMessageFinished(mMsgId);
        }
    }

    private void checkCurrentMsgCost(String log) {
        double cost = MonitorUtil.nanoToMills(mMsgEndTimestamp - mMsgStartTimestamp);
        int usage = (int) (calcRecentUsage(mMsgStartTimestamp, mMsgEndTimestamp) * 100);

        if (cost < mConfig.logThreshold && usage <= mConfig.recentUsageThreshold) {
            return;
        }

        if (mLooperMonitorCallback != null) {
            if (MonitorCompat.get().isDebugLogOn()) {
                mLooperMonitorCallback.onLogMsg(4, String.format(Locale.US,
                        StringFog.decrypt(""), mMsgId,
                        String.format(Locale.US,
                                StringFog.decrypt(""),
                                cost, usage),
                        log.replace(LOOPER_FINISH_MSG_PREFIX, "")));
            }
            mLooperMonitorCallback.onRecentUsage(usage);
        }
    }

    private double calcRecentUsage(long start, long end) {
        long period = MonitorUtil.millsToNanos(mConfig.recentUsageInterval);
        long startLimit = end - period;
        if (start < startLimit) {
            mRecentMsgList.clear();
            mRecentMsgList.add(Pair.create(startLimit, end));
            mRecentUsageTotalTime = period;
            return 1.0d;
        }

        Iterator<Pair<Long,Long>> it = mRecentMsgList.iterator();
        Pair<Long, Long> messageToAdd = null;
        while (it.hasNext()) {
            Pair<Long, Long> pair = it.next();
            long pairStart = pair.first;
            long pairEnd = pair.second;
            if (pairStart < startLimit) {
                it.remove();
                mRecentUsageTotalTime -= (pairEnd - pairStart);
                if (pairEnd > startLimit) {
                    messageToAdd = new Pair<>(startLimit, pairEnd);
                }
            } else {
                break;
            }
        }

        if (messageToAdd != null) {
            mRecentMsgList.addFirst(messageToAdd);
            mRecentUsageTotalTime += (messageToAdd.second - messageToAdd.first);
        }

        if (mRecentUsageTotalTime < 0) {
            mRecentUsageTotalTime = 0;
        }

        mRecentMsgList.add(Pair.create(start, end));
        mRecentUsageTotalTime += (end - start);
        return (double) mRecentUsageTotalTime / period;
    }

    private void updateConfigForDebugMode() {
        String filePath = mConfig.workspaceDirPath + File.separator
                + StringFog.decrypt("");
        String fileContent = FileUtil.readSingleLineFile(filePath);
        if (TextUtils.isEmpty(fileContent)) {
            FileUtil.writeStringToFile(filePath, getDynamicConfigString(mConfig));
        } else {
            try {
                JSONObject json = new JSONObject(fileContent);
                mConfig.samplingInterval = json.optInt(StringFog.decrypt(""));
                mConfig.logThreshold = json.optInt(StringFog.decrypt(""));
                mConfig.methodLagThreshold = json.optInt(StringFog.decrypt(""));
                mConfig.recentUsageThreshold = json.optInt(StringFog.decrypt(""));
                mConfig.recentUsageInterval = json.optInt(StringFog.decrypt(""));
            } catch (JSONException e) {
                FileUtil.deleteFile(new File(filePath));
            }
        }
    }

    private String getDynamicConfigString(LooperMonitor.Config config) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringFog.decrypt(""), config.samplingInterval);
            json.put(StringFog.decrypt(""), config.logThreshold);
            json.put(StringFog.decrypt(""), config.methodLagThreshold);
            json.put(StringFog.decrypt(""), config.recentUsageThreshold);
            json.put(StringFog.decrypt(""), config.recentUsageInterval);
        } catch (JSONException e) {
            return "";
        }

        return json.toString();
    }
}
