package com.galrerix.daltedex.monitorcompat2.processmonitor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.galrerix.daltedex.monitorcompat2.IMonitorConfig;
import com.galrerix.daltedex.monitorcompat2.ProcessInitCountHelper;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcessAliveDurationRecorderPlanA {

    public static long sProcessStartTime = SystemClock.elapsedRealtime();
    private static Context sContext;
    public static int sProcessId = Process.myPid();
    public static String sProcessShortName;
    private static SharedPreferenceHelper sPrefs;
    private static boolean aliveCheckStarted = false;
    private static IMonitorConfig sConfig;
    private static ProcessInitCountHelper sInitHelper;

    public static void init(Context appCtx, IMonitorConfig config, ProcessInitCountHelper initHelper) {
        sProcessShortName = getCurrentProcessShortName(appCtx);
        sConfig = config;
        sContext = appCtx;
        sPrefs = new SharedPreferenceHelper(sContext, StringFog.decrypt(""));
        sInitHelper = initHelper;
        runAliveCheckThread();
    }

    private static String getPrefKey(String key, String processName) {
        return String.format(StringFog.decrypt(""), key, processName);
    }

    private static void recordLastProcessLife(String processName) {
        //if 0, first record.
        if (sPrefs.getLong(getPrefKey(StringFog.decrypt(""), processName)) == 0) {
            return;
        }
        Map<String, String> usages = new HashMap<>();
        usages.put(StringFog.decrypt(""), "" + sPrefs.getLong(getPrefKey(StringFog.decrypt(""), processName)));
        usages.put(StringFog.decrypt(""), "" + sPrefs.getLong(getPrefKey(StringFog.decrypt(""), processName)));
        usages.put(StringFog.decrypt(""), "" + sPrefs.getLong(getPrefKey(StringFog.decrypt(""), processName)));
        usages.put(StringFog.decrypt(""), "" + sPrefs.getLong(getPrefKey(StringFog.decrypt(""), processName)));
        usages.put(StringFog.decrypt(""), "" + Build.VERSION.SDK_INT);
        usages.put(StringFog.decrypt(""), "" + sInitHelper.getInitCount());
        boolean readStorage = ContextCompat.checkSelfPermission(sContext, StringFog.decrypt("")) == PackageManager.PERMISSION_GRANTED;
        usages.put(StringFog.decrypt(""), "" + readStorage);

        sConfig.recordUsage(StringFog.decrypt(""), usages);
    }

    private static void resetProcessLife(String processName) {
        sPrefs.setLong(getPrefKey(StringFog.decrypt(""), processName), sProcessStartTime);
        sPrefs.setLong(getPrefKey(StringFog.decrypt(""), processName), 0);
        sPrefs.setLong(getPrefKey(StringFog.decrypt(""), processName), 0);
        sPrefs.setLong(getPrefKey(StringFog.decrypt(""), processName), 0);
    }

    private static void runAliveCheckThread() {
        if (aliveCheckStarted) {
            return;
        }
        aliveCheckStarted = true;
        recordLastProcessLife(sProcessShortName);
        resetProcessLife(sProcessShortName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                long lastTime = SystemClock.elapsedRealtime();
                while (true) {
                    long now = SystemClock.elapsedRealtime();
                    sPrefs.setLong(getPrefKey(StringFog.decrypt(""), sProcessShortName), now - sProcessStartTime);
                    long diff = now - lastTime;
                    if (diff > 3 * 60 * 1000) {
                        sPrefs.addLong(getPrefKey(StringFog.decrypt(""), sProcessShortName), diff);
                        sPrefs.addLong(getPrefKey(StringFog.decrypt(""), sProcessShortName), 1);
                    }
                    lastTime = now;
                    try {
                        if (now - sProcessStartTime < 60 * 1000) {
                            Thread.sleep(1000);
                        } else if (now - sProcessStartTime < 5 * 60 * 1000) {
                            Thread.sleep(5000);
                        } else {
                            Thread.sleep(60000);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public static String getCurrentProcessShortName(Context context) {
        final String SUFFIX = StringFog.decrypt("");
        //得到ActivityManager
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(StringFog.decrypt(""));
        if (activityManager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processInfos = null;
        try {
            processInfos = activityManager.getRunningAppProcesses();
        } catch (Exception e) {

        }
        if (processInfos == null) {
            return null;
        }

        //遍历所有应用运行进程的信息
        for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
            if (appProcess.pid == Process.myPid() && !TextUtils.isEmpty(appProcess.processName)) {
                int index = appProcess.processName.lastIndexOf(StringFog.decrypt(""));
                if (index >= 0) {
                    return appProcess.processName.substring(index + 1);
                }
                return SUFFIX;
            }
        }
        return null;
    }
}
