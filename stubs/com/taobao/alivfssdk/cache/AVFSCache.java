package com.taobao.alivfssdk.cache;

/** Stand-in for the alivfs SDK's cache of one module (outside code): its file cache, kept in memory. */
public class AVFSCache {
    private final IAVFSCache fileCache = new MemoryCache();
    private AVFSCacheConfig config = new AVFSCacheConfig();

    public void moduleConfig(AVFSCacheConfig config) {
        this.config = config;
    }

    public IAVFSCache getFileCache() {
        return fileCache;
    }

    private static final class MemoryCache implements IAVFSCache {
        private final java.util.Map<String, Object> objects = new java.util.concurrent.ConcurrentHashMap<>();

        @Override
        public Object objectForKey(String key) {
            return objects.get(key);
        }

        @Override
        public void setObjectForKey(String key, Object value, OnObjectSetCallback callback) {
            objects.put(key, value);
            if (callback != null) callback.onObjectSetCallback(key, true);
        }

        @Override
        public void removeObjectForKey(String key, OnObjectRemoveCallback callback) {
            boolean removed = objects.remove(key) != null;
            if (callback != null) callback.onObjectRemoveCallback(key, removed);
        }

        @Override
        public void removeAllObject(OnAllObjectRemoveCallback callback) {
            objects.clear();
            if (callback != null) callback.onAllObjectRemoveCallback(true);
        }
    }
}
