package com.daltedex.ads.naga.ui;

import com.daltedex.ads.plg.api.Plugin;

/**
 * A <b>PluginResult</b> holds a name with either a plugin or an error.
 */
public class PluginResult {

    public final Plugin plugin;
    public final String name;
    public final Throwable error;

    public PluginResult(String name, Plugin plugin) {
        this.name = name;
        this.plugin = plugin;
        error = null;
    }

    public PluginResult(String name, Throwable ex) {
        this.name = name;
        plugin = null;
        error = ex;
    }
}
