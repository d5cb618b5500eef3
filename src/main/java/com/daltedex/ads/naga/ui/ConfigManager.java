package com.daltedex.ads.naga.ui;

import android.os.SystemClock;

import com.valdevan.games.free.merge.building.android.StringFog;

public class ConfigManager {

    public final AppInfo defaultConfig = new DefaultConfig();
    public AppInfo config;
    public Runnable pendingTask;
    public long fetchTime;
    public long cacheDuration;

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public static volatile ConfigManager instance;

    public final synchronized void setConfig(AppInfo config) {
        if (config == null) {
            return;
        }
        this.config = config;
        this.fetchTime = SystemClock.elapsedRealtime();

        cacheDuration = this.config.getLong(StringFog.decrypt(""));

        long duration = this.config.getLong(StringFog.decrypt(""));
        TimingSettings.getInstance().duration = duration;
    }

    public AppInfo getConfig() {
        boolean isValid = config != null && SystemClock.elapsedRealtime() - fetchTime <= cacheDuration;
        if (!isValid && pendingTask == null) {
            Runnable task = new ConfigFetchTask(this);
            pendingTask = task;
            AdConfig.DEFAULT.execute(task);
        }
        return config == null ? defaultConfig : config;
    }
}
