package com.ss.android.common.applog;

import android.content.Context;
import android.os.Build;

import com.bytedance.common.utility.Logger;
import com.ss.android.common.device.ClientIdProvider;
import com.ss.android.common.device.DeviceInfoCollector;
import com.ss.android.common.device.DeviceRegistrar;
import com.valdevan.games.free.merge.building.android.R;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app-log centre: keeps the common header, the current session and the event store, and feeds
 * the sender thread that uploads them to the collector (host from getHost()).
 */
public class AppLog {
    private static final String TAG = "AppLog";
    /** Session ends when the app stays in the background longer than this. */
    private static final long SESSION_INTERVAL = 30000L;

    static final String[] HEADER_KEYS = {"aid", "app_name", "channel", "app_version", "version_code",
            "device_id", "install_id", "user_unique_id", "os", "os_version", "device_model", "language"};
    static final String[] headerKeys = HEADER_KEYS;
    static volatile int pendingCount;
    static volatile JSONObject sCrashExtra;

    private static volatile AppLog sInstance;
    private static Context sContext;
    private static String sVersionName = "";
    private static int sVersionCode;

    private final Context context;
    private final TeaConfig config;
    private final JSONObject header = new JSONObject();
    private final LinkedList<QueueItem> queue = new LinkedList<>();
    private final AtomicBoolean stopped = new AtomicBoolean(false);
    private final EventSender sender;
    private final DeviceRegistrar registrar;
    private EventRecord session;
    private long lastPauseTime;
    private long eventIndex;

    /** Called by the sender when a session is packed or a pack built. */
    public interface PackListener {
        void onPackSession(long id, String sessionId, JSONObject session);

        void onPackBuilt(long id, String sessionId, JSONObject pack);
    }

    private AppLog(Context context, TeaConfig config) {
        this.context = context;
        this.config = config;
        try {
            android.content.pm.PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sVersionName = pi.versionName == null ? "" : pi.versionName;
            sVersionCode = pi.versionCode;
        } catch (Exception ignored) {
        }
        try {
            header.put("aid", config.getAid());
            header.put("app_name", config.getAppName());
            header.put("channel", config.getChannel());
            header.put("app_version", sVersionName);
            header.put("version_code", sVersionCode);
            header.put("os", "Android");
            header.put("os_version", Build.VERSION.RELEASE);
            header.put("device_model", Build.MODEL);
            header.put("language", Locale.getDefault().getLanguage());
        } catch (Exception ignored) {
        }
        DeviceInfoCollector.setAppContext(config);
        registrar = new DeviceRegistrar(context);
        DeviceInfoCollector.setCallback(registrar);
        ClientIdProvider.setRegistrar(registrar);
        sender = new EventSender(context, header, queue, stopped, null, null,
                new ConcurrentHashMap<String, String>(), new ConcurrentHashMap<String, String>());
    }

    /** Starts the app log once: sender thread, crash handler, device registration, remote settings. */
    public static synchronized void init(Context context, TeaConfig config) {
        if (sInstance != null || context == null || config == null) return;
        sContext = context.getApplicationContext();
        AppLog log = new AppLog(sContext, config);
        sInstance = log;
        EventSender.installCrashHandler(sContext);
        log.sender.start();
        log.registrar.startRegistration();
        AppLogSettings.inst(sContext).restore();
        AppLogSettings.inst(sContext).requestRemote();
    }

    static AppLog getInstance() {
        return sInstance;
    }

    /** The collector host: the system property "ss.applog.host", else the string resource ss_applog_host. */
    public static String getHost() {
        String host = System.getProperty("ss.applog.host");
        if (host == null && sContext != null) host = sContext.getString(R.string.ss_applog_host);
        if (host == null) return "";
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    static String getSendUrl() {
        String host = getHost();
        return host.isEmpty() ? "" : host + "/applog/send";
    }

    static String getPlainSendUrl() {
        String host = getHost();
        return host.isEmpty() ? "" : host + "/applog/plain";
    }

    static String getConfigUrl() {
        String host = getHost();
        return host.isEmpty() ? "" : host + "/applog/config";
    }

    static boolean isEncryptEnabled() {
        AppLog log = sInstance;
        return log != null && log.config.isEncryptEnabled();
    }

    static boolean isThrottleEnabled() {
        return AppLogSettings.enabled;
    }

    static boolean shouldSendBodyInfo() {
        return false;
    }

    static int getVersionCode() {
        return sVersionCode;
    }

    static String getVersionName() {
        return sVersionName;
    }

    static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    static String formatTime(long time) {
        return formatDate(time);
    }

    static void notifyPackSession(JSONObject session) {
        if (Logger.debug()) Logger.d(TAG, "pack session " + session);
    }

    public static void setUserUniqueID(String id) {
        DeviceRegistrar.setUserUniqueId(id);
        AppLog log = sInstance;
        if (log == null) return;
        try {
            log.header.put("user_unique_id", id);
        } catch (Exception ignored) {
        }
    }

    public static void onResume(Context context) {
        AppLog log = sInstance;
        if (log != null) log.resume();
    }

    public static void onPause(Context context) {
        AppLog log = sInstance;
        if (log != null) log.pause();
    }

    /** Stores an event (name + params) in the current session and wakes the sender. */
    public static void onEventV3(String event, JSONObject params) {
        AppLog log = sInstance;
        if (log == null || event == null) return;
        log.saveEvent(event, params);
    }

    private synchronized void resume() {
        long now = System.currentTimeMillis();
        if (session == null || now - lastPauseTime > SESSION_INTERVAL) {
            EventRecord record = new EventRecord();
            record.sessionId = UUID.randomUUID().toString();
            record.timestamp = now;
            record.versionName = sVersionName;
            record.versionCode = sVersionCode;
            record.eventIndex = eventIndex++;
            record.newSession = true;
            record.id = EventDatabase.getInstance(context).insertSession(record);
            session = record;
        }
    }

    private synchronized void pause() {
        lastPauseTime = System.currentTimeMillis();
        if (session == null) return;
        session.duration = (lastPauseTime - session.timestamp) / 1000L;
        SendItem item = new SendItem();
        item.lastRecord = session;
        enqueue(item);
    }

    private synchronized void saveEvent(String event, JSONObject params) {
        if (session == null) resume();
        LogEvent e = new LogEvent();
        e.category = "event_v3";
        e.label = event;
        e.metaJson = params == null ? null : params.toString();
        e.time = System.currentTimeMillis();
        e.sessionId = session.id;
        e.eventIndex = eventIndex++;
        EventDatabase.getInstance(context).insertEvent(e);
        SendItem item = new SendItem();
        item.lastRecord = session;
        enqueue(item);
    }

    private void enqueue(QueueItem item) {
        synchronized (queue) {
            queue.add(item);
            queue.notify();
        }
    }
}
