package com.bytedance.tea.crash.anr;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;
import android.util.Printer;

import com.bytedance.tea.crash.runtime.MainHandler;
import com.bytedance.tea.crash.runtime.ScheduledExecutor;
import com.bytedance.tea.crash.runtime.ThreadTimer;
import com.bytedance.tea.crash.runtime.TimerUtils;
import com.bytedance.tea.crash.util.LogUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LooperMonitor {
    // 日志开关
    private static boolean debug = false;
    // 开启卡顿检测开关
    private static boolean enabled = true;
    // 保存的主线程消息记录的最大数量
    private static int maxRecords;
    private static List<MessageRecord> records;
    // 记录tick计数消息的线程，后台线程
    private static HandlerThread handlerThread;
    // 记录本次启动的时间
    private static long startTime;
    private static Handler handler;
    // 记录tick的计数，每隔tickInterval毫秒+1
    private static volatile AtomicLong tickCount = new AtomicLong(-1L);
    // 间隔时间
    private static long tickInterval = 100;
    // 用于存储主线程消息开始分发的logLine
    private static volatile String lastLogLine = null;
    // 标记是否正在复制记录
    private static volatile boolean snapshotting = false;
    // 主线程的线程id
    private static int mainTid = -1;
    private static boolean mainTidSet = false;
    // 记录dispatch开始时的tick
    public static long dispatchBeginTick = -1L;
    // 记录dispatch结束时的tick
    public static long dispatchEndTick = -1L;
    // dispatch的线程执行时间
    private static long lastThreadTime;
    // dispatch的线程时间戳
    private static long lastUptime;
    // 被执行的次数
    private static int repeatCount;
    private static int ringIndex = -1;
    private static MessageQueue mainQueue = null;
    private static Field queueHeadField = null;
    private static Field messageNextField = null;

    public static void start(int records, int tickInterval) {
        if (!enabled) {
            return;
        }
        if (records > 10) {
            LooperMonitor.maxRecords = records;
        }
        if (tickInterval > 10) {
            LooperMonitor.tickInterval = tickInterval;
        }

        LooperMonitor.records = new ArrayList<>();
        installMonitors();
        getQueueHead(getMainQueue());
    }

    public static void installMonitors() {
        TimerUtils.setFlags(4L);
        ScheduledExecutor.getInstance().reset();

        ScheduledExecutor.getInstance().setBeginPrinter(new Printer() {
            // 当Looper dispatching一个消息的时候被调用
            @Override
            public void println(String x) {
                if (!enabled) {
                    return;
                }
                lastLogLine = x;
                if (!mainTidSet) {
                    // 设置主线程的线程Id
                    mainTidSet = true;
                    mainTid = Process.myTid();
                    startTicker();
                }
                dispatchBeginTick = tickCount.get();
                if (dispatchEndTick == -1L) {
                    // No end tick recorded yet
                    return;
                }
                long delta = dispatchBeginTick - dispatchEndTick;
                if (delta <= 0L) {
                    // No tick intervals passed, counted as a repeat
                    repeatCount++;
                } else {
                    int type;
                    // type由delta和repeatCount共同决定
                    if (delta == 1) {
                        if (repeatCount > 1) {
                            type = 7;
                        } else if (repeatCount == 1) {
                            type = 3;
                        } else {
                            type = 0;
                        }
                    } else {
                        // delta > 1
                        if (repeatCount > 1) {
                            type = 5;
                        } else if (repeatCount == 1) {
                            type = 6;
                        } else {
                            type = 1;
                        }
                    }
                    // 两次计数的执行时间差
                    long threadTime = getThreadCpuTime();
                    long uptime = SystemClock.uptimeMillis();
                    // getRecords复制记录时不写入
                    if (!snapshotting) {
                        fillRecord(obtainRecord(), threadTime - lastThreadTime, uptime - lastUptime, delta, type, repeatCount, null);
                    }
                    lastThreadTime = threadTime;
                    lastUptime = uptime;
                    // 输入完成后再把这个次数重置
                    repeatCount = 1;
                }
            }
        });

        // Looper dispatch完消息后被调用
        ScheduledExecutor.getInstance().setEndPrinter(new Printer() {
            @Override
            public void println(String x) {
                dispatchEndTick = tickCount.get();
                if (dispatchBeginTick <= 0L) {
                    // No begin tick recorded
                    return;
                }
                long delta = dispatchEndTick - dispatchBeginTick;
                if (delta <= 0L) {
                    // No tick intervals passed
                    return;
                }
                long threadTuime = getThreadCpuTime();
                long uptime = SystemClock.uptimeMillis();
                int type;

                if (delta == 1) {
                    if (repeatCount > 1) {
                        type = 9;
                    } else if (repeatCount == 1) {
                        type = 2;
                    } else {
                        type = 0;
                    }
                } else {
                    // delta > 1
                    if (repeatCount > 1) {
                        type = 4;
                    } else if (repeatCount == 1) {
                        type = 8;
                    } else {
                        type = 0;
                    }
                }

                if (!snapshotting) {
                    fillRecord(obtainRecord(), threadTuime - lastThreadTime, uptime - lastUptime, delta, type, repeatCount, x);
                }
                lastThreadTime = threadTuime;
                lastUptime = uptime;
                // 重置
                repeatCount = 0;
                dispatchBeginTick = -1;
            }
        });
        lastThreadTime = getThreadCpuTime();
        lastUptime = SystemClock.uptimeMillis();
    }

    private static MessageRecord obtainRecord() {
        MessageRecord mr;
        if (maxRecords == records.size()) {
            ringIndex = (ringIndex + 1) % maxRecords;
            mr = records.get(ringIndex);
        } else {
            mr = new MessageRecord();
            records.add(mr);
            ringIndex++;
        }
        return mr;
    }

    // 每次dispatch完毕，将记录的值保存至MessageRecord中。
    private static void fillRecord(MessageRecord mr, long threadTime, long uptime, long tickDelta, int type, int repeatCount, String logLine) {
        mr.threadTimeDelta = threadTime;
        mr.tickDelta = tickDelta;
        mr.uptimeDelta = uptime;
        mr.pending = false;
        mr.repeatCount = repeatCount;
        if (logLine != null) {
            mr.logLine = logLine;
        }
        mr.type = type;
    }

    public static JSONArray toJsonArray() {
        JSONArray jsArray = new JSONArray();
        List<MessageRecord> list = getRecords();
        if (list == null) {
            return jsArray;
        }
        int cnt = 0;
        for (MessageRecord mr : list) {
            if (mr == null) {
                continue;
            }
            cnt++;
            JSONObject io = new JSONObject();
            try {
                io.put(StringFog.decrypt(""), mr.logLine);
                io.put(StringFog.decrypt(""), mr.threadTimeDelta);
                io.put(StringFog.decrypt(""), mr.uptimeDelta);
                io.put(StringFog.decrypt(""), mr.tickDelta);
                io.put(StringFog.decrypt(""), mr.type);
                io.put(StringFog.decrypt(""), mr.repeatCount);
                io.put(StringFog.decrypt(""), cnt);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsArray.put(io);
        }
        return jsArray;
    }

    public static List<MessageRecord> getRecords() {
        if (records == null) {
            return null;
        }
        snapshotting = true;
        List<MessageRecord> result = new ArrayList<>();
        if (records.size() == maxRecords) {
            for (int i = ringIndex; i < records.size(); i++) {
                result.add(records.get(i));
            }
            for (int i = 0; i < ringIndex; i++) {
                result.add(records.get(i));
            }
        } else {
            result.addAll(records);
        }
        snapshotting = false;
        return result;
    }

    // tick开始计数
    private static void startTicker() {
        handlerThread = MainHandler.getHandlerThread();
        startTime = SystemClock.uptimeMillis();
        handler = new Handler(handlerThread.getLooper());
        TimerUtils.setFlags(8L);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tickCount.set((SystemClock.uptimeMillis() - startTime) / tickInterval);
                long rest = (SystemClock.uptimeMillis() - startTime) % tickInterval;
                long nextInterval;
                if (rest >= 95L) {
                    // 余数不少于95ms时补偿一个时间片
                    nextInterval = (tickInterval << 1);
                    tickCount.incrementAndGet();
                } else {
                    nextInterval = tickInterval;
                }
                handler.postDelayed(this, nextInterval - rest);
            }
        }, tickInterval);
    }

    public static MessageQueue getMainQueue() {
        if (mainQueue == null && (Looper.getMainLooper() != null)) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper == Looper.myLooper()) {
                mainQueue = Looper.myQueue();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mainQueue = mainLooper.getQueue();
            } else {
                try {
                    Field field = mainLooper.getClass().getDeclaredField(StringFog.decrypt(""));
                    field.setAccessible(true);
                    mainQueue = (MessageQueue) field.get(mainLooper);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return mainQueue;
    }

    private static Message getQueueHead(MessageQueue queue) {
        Message msg = null;
        if (queueHeadField == null) {
            try {
                Field field = Class.forName(StringFog.decrypt("")).getDeclaredField(StringFog.decrypt(""));
                field.setAccessible(true);
                queueHeadField = field;
                msg = (Message) queueHeadField.get(queue);
            } catch (Exception e) {
                return null;
            }
        } else {
            try {
                msg = (Message) queueHeadField.get(queue);
            } catch (Exception exp) {
                return null;
            }
        }
        return msg;
    }

    public static JSONArray getPendingMessages(int limit, long now) {
        JSONArray jsonArray = new JSONArray();
        MessageQueue queue = getMainQueue();
        if (queue == null) {
            return jsonArray;
        }
        int internalLimit = limit;
        synchronized (queue) {
            Message msg = getQueueHead(queue);
            if (msg != null) {
                int cnt = 0;
                while (msg != null && internalLimit > 0) {
                    cnt++;
                    internalLimit--;
                    JSONObject jsonObject = messageToJson(msg, now);
                    try {
                        jsonObject.put(StringFog.decrypt(""), cnt);
                    } catch (JSONException ignore) {
                    }
                    jsonArray.put(jsonObject);
                    msg = getNextMessage(msg);
                }
            }
        }
        return jsonArray;
    }

    private static long getThreadCpuTime() {
        return ThreadTimer.getThreadTime(mainTid);
    }

    public static JSONObject getStatusJson(long now) {
        JSONObject ret = new JSONObject();
        try {
            ret.put(StringFog.decrypt(""), lastLogLine);
            ret.put(StringFog.decrypt(""), getLagTime());
            ret.put(StringFog.decrypt(""), getThreadCpuTime() - lastThreadTime);
            ret.put(StringFog.decrypt(""), tickCount.get());
        } catch (Throwable e) {
            LogUtils.error(e);
        }
        return ret;
    }

    private static JSONObject messageToJson(Message msg, long now) {
        JSONObject jsonObject = new JSONObject();
        if (msg == null) {
            return jsonObject;
        }
        try {
            jsonObject.put(StringFog.decrypt(""), msg.getWhen() - now);
            if (msg.getCallback() != null) {
                jsonObject.put(StringFog.decrypt(""), msg.getCallback());
            }
            jsonObject.put(StringFog.decrypt(""), msg.what);
            if (msg.getTarget() != null) {
                jsonObject.put(StringFog.decrypt(""), msg.getTarget());
            } else {
                jsonObject.put(StringFog.decrypt(""), msg.arg1);
            }
            jsonObject.put(StringFog.decrypt(""), msg.arg1);
            jsonObject.put(StringFog.decrypt(""), msg.arg2);
            if (msg.obj != null) {
                jsonObject.put(StringFog.decrypt(""), msg.obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static long getLagTime() {
        if (dispatchBeginTick < 0) {
            return (SystemClock.uptimeMillis() - startTime) - (dispatchEndTick * tickInterval);
        }
        return (SystemClock.uptimeMillis() - startTime) - (dispatchBeginTick * tickInterval);
    }

    private static Message getNextMessage(Message msg) {
        if (messageNextField == null) {
            try {
                Field field = Class.forName(StringFog.decrypt("")).getDeclaredField(StringFog.decrypt(""));
                field.setAccessible(true);
                messageNextField = field;
                Message next = (Message) field.get(msg);
                if (debug) {
                    Log.i(StringFog.decrypt(""), StringFog.decrypt("") + next);
                }
                return next;
            } catch (Exception e) {
                return null;
            }
        } else {
            try {
                return (Message) messageNextField.get(msg);
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static class MessageRecord {
        public int repeatCount;
        // 标记是否挂起，写入记录时置为false
        public boolean pending;
        public long threadTimeDelta;
        public long uptimeDelta;
        public long tickDelta;
        public String logLine;
        public int type;

        @Override
        public String toString() {
            if (type == 0) {
                return StringFog.decrypt("") + tickDelta + StringFog.decrypt("") + uptimeDelta + StringFog.decrypt("") + threadTimeDelta;
            } else if (type == 1) {
                return StringFog.decrypt("") + tickDelta + StringFog.decrypt("") + uptimeDelta + StringFog.decrypt("") + threadTimeDelta;
            } else if (type == 2) {
                return StringFog.decrypt("") + tickDelta + StringFog.decrypt("") + uptimeDelta + StringFog.decrypt("") + threadTimeDelta + StringFog.decrypt("") + logLine;
            } else if (type == 3) {
                return StringFog.decrypt("") + tickDelta + StringFog.decrypt("") + uptimeDelta + StringFog.decrypt("") + threadTimeDelta;
            } else if (type == 4) {
                return StringFog.decrypt("") + (repeatCount - 1) + StringFog.decrypt("") + (tickDelta - 1) + StringFog.decrypt("") + uptimeDelta + StringFog.decrypt("") + threadTimeDelta + StringFog.decrypt("") + logLine;
            } else if (type == 5) {
                return StringFog.decrypt("") + repeatCount + StringFog.decrypt("") + (tickDelta - 1) + StringFog.decrypt("") + uptimeDelta + StringFog.decrypt("") + threadTimeDelta;
            } else if (type == 6) {
                return StringFog.decrypt("") + (tickDelta - 1) + StringFog.decrypt("") + uptimeDelta + StringFog.decrypt("") + threadTimeDelta;
            } else if (type == 7) {
                return StringFog.decrypt("") + repeatCount + StringFog.decrypt("") + uptimeDelta + StringFog.decrypt("") + threadTimeDelta;
            } else if (type == 8) {
                return StringFog.decrypt("") + tickDelta + StringFog.decrypt("") + uptimeDelta + StringFog.decrypt("") + threadTimeDelta + StringFog.decrypt("") + logLine;
            } else if (type == 9) {
                return StringFog.decrypt("") + repeatCount + StringFog.decrypt("") + uptimeDelta + StringFog.decrypt("") + threadTimeDelta;
            }

            return StringFog.decrypt("") + type + StringFog.decrypt("") + tickDelta + StringFog.decrypt("") + repeatCount;
        }

    }
}
