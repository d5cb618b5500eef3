package com.bytedance.tea.crash;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.bytedance.tea.crash.collector.CrashCollectorRegistry;
import com.bytedance.tea.crash.header.provider.HeaderManager;
import com.bytedance.tea.crash.model.CrashEvent;
import com.bytedance.tea.crash.upload.UploadQueue;
import com.bytedance.tea.crash.util.StackTraceUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The crash monitor's state: the host's config and params, the session, the reporters to tell; init also
 * catches uncaught Java exceptions, reports them (JAVA kind) and hands them on to the previous handler.
 */
public final class CrashManager {
    private static final CrashManager INSTANCE = new CrashManager();
    private static volatile Context context;
    private static volatile CrashConfig config;
    private static volatile boolean debug;

    private static final Params COMMON_PARAMS = new Params();
    private static final Params EXTRA_PARAMS = new Params();
    private static final Settings SETTINGS = new Settings();
    private static final SessionInfo SESSION = new SessionInfo();
    private static final JSONObject EXTRA_INFO = new JSONObject();

    private final List<CrashReporter> reporters = new CopyOnWriteArrayList<>();

    private CrashManager() {
    }

    public static CrashManager getInstance() {
        return INSTANCE;
    }

    public static synchronized void init(Context ctx, CrashConfig crashConfig) {
        context = ctx;
        config = crashConfig;
        SETTINGS.url = crashConfig.getUrl();
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            reportJavaCrash(thread, error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    static void reportJavaCrash(Thread thread, Throwable error) {
        try {
            CrashEvent event = new CrashEvent();
            event.put("crash_time", System.currentTimeMillis());
            event.put("thread", thread.getName());
            event.put("stack", android.util.Log.getStackTraceString(error));
            event.put("all_threads", StackTraceUtils.getAllThreadStacks(thread.getName()));
            event = HeaderManager.getInstance().fillHeader(CrashInfo.JAVA, event);
            UploadQueue.getInstance().enqueue(event.getJson());
            for (CrashReporter reporter : INSTANCE.reporters) {
                reporter.onCrash(CrashInfo.JAVA, String.valueOf(error), thread);
            }
        } catch (Throwable ignored) {
        }
    }

    public void addObserver(CrashObserver observer) {
        if (observer != null) {
            reporters.add(observer);
        }
    }

    public List<CrashReporter> getCrashReporters() {
        return reporters;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static CrashConfig getConfig() {
        return config;
    }

    public static Params getCommonParams() {
        return COMMON_PARAMS;
    }

    public static Params getExtraParams() {
        return EXTRA_PARAMS;
    }

    public static Settings getSettings() {
        return SETTINGS;
    }

    public static SessionInfo getSessionInfo() {
        return SESSION;
    }

    public static CrashCollectorRegistry getCollectorRegistry() {
        return CrashCollectorRegistry.getInstance();
    }

    public static BatteryState getBatteryState() {
        return new BatteryState(context);
    }

    /** The header part naming the monitor's session. */
    public static JSONObject getHeaderInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("session_id", SESSION.getSessionId());
            json.put("aid", config == null ? null : config.getAid());
        } catch (Exception ignored) {
        }
        return json;
    }

    public static JSONObject getExtraInfo() {
        return EXTRA_INFO;
    }

    public static String getExtraKey() {
        return "monitor_url";
    }

    public static String getExtraValue() {
        return SETTINGS.url;
    }

    /** The collector address the reports go to, or null before one is known. */
    public static String getUrlPrefix() {
        return SETTINGS.url == null || SETTINGS.url.isEmpty() ? null : SETTINGS.url;
    }

    /** The host's params added to reports. */
    public static final class Params {
        private final Map<String, Object> params = new HashMap<>();

        public Map<String, Object> getParams() {
            Map<String, Object> all = new HashMap<>(params);
            if (config != null) {
                all.putAll(config.getCustomParams());
            }
            return all;
        }

        public void put(String key, Object value) {
            params.put(key, value);
        }

        public CrashConfig getConfig() {
            return config == null ? new CrashConfig(null, null) : config;
        }
    }

    /** The address reports are sent to (updated when the config gives a new one). */
    public static final class Settings {
        private volatile String url;

        public void updateUrl(String url) {
            this.url = url;
        }
    }

    /** The monitor's session: one id per process start. */
    public static final class SessionInfo {
        private final String sessionId = UUID.randomUUID().toString();

        public String getSessionId() {
            return sessionId;
        }
    }

    /** The battery level (percent) and status now. */
    public static final class BatteryState {
        private int level = -1;
        private int status = BatteryManager.BATTERY_STATUS_UNKNOWN;

        BatteryState(Context context) {
            if (context == null) {
                return;
            }
            try {
                Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (battery != null) {
                    int raw = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                    level = raw < 0 || scale <= 0 ? -1 : raw * 100 / scale;
                    status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, status);
                }
            } catch (Exception ignored) {
            }
        }

        public int getLevel() {
            return level;
        }

        public int getStatus() {
            return status;
        }
    }
}
