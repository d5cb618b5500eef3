package com.daltedex.ads.naga.ui;

import android.content.Context;

import com.daltedex.ads.plg.api.Plugin;

/** Creates the plugin a config names, from the classes the app ships (no code is fetched). */
public class PluginLoader {
    public final Context context;
    public final EventListener source;

    public PluginLoader(Context context, EventListener source) {
        this.context = context;
        this.source = source;
    }

    public Plugin loadPlugin(PluginConfig config) throws ReflectiveOperationException {
        Class<?> type = Class.forName(config.className, true, context.getClassLoader());
        return (Plugin) type.getDeclaredConstructor().newInstance();
    }
}
