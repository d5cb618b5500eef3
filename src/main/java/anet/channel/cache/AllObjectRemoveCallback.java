package anet.channel.cache;

import anet.channel.util.ALog;

import com.taobao.alivfssdk.cache.IAVFSCache;

/** Logs a cache that could not be cleared. */
final class AllObjectRemoveCallback implements IAVFSCache.OnAllObjectRemoveCallback {
    @Override
    public void onAllObjectRemoveCallback(boolean success) {
        if (!success) ALog.w("anet.AvfsNetworkCache", "clear failed", null);
    }
}
