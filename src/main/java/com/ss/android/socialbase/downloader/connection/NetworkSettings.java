package com.ss.android.socialbase.downloader.connection;

import android.os.Handler;
import android.os.HandlerThread;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.setting.ConfigManager;

public class NetworkSettings {

    static long socketTimeout;

    static long cacheExpiry;

    private static final HandlerThread thread;
    private static final Handler handler;

    static {
        thread = new HandlerThread(StringFog.decrypt(""));
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(new Runnable() {
            @Override public void run() {
                android.os.Process.setThreadPriority(10);
            }
        });
    }

    public static void loadConfig() {
        socketTimeout = ConfigManager.getInstance().getLong(StringFog.decrypt(""), 300 * 1000L /*5m*/);
        cacheExpiry = ConfigManager.getInstance().getLong(StringFog.decrypt(""), 300 * 1000L /*5m*/);
        RetryConfig.getInstance().setRetryCount(ConfigManager.getInstance().getInt(StringFog.decrypt(""), 3));
    }
}
