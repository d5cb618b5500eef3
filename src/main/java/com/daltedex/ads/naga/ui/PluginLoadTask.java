package com.daltedex.ads.naga.ui;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

public class PluginLoadTask implements Runnable {
    public EventListener pluginInfoSource;
    public Context context;
    public AdDataMarker callback;

    public PluginLoadTask(Context context, EventListener pluginInfoSource, AdDataMarker callback) {
        this.context = context;
        this.pluginInfoSource = pluginInfoSource;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            List<PluginConfig> configs = (new ConfigFetcher(this.context)).call();
            PluginLoader loader = new PluginLoader(this.context, this.pluginInfoSource);
            Iterator<PluginConfig> iterator = configs.iterator();

            while (true) {
                PluginResult result;
                do {
                    if (!iterator.hasNext()) {
                        if (this.callback != null) {
                            ((PluginResultHandler) this.callback).registry.scheduleCheck();
                            AdEventManager.getInstance().reportEvent("", 3, "");
                        }

                        return;
                    }

                    PluginConfig config = iterator.next();
                    result = null;
                    if (config != null) {
                        try {
                            result = new PluginResult(config.pluginId, loader.loadPlugin(config));
                        } catch (Throwable error) {
                            result = new PluginResult(config.pluginId, error);
                        }
                    }
                    // empty config entries are skipped without reporting
                } while (result == null || this.callback == null);

                ((PluginResultHandler) this.callback).onPluginResult(result);
            }
        } catch (Throwable e) {
            if (this.callback != null) {
                AdEventManager.getInstance().reportEvent("", 4, String.valueOf(e));
            }

        }
    }
}
