package com.bytedance.tea.crash.anr;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.FileObserver;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.tea.crash.model.CrashEvent;
import com.bytedance.tea.crash.CrashInfo;
import com.bytedance.tea.crash.CrashManager;
import com.bytedance.tea.crash.CrashReporter;
import com.bytedance.tea.crash.header.provider.HeaderManager;
import com.bytedance.tea.crash.upload.UploadQueue;
import com.bytedance.tea.crash.util.FileUtils;
import com.bytedance.tea.crash.util.IoUtils;
import com.bytedance.tea.crash.util.LogUtils;
import com.bytedance.tea.crash.util.StackTraceUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnrReporter {

    static volatile boolean mainThreadJsonEnabled = true;
    private final Context context;
    private final SharedPreferences prefs;
    private AnrWatchdog watchdog;
    private AnrFileObserver fileObserver;
    private volatile boolean started = false;

    private volatile long lastAnrTime;

    public AnrReporter(Context context) {
        if (context == null || !(context instanceof Application)) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        this.context = context;
        this.prefs = this.context.getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE);
        this.lastAnrTime = prefs.getLong(StringFog.decrypt(""), 0);
        LooperMonitor.start(100, 100);
    }

    /**
     * 启动监控
     */
    public void start() {
        if (started) {
            return;
        }
        if (Build.VERSION.SDK_INT < 21) {
            fileObserver = new AnrFileObserver(this, StringFog.decrypt(""), FileObserver.CLOSE_WRITE);
            fileObserver.startWatching();
        } else {
            watchdog = new AnrWatchdog(this);
        }
        started = true;
    }

    boolean report(int anrType, String anrLog, int waitTime) {

        JSONArray queueInfo = LooperMonitor.toJsonArray();
        long now = SystemClock.uptimeMillis();
        JSONObject queueStats = LooperMonitor.getStatusJson(now);
        JSONArray messageLogs = LooperMonitor.getPendingMessages(100, now);

        JSONObject mainThreadInfo = null;
        try {
            mainThreadInfo = AnrInfo.buildMainThreadJson(mainThreadJsonEnabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String info = AnrInfo.getAnrState(context, waitTime);
        if (TextUtils.isEmpty(info)) {
            return false;
        }
        if (anrType == 200) {
            JSONObject logInfo = parseAnrLog(anrLog, Process.myPid(), context.getPackageName());
            if (logInfo != null && logInfo.length() > 0) {
                mainThreadInfo = logInfo;
            }
        }

        if (mainThreadInfo != null && mainThreadInfo.length() > 0) {
            try {
                mainThreadInfo.put(StringFog.decrypt(""), Process.myPid());
                mainThreadInfo.put(StringFog.decrypt(""), context.getPackageName());
                mainThreadInfo.put(StringFog.decrypt(""), 0);

                CrashEvent crashEvent = new CrashEvent(new JSONObject());
                crashEvent.put(StringFog.decrypt(""), mainThreadInfo.toString());
                crashEvent.put(StringFog.decrypt(""), 1);
                crashEvent.put(StringFog.decrypt(""), System.currentTimeMillis());
                crashEvent.put(StringFog.decrypt(""), StringFog.decrypt(""));
                crashEvent.put(StringFog.decrypt(""), queueInfo);
                crashEvent.put(StringFog.decrypt(""), queueStats);
                crashEvent.put(StringFog.decrypt(""), messageLogs);
                crashEvent.put(StringFog.decrypt(""), System.currentTimeMillis());
                crashEvent.put(StringFog.decrypt(""), System.currentTimeMillis());
                crashEvent.put(StringFog.decrypt(""), info);
                crashEvent.put(StringFog.decrypt(""), StackTraceUtils.getAllThreadStacks((String) null));

                crashEvent = HeaderManager.getInstance().fillHeader(CrashInfo.ANR, crashEvent);
                FileUtils.appendDumpLog(context, CrashInfo.ANR.getName(), null);
                UploadQueue.getInstance().enqueue(crashEvent.getJson());

                notifyListeners(info);

            } catch (Throwable t) {
                LogUtils.warn(t);
            }
        }
        return true;
    }

    private static void notifyListeners(String crashInfo) {
        for (CrashReporter reporter : CrashManager.getInstance().getCrashReporters()) {
            reporter.onCrash(CrashInfo.ANR, crashInfo, null);
        }
    }

    public JSONObject parseAnrLog(String dataPath, int pid, String processName) {
        if (TextUtils.isEmpty(dataPath)) return null;

        File log = new File(dataPath);
        if (!log.exists() || !log.canRead()) return null;

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(log));

            Pattern headerPattern = Pattern.compile(StringFog.decrypt(""));
            Pattern reasonPattern = Pattern.compile(StringFog.decrypt(""));
            Pattern causedPattern = Pattern.compile(StringFog.decrypt(""));
            Pattern mainThreadPattern = Pattern.compile(StringFog.decrypt(""));
            SimpleDateFormat dateFormat = new SimpleDateFormat(StringFog.decrypt(""), Locale.US);

            Object[] objects = findLine(reader, headerPattern);
            if (objects == null) return null;
            String logPid = objects[1].toString().split(StringFog.decrypt(""))[2];
            long logTime = dateFormat.parse(objects[1].toString().split(StringFog.decrypt(""))[4] + " " + objects[1].toString().split(StringFog.decrypt(""))[5]).getTime();

            objects = findLine(reader, causedPattern);
            if (objects == null) return null;
            String logProcessName = objects[1].toString().split(StringFog.decrypt(""))[2];

            if (Long.parseLong(logPid) != pid || !logProcessName.equalsIgnoreCase(processName)) {
                return null;
            }

            boolean shouldOK = true;
            if (lastAnrTime != 0 && Math.abs(lastAnrTime - logTime) < 20000) {
                shouldOK = false;
            }

            if (shouldOK) {
                lastAnrTime = logTime;
                if (prefs != null) {
                    prefs.edit().putLong(StringFog.decrypt(""), lastAnrTime).apply();
                }
            } else {
                return null;
            }

            String mainStacks = "";

            JSONObject mainThreadStack = new JSONObject();
            mainThreadStack.put(StringFog.decrypt(""), logTime);

            while (true) {
                objects = findLine(reader, reasonPattern, mainThreadPattern);
                if (objects == null || objects[0] != mainThreadPattern) break;
                String threadName = "";
                String threadId = "";
                Matcher matcher = Pattern.compile(StringFog.decrypt("")).matcher(objects[1].toString());
                if (matcher.find()) {
                    threadName = matcher.group().substring(1, matcher.group().length() - 1);
                }
                matcher = Pattern.compile(StringFog.decrypt("")).matcher(objects[1].toString());
                int tt = -1;
                if (matcher.find()) {
                    threadId = matcher.group();
                    threadId = threadId.substring(threadId.indexOf(StringFog.decrypt("")) + 1);
                    tt = Integer.parseInt(threadId);
                }
                mainStacks = readBlock(reader);
                if (tt != -1 && !TextUtils.isEmpty(threadName) && !TextUtils.isEmpty(mainStacks)) {
                    if (threadName.equalsIgnoreCase(StringFog.decrypt(""))) {
                        mainThreadStack.put(StringFog.decrypt(""), mainStacks);
                        mainThreadStack.put(StringFog.decrypt(""), 1);
                        return mainThreadStack;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return null;
    }

    private Object[] findLine(BufferedReader reader, Pattern... patterns) throws IOException {
        if (reader == null) return null;
        if (patterns == null || patterns.length <= 0) return null;
        try {
            String line = null;
            while ((line = reader.readLine()) != null) {
                for (Pattern pattern : patterns) {
                    Matcher matcher = pattern.matcher(line);
                    if (matcher.matches()) {
                        return new Object[]{pattern, line};
                    }
                }
            }
        } catch (Throwable t) {
        }
        return null;
    }

    private String readBlock(BufferedReader reader) throws IOException {
        if (reader == null) return null;
        String line = null;
        StringBuilder builder = new StringBuilder();
        while ((line = reader.readLine()) != null && line.trim().length() > 0) {
            builder.append(line).append("\n");
        }
        return builder.toString();
    }


}
