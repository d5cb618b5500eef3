package com.galrerix.daltedex.monitorcompat2.loopermonitor;

import android.os.Looper;
import android.util.Log;

import com.galrerix.daltedex.monitorcompat2.IMonitorConfig;
import com.galrerix.daltedex.monitorcompat2.MonitorCompat;
import com.galrerix.daltedex.monitorcompat2.MonitorConsts;
import com.galrerix.daltedex.monitorcompat2.backgroundmonitor.utils.MonitorUtil;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

class LagMonitor {
    private LooperMonitor.Config mConfig;
    private LooperMonitorCallback mLooperMonitorCallback;

    // 监控方法白名单对应的采样单元，每个方法有 Api / Normal / Root 三种采样方式
    private final ArrayList<StackTraceSnapshot> mMonitorSnapList = new ArrayList<>();
    // 当前消息正在采样的单元
    private final ArrayList<StackTraceSnapshot> mPendingSnapList = new ArrayList<>();

    // if mMonitorStarted is false, MonitorThread will be blocked.
    private boolean mMonitorStarted;
    private boolean mMsgStarted;
    private boolean mHasDumpLagWarning;
    private long mMsgId;
    private long mMsgStartTimestamp;
    // 上次采样的时间
    private long mLastSnapshotTime;
    // The ID of the message which is to processed and checked now forcibly.
    private long mForceCheckMsgId;
    private long mForceCheckMsgEndTimestamp;

    private StackTraceSnapshot.SnapMethodProcessorHelper mProcessorHelper
            = new StackTraceSnapshot.SnapMethodProcessorHelper() {
        @Override
        public LooperMonitor.METHOD_TYPE getMethodType(StackTraceElement element) {
            return (mLooperMonitorCallback != null) ?
                    mLooperMonitorCallback.getMethodType(element) : LooperMonitor.METHOD_TYPE.INAPP;
        }
    };

    private class MonitorThread extends Thread {
        private long mLastCheckTime;
        MonitorThread(String name) {
            super(name);
        }

        @Override
        public void run() {
            while (true) {
                if (!mMonitorStarted) {
                    // release the reference to mPendingSnapList which might refer to LooperMonitorCallback Object.
                    resetPendingSnap();
                    try {
                        // 阻塞MonitorThread线程，直到start()被调用
                        synchronized (mStartLock) {
                            mStartLock.wait();
                        }
                    } catch (InterruptedException e) {
                        //ignored
                    }
                }
                // 等待消息开始，期间处理待上报的采样
                do {
                    if (!dumpPendingSnap()) {
                        try {
                            synchronized (mCheckLock) {
                                mCheckLock.wait(mConfig.samplingInterval);
                            }
                        } catch (InterruptedException e) {
                            //ignored
                        }
                    }
                } while (!mMsgStarted);
                dumpPendingSnap();

                long startTime = System.nanoTime();

                if (mConfig.samplingInterval >= 10) {
                    // 普通采样模式，每次采样后等待samplingInterval
                    try {
                        checkCurrentStackTrace();
                        mLastSnapshotTime = System.nanoTime();
                        if (MonitorCompat.get().isDebugLogOn()) {
                            Log.i(StringFog.decrypt(""), String.format(
                                    StringFog.decrypt(""), ((System.nanoTime() - startTime) / 1E06)));
                        }
                        synchronized (mCheckLock) {
                            mCheckLock.wait(mConfig.samplingInterval);
                        }
                    } catch (InterruptedException e) {
                        //ignored
                    }
                } else {
                    // 密集采样模式，不使用wait，按时间间隔轮询采样
                    if (startTime - mLastCheckTime >= mConfig.samplingInterval * 1000000) {
                        mLastCheckTime = startTime;
                        long checkStartTime = System.nanoTime();
                        checkCurrentStackTrace();
                        mLastSnapshotTime = System.nanoTime();
                        if (MonitorCompat.get().isDebugLogOn()) {
                            Log.i(StringFog.decrypt(""), String.format(
                                    StringFog.decrypt(""), ((System.nanoTime() - checkStartTime) / 1E06)));
                        }
                    }
                }
            }
        }
    }

    private final Object mStartLock = new Object();
    // lock object is used for MonitorThread sampling loop
    private final Object mCheckLock = new Object();

    LagMonitor (LooperMonitor.Config config, LooperMonitorCallback looperMonitorCallback, IMonitorConfig monitorConfig) {
        mConfig = config;
        mLooperMonitorCallback = looperMonitorCallback;
        List<String> monitorMethodList = monitorConfig.getMonitorMethodList();
        if (monitorMethodList != null && monitorMethodList.size() > 0) {
            for (String methodName : monitorMethodList) {
                mMonitorSnapList.add(new StackTraceSnapshot(Looper.getMainLooper(), new SnapProcessorApi(mProcessorHelper, methodName), methodName));
                mMonitorSnapList.add(new StackTraceSnapshot(Looper.getMainLooper(), new SnapProcessorNormal(mProcessorHelper, methodName), methodName));
                mMonitorSnapList.add(new StackTraceSnapshot(Looper.getMainLooper(), new SnapProcessorRoot(mProcessorHelper, methodName), methodName));
            }
        }
        start();
        new MonitorThread(StringFog.decrypt("")).start();
    }
    void start() {
        if (mMonitorStarted) {
            return;
        }
        mMonitorStarted = true;
        synchronized(mStartLock) {
            mStartLock.notify();
        }
    }

