package anet.channel.cache;

import anet.channel.util.ALog;

import com.taobao.alivfssdk.cache.IAVFSCache;

/** Logs a cache entry that could not be set. */
final class ObjectSetCallback implements IAVFSCache.OnObjectSetCallback {
    @Override
    public void onObjectSetCallback(String key, boolean success) {
        if (!success) ALog.w("anet.AvfsNetworkCache", "set failed", null, "key", key);
    }
}
