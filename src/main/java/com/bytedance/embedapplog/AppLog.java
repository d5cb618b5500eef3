package com.bytedance.embedapplog;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.embedapplog.collector.LifecycleCollector;
import com.bytedance.embedapplog.database.CustomEvent;
import com.bytedance.embedapplog.header.ConfigStore;
import com.bytedance.embedapplog.header.HeaderUtils;
import com.bytedance.embedapplog.scheduler.EventDispatcher;
import com.bytedance.embedapplog.util.Logger2;
import com.bytedance.frameworks.core.encrypt.TTEncryptUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPOutputStream;

/**
 * The app log's entry point: init starts the event dispatcher (sessions, header, database, uploads);
 * onEventV3 records an event; flush sends what is pending.
 */
public final class AppLog {
    /** Extra query parameters the host adds to every app-log request. */
    public static final HashMap<String, String> sCustomNetParams = new HashMap<>();

    private static volatile InitConfig initConfig;
    private static volatile ConfigStore configStore;
    private static volatile HeaderUtils headerUtils;
    private static volatile IAppParam appParam;
    private static volatile IExtraParams extraParams;
    private static volatile boolean encryptAndCompress = true;
    private static volatile boolean autoActive = true;
    private static final List<IDataObserver> observers = new CopyOnWriteArrayList<>();
    private static final IDataObserver dataObserver = new IDataObserver() {
        @Override
        public void onIdLoaded(String deviceId, String iid, String ssid) {
            for (IDataObserver o : observers) {
                o.onIdLoaded(deviceId, iid, ssid);
            }
        }

        @Override
        public void onRemoteIdGet(boolean changed, String oldDeviceId, String deviceId, String oldIid, String iid,
                                  String oldSsid, String ssid) {
            for (IDataObserver o : observers) {
                o.onRemoteIdGet(changed, oldDeviceId, deviceId, oldIid, iid, oldSsid, ssid);
            }
        }

        @Override
        public void onRemoteConfigGet(boolean changed, JSONObject config) {
            for (IDataObserver o : observers) {
                o.onRemoteConfigGet(changed, config);
            }
        }

        @Override
        public void onRemoteAbConfigGet(boolean changed, JSONObject abConfig) {
            for (IDataObserver o : observers) {
                o.onRemoteAbConfigGet(changed, abConfig);
            }
        }
    };

    private AppLog() {
    }

    public static synchronized void init(Context context, InitConfig config) {
        if (configStore != null) {
            return;
        }
        Application app = (Application) context.getApplicationContext();
        initConfig = config;
        configStore = new ConfigStore(app, config);
        headerUtils = new HeaderUtils(app, configStore);
        EventDispatcher.getInstance().init(app, configStore, headerUtils, new LifecycleCollector());
    }

    public static InitConfig getInitConfig() {
        return initConfig;
    }

    public static void addDataObserver(IDataObserver observer) {
        observers.add(observer);
    }

    public static IDataObserver getDataObserver() {
        return dataObserver;
    }

    public static void setIAppParam(IAppParam param) {
        appParam = param;
    }

    public static IAppParam getIAppParam() {
        return appParam;
    }

    public static void setExtraParams(IExtraParams params) {
        extraParams = params;
    }

    public static IExtraParams getExtraParams() {
        return extraParams;
    }

    public static void setEncryptAndCompress(boolean on) {
        encryptAndCompress = on;
    }

    public static boolean getEncryptAndCompress() {
        return encryptAndCompress;
    }

    public static void setAutoActiveState(boolean on) {
        autoActive = on;
    }

    public static boolean getAutoActiveState() {
        return autoActive;
    }

    /** The share of events kept (sample rate) from the collector's settings. */
    public static int getSuccRate() {
        return configStore == null ? 0 : configStore.getSampleRate();
    }

    public static JSONObject getAbConfig() {
        return configStore == null ? null : configStore.getAbConfig();
    }

    public static String getAbConfigVersion() {
        return configStore == null ? null : configStore.getAbVersion();
    }

    public static String getAbSDKVersion() {
        return configStore == null ? null : configStore.getAbFeature();
    }

    public static <T> T getHeaderValue(String key, T defValue) {
        return headerUtils == null ? defValue : headerUtils.get(key, defValue);
    }

    public static String getDeviceId() {
        return headerUtils == null ? null : headerUtils.getDeviceId();
    }

    public static void onEventV3(String event, JSONObject params) {
        EventDispatcher.addEvent(new CustomEvent(event, params == null ? new JSONObject() : params));
    }

    public static void onEventV3(String event, Bundle params) {
        JSONObject json = new JSONObject();
        if (params != null) {
            try {
                for (String key : params.keySet()) {
                    json.put(key, params.get(key));
                }
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
        onEventV3(event, json);
    }

    public static void flush() {
        EventDispatcher.flush();
    }

    /** The bytes sent for a payload: gzip then encrypted while encryption is on, else the UTF-8 text. */
    public static byte[] toEncryptByte(String data) {
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        if (!encryptAndCompress) {
            return bytes;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
                zip.write(bytes);
            }
            byte[] zipped = out.toByteArray();
            return TTEncryptUtils.a(zipped, zipped.length);
        } catch (Exception e) {
            Logger2.error(e);
            return bytes;
        }
    }
}