    void stop() {
        if (!mMonitorStarted) {
            return;
        }
        mMonitorStarted = false;
    }

    void onLooperMessageStart(long msgId, long msgStartTimestamp) {
        if (MonitorCompat.get().isDebugLogOn()) {
            Log.i(StringFog.decrypt(""), String.format(
                    StringFog.decrypt(""), msgId));
        }
        mMsgId = msgId;
        mMsgStarted = true;
        mMsgStartTimestamp = msgStartTimestamp;
        mHasDumpLagWarning = false;
    }

    void onLooperMessageStop(long msgId, long msgEndTimestamp) {
        if (MonitorCompat.get().isDebugLogOn()) {
            Log.i(StringFog.decrypt(""), String.format(
                    StringFog.decrypt(""), msgId));
        }
        mMsgStarted = false;
        long startTime = System.nanoTime();
        checkPendingSnap(msgId);
        if (mForceCheckMsgId > 0) {
            mForceCheckMsgEndTimestamp = msgEndTimestamp;
            synchronized (mCheckLock) {
                mCheckLock.notify();
            }
            long costTime = System.nanoTime() - startTime;
            if (costTime > 5000000L) {
                Log.i(MonitorConsts.TAG, String.format(
                        StringFog.decrypt(""), (costTime / 1E06)));
            }
        } else {
            if (mPendingSnapList.size() > 0) {
                // 消息已结束，丢弃队列中待处理的采样
                synchronized (mPendingSnapList) {
                    resetPendingSnap();
                }
            }
        }
    }

    private void dumpAllSnap(long mForceCheckMsgId) {
        if (MonitorCompat.get().isDebugLogOn() && mPendingSnapList.size() > 0) {
            Log.i(StringFog.decrypt(""), String.format(
                    StringFog.decrypt(""), mPendingSnapList.size()));
        }
        for (StackTraceSnapshot stackTraceSnapshot : mPendingSnapList) {
            if (stackTraceSnapshot.shouldDump(mForceCheckMsgId)) {
                dumpLagWarning(stackTraceSnapshot);
            }
            stackTraceSnapshot.reset();
        }
    }

    private boolean dumpPendingSnap() {
        synchronized (mPendingSnapList) {
            int pendingListSize = mPendingSnapList.size();
            if (pendingListSize == 0) {
                resetPendingSnap();
                return false;
            }
            // 当前队列只保存同一个MsgId的采样单元，取第一条的MsgId
            long msgId = mPendingSnapList.get(0).getMsgId();
            if (msgId != 0 && mForceCheckMsgId == msgId) {
                if (MonitorCompat.get().isDebugLogOn()) {
                    Log.i(StringFog.decrypt(""), String.format(
                            StringFog.decrypt(""), msgId));
                }
                // 对需要强制检查的消息做最后一次采样，然后上报全部待处理采样
                checkCurrentStackTrace();
                dumpAllSnap(msgId);
                mForceCheckMsgId = 0;
                return true;
            }
        }
        return false;
    }

    // 重置强制检查的消息id并清空待处理采样
    private void resetPendingSnap () {
        if (MonitorCompat.get().isDebugLogOn() && (mForceCheckMsgId > 0 || mPendingSnapList.size() > 0)) {
            Log.i(StringFog.decrypt(""), String.format(
                    StringFog.decrypt(""), mPendingSnapList.size(), mForceCheckMsgId
            ));
        }
        mForceCheckMsgId = 0;
        synchronized(mPendingSnapList) {
            for (StackTraceSnapshot stackTraceSnapshot : mPendingSnapList) {
                stackTraceSnapshot.reset();
            }
            mPendingSnapList.clear();
        }
    }
    // 消息结束时，若有该消息的采样需要上报，则标记为需要强制检查的消息
    private void checkPendingSnap(long msgId) {
        ArrayList<StackTraceSnapshot> copyPendingSnapList;
        synchronized (mPendingSnapList) {
            copyPendingSnapList = new ArrayList<>(mPendingSnapList);
        }
        for (StackTraceSnapshot stackTraceSnapshot : copyPendingSnapList) {
            if (stackTraceSnapshot != null && msgId == stackTraceSnapshot.getMsgId() && stackTraceSnapshot.shouldDump(stackTraceSnapshot.getMsgId())) {
                mForceCheckMsgId = msgId;
                break;
            }
        }
        if (MonitorCompat.get().isDebugLogOn() && mPendingSnapList.size() > 0) {
            Log.i(StringFog.decrypt(""), String.format(
                    StringFog.decrypt(""), msgId, mPendingSnapList.size(), mForceCheckMsgId
            ));
        }
    }

