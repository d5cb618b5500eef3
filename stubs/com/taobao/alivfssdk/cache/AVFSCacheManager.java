package com.taobao.alivfssdk.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the alivfs SDK's cache manager (outside code): one in-memory cache per module. */
public class AVFSCacheManager {
    private static final AVFSCacheManager INSTANCE = new AVFSCacheManager();
    private final Map<String, AVFSCache> caches = new ConcurrentHashMap<>();

    public static AVFSCacheManager getInstance() {
        return INSTANCE;
    }

    public AVFSCache cacheForModule(String module) {
        return caches.computeIfAbsent(module, m -> new AVFSCache());
    }
}
