package com.taobao.orange;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the orange remote-config SDK (outside code; its config server is not part of this code): keeps the
 * listeners of each namespace and answers each key with the caller's default, as no config arrives.
 */
public class OrangeConfig {
    private static final OrangeConfig INSTANCE = new OrangeConfig();
    private final Map<String, Listener> listeners = new ConcurrentHashMap<>();

    public static OrangeConfig getInstance() {
        return INSTANCE;
    }

    public void registerListener(String[] namespaces, Listener listener) {
        for (String namespace : namespaces) listeners.put(namespace, listener);
    }

    public void unregisterListener(String[] namespaces) {
        for (String namespace : namespaces) listeners.remove(namespace);
    }

    public String getConfig(String namespace, String key, String defaultValue) {
        return defaultValue;
    }

    /** Told when a namespace's config changed. */
    public interface Listener {
        void onConfigUpdate(String namespace);
    }
}
