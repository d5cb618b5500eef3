package com.daltedex.ads.plg.api;

/** A plugin of the ad SDK, named in the remote config; PluginManager posts it messages. */
public interface Plugin {
    void postMessage(String message);
}
