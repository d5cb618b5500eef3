package com.galrerix.daltedex.monitorcompat2.processmonitor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.galrerix.daltedex.monitorcompat2.IMonitorConfig;
import com.galrerix.daltedex.monitorcompat2.ProcessInitCountHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.valdevan.games.free.merge.building.android.StringFog.decrypt;

public class ProcessAliveDurationRecorderPlanB {


    public static long sProcessStartTime = SystemClock.elapsedRealtime();
    public static String sProcessShortName;
    public static int sProcessId = Process.myPid();

    private static IMonitorConfig sConfig;
    private static ProcessInitCountHelper sInitHelper;
    private static Context sContext;
    private static SharedPreferenceHelper sPrefs;

    public static void init(Context context, IMonitorConfig config, ProcessInitCountHelper initHelper) {
        sProcessShortName = getCurrentProcessShortName(context);
        sConfig = config;
        sInitHelper = initHelper;
        sContext = context;
        sPrefs = new SharedPreferenceHelper(context, decrypt(""));

        // 启动存活检测线程
        runAliveCheckThread();

    }

    private static String getPrefKey(String key, String processName) {
        return String.format(decrypt(""), key, processName);
    }

    /**
     * 上报上次进程的存活记录
     */
    private static void recordLastProcessLife(String processName) {

        long aliveDuration = sPrefs.getLong(getPrefKey(decrypt(""), processName));
        if (aliveDuration == 0) {
            return;
        }

        Map<String, String> data = new HashMap<>();

        data.put(decrypt(""), sPrefs.getLong(getPrefKey(decrypt(""), processName)) + "");
        data.put(decrypt(""), sPrefs.getLong(getPrefKey(decrypt(""), processName)) + "");
        data.put(decrypt(""), sPrefs.getLong(getPrefKey(decrypt(""), processName)) + "");
        data.put(decrypt(""), sPrefs.getLong(getPrefKey(decrypt(""), processName)) + "");
        data.put(decrypt(""), Build.VERSION.SDK_INT + "");

        boolean isStoragePermissionGranted = ContextCompat.checkSelfPermission(sContext, decrypt("")) == PackageManager.PERMISSION_GRANTED;
        data.put(decrypt(""), isStoragePermissionGranted + "");

        data.put(decrypt(""), sInitHelper.getInitCount() + "");

        // 上传数据
        sConfig.recordUsage(decrypt(""), data);

    }

    private static void resetProcessLife(String processName) {
        sPrefs.setLong(getPrefKey(decrypt(""), processName), sProcessStartTime);
        sPrefs.setLong(getPrefKey(decrypt(""), processName), 0);
        sPrefs.setLong(getPrefKey(decrypt(""), processName), 0);
        sPrefs.setLong(getPrefKey(decrypt(""), processName), 0);
    }

    private static boolean aliveCheckStarted = false;
    private static void runAliveCheckThread() {
        if (aliveCheckStarted) {
            return;
        }
        aliveCheckStarted = true;

        long lastConfirmedProcessAliveTime = sPrefs.getLong(decrypt(""));
        Log.i(decrypt(""), decrypt("") + (System.currentTimeMillis() - lastConfirmedProcessAliveTime));

        // 这个值指代上次记录到现在的时间间隔
        final long maxDelay = 15 * 1000;

        if (System.currentTimeMillis() - lastConfirmedProcessAliveTime > maxDelay) {
            // 超过了指定的时间间隔，认为间隔期内进程没有存活
            // 可以尝试上报记录并重置
            recordLastProcessLife(sProcessShortName);
            resetProcessLife(sProcessShortName);
        } else {
            sProcessStartTime = sPrefs.getLong(getPrefKey(decrypt(""), sProcessShortName), sProcessStartTime);
        }

        // 记录线程
        new Thread(new Runnable() {
            @Override
            public void run() {

                while (true) {
                    // 记录当前存活时间
                    sPrefs.setLong(decrypt(""), System.currentTimeMillis());

                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        // 监控线程
        new Thread(new Runnable() {
            @Override
            public void run() {

                long lastUpdateTime = SystemClock.elapsedRealtime();

                while (true) {

                    long currentTimeMillis = SystemClock.elapsedRealtime();

                    // 记录进程指定生命周期
                    sPrefs.setLong(getPrefKey(decrypt(""), sProcessShortName), currentTimeMillis - sProcessStartTime);
                    // 记录进程指定中期时间点
                    sPrefs.setLong(getPrefKey(decrypt(""), sProcessShortName), currentTimeMillis);

                    long timeDelta = currentTimeMillis - lastUpdateTime;
                    if (timeDelta > 3 * 60 * 1000) {
                        // 最近更新时间大于3分钟，认为在休眠期
                        sPrefs.addLong(getPrefKey(decrypt(""), sProcessShortName), timeDelta);
                        sPrefs.addLong(getPrefKey(decrypt(""), sProcessShortName), 1);
                    }

                    try {
                        // 根据存活时长调整检测间隔
                        if (currentTimeMillis - sProcessStartTime < 60 * 1000) {
                            Thread.sleep(1000);
                        } else if (currentTimeMillis - sProcessStartTime < 5 * 60 * 1000) {
                            Thread.sleep(5 * 1000);
                        } else {
                            Thread.sleep(60 * 1000);
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    lastUpdateTime = currentTimeMillis;
                }

            }
        }).start();

    }

    public static String getCurrentProcessShortName(Context context) {

        String currentPackageName = null;

        ActivityManager manager = (ActivityManager) context.getSystemService(decrypt(""));
        if (manager == null) {
            return currentPackageName;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = null;

        try {
            appProcesses = manager.getRunningAppProcesses();
        } catch (Exception e) {
        }

        if (appProcesses == null) {
            return currentPackageName;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.pid == Process.myPid() && !TextUtils.isEmpty(appProcess.processName)) {
                int i = appProcess.processName.lastIndexOf(decrypt(""));
                if (i >= 0) {
                    return appProcess.processName.substring(i + 1);
                }
                return decrypt("");
            }
        }

        return null;
    }


}
