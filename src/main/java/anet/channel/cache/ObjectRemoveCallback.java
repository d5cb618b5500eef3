package anet.channel.cache;

import anet.channel.util.ALog;

import com.taobao.alivfssdk.cache.IAVFSCache;

/** Logs a cache entry that could not be remove. */
final class ObjectRemoveCallback implements IAVFSCache.OnObjectRemoveCallback {
    @Override
    public void onObjectRemoveCallback(String key, boolean success) {
        if (!success) ALog.w("anet.AvfsNetworkCache", "remove failed", null, "key", key);
    }
}