    /**
     * Note: runs on MonitorThread
     */
    private void dumpFreezeWarning(long msgId, double lagMills) {
        if (mLooperMonitorCallback == null) {
            return;
        }
        StackTraceElement[] stackTraceElements = null;
        for (StackTraceSnapshot snapshot : mPendingSnapList) {
            if (snapshot.shouldDump(msgId)
                    && snapshot.getType() == LooperMonitor.LAG_TYPE.NORMAL) {
                stackTraceElements = snapshot.getLastStackTrace();
                break;
            }
        }
        if (stackTraceElements == null) {
            stackTraceElements = Looper.getMainLooper().getThread().getStackTrace();
        }
        mLooperMonitorCallback.onMethodLag(msgId, LooperMonitor.LAG_TYPE.FREEZE, stackTraceElements, lagMills);
    }

    /**
     * Note: runs on MonitorThread
     */
    private void dumpLagWarning(StackTraceSnapshot stackTraceSnapshot) {
        double lagMills = MonitorUtil.nanoToMills(stackTraceSnapshot.getLagAtLeast());
        if (mLooperMonitorCallback != null && lagMills >= mConfig.methodLagThreshold) {
            if (MonitorCompat.get().isDebugLogOn()) {
                mLooperMonitorCallback.onLogMsg(Log.WARN, stackTraceSnapshot.getDumpMsg());
            }
            mLooperMonitorCallback.onMethodLag(stackTraceSnapshot.getMsgId(), stackTraceSnapshot.getType(), stackTraceSnapshot.getLastStackTrace(), lagMills);
        }
    }

    // 消息开始时间和上次采样时间距离当前时间都超过5s时，忽略待处理采样
    private boolean shouldIgnorePendingSnap() {
        return Math.min(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - mMsgStartTimestamp), TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - mLastSnapshotTime)) > 5000L;
    }

    /**
     * Note: runs on MonitorThread
     */
    private void checkCurrentStackTrace() {
        synchronized (mPendingSnapList) {
            doCheckCurrentStackTrace();
        }
    }

    /**
     * 消息处理监控方法检查堆栈
     * 1.mForceCheckMsgId > 0：对已结束的消息做强制检查
     * 2.否则对正在执行的消息做普通采样
     */
    private void doCheckCurrentStackTrace() {
        long msgId = mMsgId;
        long forceCheckMsgId = mForceCheckMsgId;
        long dumpMsgEndTimestamp;
        boolean isInCheckDumpMsg;
        if (forceCheckMsgId > 0) {
            dumpMsgEndTimestamp = mForceCheckMsgEndTimestamp;
            mForceCheckMsgId = 0;
            msgId = forceCheckMsgId;
            isInCheckDumpMsg = true;
        } else {
            // 没有正在执行的消息时不采样
            if (!mMsgStarted) {
                return;
            }
            dumpMsgEndTimestamp = 0;
            isInCheckDumpMsg = false;
        }
        if (shouldIgnorePendingSnap()) {
            mPendingSnapList.clear();
            return;
        }
        if (MonitorCompat.get().isDebugLogOn()) {
            Log.i(StringFog.decrypt(""), String.format(StringFog.decrypt(""),
                    mMsgStarted, msgId, mForceCheckMsgId, isInCheckDumpMsg));
        }
        // 强制检查时使用消息结束时间，否则使用当前时间
        long dumpMsgEndTime = dumpMsgEndTimestamp != 0 ? dumpMsgEndTimestamp : System.nanoTime();

        double lagAtLeastTime = MonitorUtil.nanoToMills(System.nanoTime() - mMsgStartTimestamp);
        if (lagAtLeastTime >= 3000.0 && !mHasDumpLagWarning && !shouldIgnorePendingSnap()) { //Freeze case
            dumpFreezeWarning(msgId, lagAtLeastTime);
            mHasDumpLagWarning = true;
        }
        ArrayList<StackTraceSnapshot> copyPendingSnapList = new ArrayList<>(mPendingSnapList);
        if (copyPendingSnapList.size() == 0) {
            copyPendingSnapList.addAll(mMonitorSnapList);
            mPendingSnapList.addAll(copyPendingSnapList);
        }
        for (StackTraceSnapshot stackTraceSnapshot : copyPendingSnapList) {
            if (stackTraceSnapshot.snap(dumpMsgEndTime, msgId, isInCheckDumpMsg)) {
                if (stackTraceSnapshot.shouldDump(msgId) && !shouldIgnorePendingSnap()) {
                    dumpLagWarning(stackTraceSnapshot);
                }
                stackTraceSnapshot.restart(dumpMsgEndTime);
            }
        }
        if (isInCheckDumpMsg) {
            // 强制检查的消息已结束，清空采样单元数据
            resetPendingSnap();
            synchronized (mCheckLock) {
                mCheckLock.notify();
            }
        }
        if (shouldIgnorePendingSnap()) {
            mPendingSnapList.clear();
        }
    }
}
