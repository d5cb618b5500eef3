package com.ss.android.common.applog;

import static com.valdevan.games.free.merge.building.android.StringFog.decrypt;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.bytedance.common.compat.ActivityManagerCompat;
import com.bytedance.common.compat.MemoryInfoCompat;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.ss.android.common.log.LogCache;
import com.ss.android.common.util.DeviceUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class that enables to gather crash information and device environment for
 * memory and heap.
 *
 */
public class CrashInfoCollector {

    private static Set<String> sThreadWhitelist = new HashSet<>();
    private static Set<String> sStackFilterPrefixes = new HashSet<>();

    static {
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));
        sThreadWhitelist.add(decrypt(""));

        sStackFilterPrefixes.add(decrypt(""));
        sStackFilterPrefixes.add(decrypt(""));
    }

    public static JSONObject getCrashInfo(Context context, Thread thread, Throwable e) {
        if (e == null) {
            return null;
        }

        JSONObject list = new JSONObject();
        String stack;

        try {
            if (context != null) {
                context = context.getApplicationContext();
            }
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            Throwable cause = e.getCause();
            if (cause != null) {
                cause.printStackTrace(pw);
                Throwable cxCause = cause.getCause();
                if (cxCause != null) {
                    cxCause.printStackTrace(pw);
                }
            }
            stack = sw.toString();
            pw.close();

            if (stack == null) {
                return list;
            }

            list.put(decrypt(""), stack);
            list.put(decrypt(""), System.currentTimeMillis());
            String channel = "";
            if (context != null) {
                channel = DeviceUtils.getChannel(context);
                list.put(decrypt(""), channel);

                if (!DeviceUtils.isPrimary(context)) {
                    int result = 1;
                    list.put(decrypt(""), result);
                }
            }
            list.put(decrypt(""), AppLog.sCrashExtra);
            if (context != null) {
                getMemoryInfo(context, list);
            }

            if ((hasOutOfMemoryCause(e)) || (hasNullPointerCause(channel, e))) {
                if (DeviceUtils.isPrimary(context)) {
                    String logs = LogCache.getCachedLogs();
                    if (Logger.debug()) {
                        Logger.d(decrypt(""),
                                decrypt("") + logs + decrypt(
                                        "") + e.getMessage());
                    }
                    list.put(decrypt(""), logs);
                } else {
                    if (channel != null && channel.endsWith(decrypt(""))) {
                        list.put(decrypt(""), getFilesDirSummary(context));
                    }
                }
                list.put(decrypt(""), getAllThreadStacks());
            }
        } catch (Throwable t) {
            Logger.w(decrypt(""), decrypt("") + t);
        }
        return list;
    }

    // Lists the content of the app's files directory as a JSON tree.
    private static String getFilesDirSummary(Context context) {
        if (context == null) {
            return "";
        } else {
            try {
                JSONArray array = buildFileTree(context.getFilesDir());
                return array.toString();
            } catch (Throwable e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    private static JSONArray buildFileTree(File file) {
        JSONArray jsonArray = new JSONArray();
        if (file == null || !file.exists()) {
            return jsonArray;
        }
        if (file.isFile()) {
            jsonArray.put(file.getName());
            return jsonArray;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return jsonArray;
        }
        for (File temp : files) {
            if (temp.isFile()) {
                jsonArray.put(temp.getName());
            } else if (temp.isDirectory()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(temp.getName(), buildFileTree(temp));
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray;
    }

    private static boolean hasNullPointerCause(String channel, Throwable e) {
        if (channel != null && channel.endsWith(decrypt(""))) {
            try {
                Throwable cause = e;
                int n = 0;

                while (cause != null) {
                    if (cause instanceof NullPointerException)
                        return true;
                    else if (n > 20) // 防止死循环
                        return false;
                    n++;
                    cause = cause.getCause();
                }
            } catch (Throwable tt) {
            }
        }
        return false;
    }

    private static boolean hasOutOfMemoryCause(Throwable e) {
        if (e == null) {
            return false;
        }

        try {
            Throwable cause = e;
            int n = 0;

            while (cause != null) {
                if (cause instanceof OutOfMemoryError)
                    return true;
                else if (n > 20) // 防止死循环
                    return false;
                n++;
                cause = cause.getCause();
            }
        } catch (Throwable tt) {
        }
        return false;
    }

    /**
     * get all thread stacks.
     */
    private static String getAllThreadStacks() {
        try {
            Map<Thread, StackTraceElement[]> traces = Thread.getAllStackTraces();
            JSONObject jsonObject = new JSONObject();

            if (traces != null) {
                jsonObject.put(decrypt(""), traces.size());
            }
            JSONArray jsonArray = new JSONArray();

            for (Map.Entry<Thread, StackTraceElement[]> entry : traces.entrySet()) {
                if (entry == null) {
                    jsonObject.put(decrypt(""), jsonArray);
                    continue;
                }

                final JSONObject jsonThread = new JSONObject();
                final Thread thread = entry.getKey();


                /** Gets the thread name. */
                final String threadName = thread.getName();
                boolean isWhiteThread = sThreadWhitelist.contains(threadName);
                if (!isWhiteThread) {
                    for (String prefix : sThreadWhitelist) {
                        if (StringUtils.isEmpty(threadName)) {
                            continue;
                        }

                        if (threadName.startsWith(prefix)) {
                            isWhiteThread = true;
                            break;
                        }
                    }
                }
                if (isWhiteThread) {
                    continue;
                }

                /** Appends thread name. */
                jsonThread.put(decrypt(""), thread.getName());
                /** Iterate on the stack frames. */
                StackTraceElement[] frames = entry.getValue();
                if (frames != null) {
                    JSONArray jsonStack = new JSONArray();

                    boolean hasTargetFrame = false;
                    for (StackTraceElement frame : frames) {
                        /** Appends the class name, method name and line number. */
                        String className = frame.getClassName();
                        if (sStackFilterPrefixes.contains(className)) {
                            hasTargetFrame = true;
                            break;
                        }
                        for (String prefix : sStackFilterPrefixes) {
                            if (StringUtils.isEmpty(className)) {
                                continue;
                            }

                            if (className.startsWith(prefix)) {
                                hasTargetFrame = true;
                                break;
                            }
                        }
                        int line = frame.getLineNumber();
                        jsonStack.put(new StringBuilder(className).append(decrypt("")).
                                append(frame.getMethodName()).
                                append(decrypt("")).append(line).append(decrypt("")).
                                toString());
                    }
                    if (hasTargetFrame) {
                        continue;
                    }
                    jsonThread.put(decrypt(""), jsonStack);
                }
                jsonArray.put(jsonThread);
                jsonObject.put(decrypt(""), jsonArray);
            }

            String stackInfoStr = jsonObject.toString();
            if (Logger.debug()) {
                Logger.d(decrypt(""),
                        decrypt("") + stackInfoStr.length() + " " + stackInfoStr);
            }
            return stackInfoStr;
        } catch (Throwable t) {
        }
        return "";
    }

    /**
     * 获取内存和堆分配情况
     *
     * @param crashInfo crash info JSONObject.
     */
    public static void getMemoryInfo(Context context, JSONObject crashInfo) {
        if (crashInfo == null) {
            return;
        }

        try {
            if (context != null) {
                context = context.getApplicationContext();
            }

            Debug.MemoryInfo meminfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(meminfo);
            JSONObject memJson = new JSONObject();
            memJson.put(decrypt(""), meminfo.dalvikPrivateDirty);
            memJson.put(decrypt(""), meminfo.dalvikPss);
            memJson.put(decrypt(""), meminfo.dalvikSharedDirty);

            memJson.put(decrypt(""), meminfo.nativePrivateDirty);
            memJson.put(decrypt(""), meminfo.nativePss);
            memJson.put(decrypt(""), meminfo.nativeSharedDirty);

            memJson.put(decrypt(""), meminfo.otherPrivateDirty);
            memJson.put(decrypt(""), meminfo.otherPss);
            memJson.put(decrypt(""), meminfo.otherSharedDirty);

            memJson.put(decrypt(""),
                    MemoryInfoUtils.getTotalPrivateClean(meminfo));
            memJson.put(decrypt(""), meminfo.getTotalPrivateDirty());
            memJson.put(decrypt(""), meminfo.getTotalPss());
            memJson.put(decrypt(""),
                    MemoryInfoUtils.getTotalSharedClean(meminfo));
            memJson.put(decrypt(""), meminfo.getTotalSharedDirty());
            memJson.put(decrypt(""),
                    MemoryInfoUtils.getTotalSwappablePss(meminfo));

            crashInfo.put(decrypt(""), memJson);

            ActivityManager actManager = null;
            if (context != null) {
                JSONObject jsonMemInfo = new JSONObject();
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                actManager = (ActivityManager) context.getSystemService(decrypt(""));
                actManager.getMemoryInfo(memoryInfo);
                jsonMemInfo.put(decrypt(""), memoryInfo.availMem);
                jsonMemInfo.put(decrypt(""), memoryInfo.lowMemory);
                jsonMemInfo.put(decrypt(""), memoryInfo.threshold);
                jsonMemInfo.put(decrypt(""), MemoryInfoCompat.getTotalMem(memoryInfo));
                crashInfo.put(decrypt(""), jsonMemInfo);
            }

            JSONObject memJsonInfo = new JSONObject();

            memJsonInfo.put(decrypt(""), Debug.getNativeHeapSize());
            memJsonInfo.put(decrypt(""),
                    Debug.getNativeHeapAllocatedSize());
            memJsonInfo.put(decrypt(""), Debug.getNativeHeapFreeSize());

            Runtime rt = Runtime.getRuntime();
            memJsonInfo.put(decrypt(""), rt.maxMemory());
            memJsonInfo.put(decrypt(""), rt.freeMemory());
            memJsonInfo.put(decrypt(""), rt.totalMemory());

            if (actManager != null) {
                memJsonInfo
                        .put(decrypt(""), actManager.getMemoryClass());
                memJsonInfo.put(decrypt(""),
                        ActivityManagerCompat.getLargeMemoryClass(actManager));
            }
            crashInfo.put(decrypt(""), memJsonInfo);

        } catch (Throwable t) {
            Logger.w(decrypt(""), decrypt("") + t);
        }
    }
}
