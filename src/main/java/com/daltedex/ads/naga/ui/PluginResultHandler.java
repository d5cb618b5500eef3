package com.daltedex.ads.naga.ui;

import com.daltedex.ads.plg.api.Plugin;
import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Registers loaded plugins by name and reports each load result.
 */
public class PluginResultHandler implements AdDataMarker {

    public final PluginManager registry;

    public PluginResultHandler(PluginManager handler) {
        this.registry = handler;
    }

    public void onPluginResult(PluginResult result) {
        if (result != null) {
            Plugin plugin = result.plugin;
            if (plugin != null) {
                // A later result with the same name replaces the registered plugin.
                registry.plugins.put(result.name, plugin);
                String concat = result.name + StringFog.decrypt("GRFUE1NcCxgPX0UXV1tUVV1P");
                // Code 1 reports success with an empty message; code 2 reports failure with the
                // error text.
                AdEventManager.getInstance().reportPluginResult(result.name, 1, "");
            } else {
                String messages = result.name + StringFog.decrypt("GRFUE1NcCxgPX0UXV1tUEF8AUQpRUUQ=");
                AdEventManager.getInstance().reportPluginResult(result.name, 2, String.valueOf(result.error));
            }
        }
    }
}
