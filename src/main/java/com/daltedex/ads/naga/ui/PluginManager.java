package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.daltedex.ads.plg.api.Plugin;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Map;

public class PluginManager {
    public Map<String, Plugin> plugins;
    public AdFrequencyStore store;
    public EventListener config;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            // Any failure in a check is swallowed, so a faulty plugin cannot crash the main
            // looper.
            try {
                checkPlugins(PluginManager.this);
            } catch (Throwable ignored) { }
        }
    };

    /**
     * Does nothing until both plugins and config are set. Removing first keeps at most one pending
     * check, which runs on the main thread at the next loop turn.
     */
    public void scheduleCheck() {
        if (plugins != null && config != null) {
            this.handler.removeCallbacks(this.checkTask);
            this.handler.postDelayed(this.checkTask, 0);
        }
    }

    public static void checkPlugins(PluginManager pp) {
        Map<String, Plugin> plugins = pp.plugins;
        if (plugins != null) {
            String key;
            Plugin plugin;
            for (Map.Entry<String, Plugin> entry : plugins.entrySet()) {
                key = entry.getKey();
                plugin = entry.getValue();
                // A plugin gets the message only when the store exists and the key is not yet
                // marked shown today. The timestamp written after posting uses the plugin key as
                // its prefix.
                if (plugin != null && pp.store != null && !pp.store.isShownToday(key)) {
                    plugin.postMessage(StringFog.decrypt("WgBUCg=="));
                    // remember when the message was last posted for this plugin
                    String prefKey = key + StringFog.decrypt("ZhFUAWtZBEsSbkMTUlZMVWYVUQtR");
                    pp.store.prefs.edit().putLong(prefKey, System.currentTimeMillis()).apply();
                }
            }
        }
    }

    /**
     * Holder-class idiom: the instance is created lazily and thread-safely on first access to
     * INSTANCE.
     */
    public static class Holder {
        public static final PluginManager INSTANCE = new PluginManager();
    }

    public static class ThreadStarter implements Runnable{

        public Context context;
        public EventListener pluginConfig;
        public AdDataMarker pluginTask;

        public ThreadStarter(Context context, EventListener pluginConfig, AdDataMarker pluginTask){
            this.context = context;
            this.pluginConfig = pluginConfig;
            this.pluginTask = pluginTask;
        }
        @Override
        public void run() {
            new Thread(new PluginLoadTask(context, pluginConfig, pluginTask)).start();
        }
    }
}
