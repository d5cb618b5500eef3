package com.bytedance.tea.crash.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Debug;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.tea.crash.upload.CrashUploadService;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProcessInfo {
    private static Class<?> configClass;
    private static Field releaseVersionField;
    private static String processName;
    private static String uploadProcessSuffix;
    private static Field releaseStringField;
    private static boolean configClassLoaded = false;

    public static boolean isAppForeground(Context context) {
        if (context == null) {
            return false;
        }
        String packageName = context.getPackageName();
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(StringFog.decrypt(""));
            if (manager == null) {
                return false;
            }
            if (Build.VERSION.SDK_INT < 21) {
                List<ActivityManager.RunningTaskInfo> appTasks = manager.getRunningTasks(1);
                if (appTasks != null && !appTasks.isEmpty()) {
                    ComponentName top = appTasks.get(0).topActivity;
                    if (top != null && packageName.equals(top.getPackageName())) {
                        return true;
                    }
                }
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> appProcesses = manager.getRunningAppProcesses();
            if (appProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo appInfo : appProcesses) {
                    if (appInfo.importance == 100) {
                        return packageName.equals(appInfo.pkgList[0]);
                    }
                }
                return false;
            }
            return false;
        } catch (Throwable th) {
            return false;
        }
    }

    public static ActivityManager.ProcessErrorStateInfo waitForAnrState(Context context, int quantity) {
        ActivityManager manager = (ActivityManager) context.getSystemService(StringFog.decrypt(""));
        if (manager == null) {
            return null;
        }
        for (int i = 0; i < quantity; i++) {
            SystemClock.sleep(200L);
            List<ActivityManager.ProcessErrorStateInfo> stateList = manager.getProcessesInErrorState();
            if (stateList != null) {
                for (ActivityManager.ProcessErrorStateInfo processInfo : stateList) {
                    if (processInfo.condition == 2) {
                        return processInfo;
                    }
                }
                continue;
            }
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        String procName = getProcessName(context);
        boolean z = false;
        boolean noSuffix = true;
        if (procName != null && procName.contains(StringFog.decrypt(""))) {
            noSuffix = false;
        }
        if (!noSuffix) {
            return false;
        }
        if (procName != null && procName.equals(context.getPackageName())) {
            return true;
        }
        if (procName != null && procName.equals(context.getApplicationInfo().processName)) {
            z = true;
        }
        return z;
    }

    public static boolean isUploadProcess(Context context) {
        String procName = getProcessName(context);
        if (uploadProcessSuffix == null) {
            try {
                ComponentName component = new ComponentName(context, CrashUploadService.class);
                ServiceInfo serviceInfo = context.getPackageManager().getServiceInfo(component, 65536);
                uploadProcessSuffix = serviceInfo.processName;
                uploadProcessSuffix = uploadProcessSuffix.substring(uploadProcessSuffix.lastIndexOf(StringFog.decrypt("")));
            } catch (Throwable tr) {
                tr.printStackTrace();
                uploadProcessSuffix = StringFog.decrypt("");
            }
        }
        return procName != null && procName.endsWith(uploadProcessSuffix);
    }

    public static String getProcessName(Context context) {
        String name = processName;
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(StringFog.decrypt(""));
            if (manager != null) {
                for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                    if (process.pid == pid) {
                        processName = process.processName;
                        return processName;
                    }
                }
            }
        } catch (Throwable e2) {
            LogUtils.warn(e2);
        }
        processName = readProcessCmdline();
        return processName == null ? "" : processName;
    }

    private static String readProcessCmdline() {
        BufferedReader reader = null;
        try {
            StringBuilder builder = new StringBuilder();
            StringBuilder append = new StringBuilder().append(StringFog.decrypt("")).append(android.os.Process.myPid());
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(append.append(StringFog.decrypt("")).toString()), StringFog.decrypt("")));
            while (true) {
                int ch = reader.read();
                if (ch <= 0) {
                    break;
                }
                builder.append((char) ch);
            }
            String cmdline = builder.toString();
            return cmdline;
        } catch (Throwable th) {
            return null;
        } finally {
            IoUtils.closeQuietly(reader);
        }
    }

    public static void collectMemoryInfo(Context context, JSONObject info) {
        try {
            addDebugMemoryInfo(info);
            ActivityManager am = (ActivityManager) context.getSystemService(StringFog.decrypt(""));
            if (am != null) {
                addSystemMemoryInfo(info, am);
            }
            addHeapInfo(info, am);
        } catch (Throwable th) {
        }
    }

    private static void addHeapInfo(JSONObject data, ActivityManager am) throws JSONException {
        JSONObject heapInfo = new JSONObject();
        heapInfo.put(StringFog.decrypt(""), Debug.getNativeHeapSize());
        heapInfo.put(StringFog.decrypt(""), Debug.getNativeHeapAllocatedSize());
        heapInfo.put(StringFog.decrypt(""), Debug.getNativeHeapFreeSize());
        Runtime runtime = Runtime.getRuntime();
        heapInfo.put(StringFog.decrypt(""), runtime.maxMemory());
        heapInfo.put(StringFog.decrypt(""), runtime.freeMemory());
        heapInfo.put(StringFog.decrypt(""), runtime.totalMemory());
        if (am != null) {
            heapInfo.put(StringFog.decrypt(""), am.getMemoryClass());
            heapInfo.put(StringFog.decrypt(""), am.getLargeMemoryClass());
        }
        data.put(StringFog.decrypt(""), heapInfo);
    }

    private static void addSystemMemoryInfo(JSONObject data, ActivityManager am) throws JSONException {
        JSONObject sysMemInfo = new JSONObject();
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        sysMemInfo.put(StringFog.decrypt(""), mi.availMem);
        sysMemInfo.put(StringFog.decrypt(""), mi.lowMemory);
        sysMemInfo.put(StringFog.decrypt(""), mi.threshold);
        sysMemInfo.put(StringFog.decrypt(""), MemoryStats.getTotalMem(mi));
        data.put(StringFog.decrypt(""), sysMemInfo);
    }

    private static void addDebugMemoryInfo(JSONObject data) throws JSONException {
        Debug.MemoryInfo mi = new Debug.MemoryInfo();
        Debug.getMemoryInfo(mi);
        JSONObject j = new JSONObject();
        j.put(StringFog.decrypt(""), kbToBytes(mi.dalvikPrivateDirty));
        j.put(StringFog.decrypt(""), kbToBytes(mi.dalvikPss));
        j.put(StringFog.decrypt(""), kbToBytes(mi.dalvikSharedDirty));
        j.put(StringFog.decrypt(""), kbToBytes(mi.nativePrivateDirty));
        j.put(StringFog.decrypt(""), kbToBytes(mi.nativePss));
        j.put(StringFog.decrypt(""), kbToBytes(mi.nativeSharedDirty));
        j.put(StringFog.decrypt(""), kbToBytes(mi.otherPrivateDirty));
        j.put(StringFog.decrypt(""), kbToBytes(mi.otherPss));
        j.put(StringFog.decrypt(""), mi.otherSharedDirty);
        j.put(StringFog.decrypt(""), DebugMemoryUtils.getTotalPrivateClean(mi));
        j.put(StringFog.decrypt(""), mi.getTotalPrivateDirty());
        j.put(StringFog.decrypt(""), kbToBytes(mi.getTotalPss()));
        j.put(StringFog.decrypt(""), DebugMemoryUtils.getTotalSharedClean(mi));
        j.put(StringFog.decrypt(""), kbToBytes(mi.getTotalSharedDirty()));
        j.put(StringFog.decrypt(""), kbToBytes(DebugMemoryUtils.getTotalSwappablePss(mi)));
        data.put(StringFog.decrypt(""), j);
    }

    public static String getReleaseString(Context context) {
        Class<?> config = getConfigClass(context);
        if (releaseStringField == null && config != null) {
            try {
                releaseStringField = config.getDeclaredField(StringFog.decrypt(""));
            } catch (NoSuchFieldException e2) {
            }
        }
        if (releaseStringField != null) {
            try {
                return (String) releaseStringField.get(null);
            } catch (Throwable th) {
                return "";
            }
        }
        return "";
    }

    public static int getReleaseVersion(Context context) {
        Class<?> config = getConfigClass(context);
        if (releaseVersionField == null && config != null) {
            try {
                releaseVersionField = config.getDeclaredField(StringFog.decrypt(""));
            } catch (NoSuchFieldException e2) {
            }
        }
        if (releaseVersionField != null) {
            try {
                return ((Integer) releaseVersionField.get(null)).intValue();
            } catch (Throwable th) {
                return -1;
            }
        }
        return -1;
    }

    private static Class<?> getConfigClass(Context context) {
        if (configClass == null && !configClassLoaded) {
            try {
                String className = context.getPackageName() + StringFog.decrypt("");
                configClass = Class.forName(className);
            } catch (ClassNotFoundException e2) {
            }
            configClassLoaded = true;
        }
        return configClass;
    }

    private static long kbToBytes(int mem) {
        if (mem < 0) {
            return 0L;
        }
        return mem * 1024L;
    }
}
