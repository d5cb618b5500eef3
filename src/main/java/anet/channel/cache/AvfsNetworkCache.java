package anet.channel.cache;

import anet.channel.util.ALog;
import anet.channel.util.StringUtils;

import anetwork.channel.cache.Cache;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.taobao.alivfssdk.cache.AVFSCache;
import com.taobao.alivfssdk.cache.AVFSCacheConfig;
import com.taobao.alivfssdk.cache.AVFSCacheManager;
import com.taobao.alivfssdk.cache.IAVFSCache;

public class AvfsNetworkCache implements Cache {
    private static Object clearCallback;
    private static boolean enabled;
    private static Object removeCallback;
    private static Object setCallback;

    static {
        enabled = true;
        try {
            // Probe whether the optional dependency is on the classpath
            Class.forName(StringFog.decrypt(""));
            setCallback = new ObjectSetCallback();
            removeCallback = new ObjectRemoveCallback();
            clearCallback = new AllObjectRemoveCallback();
        } catch (ClassNotFoundException e) {
            enabled = false;
            ALog.w(StringFog.decrypt(""), StringFog.decrypt(""), null);
        }
    }

    public void configureModule() {
        if (!enabled) {
            return;
        }
        AVFSCache cacheForModule = AVFSCacheManager.getInstance().cacheForModule(StringFog.decrypt(""));
        if (cacheForModule != null) {
            AVFSCacheConfig moduleConfig = new AVFSCacheConfig();
            moduleConfig.limitSize = 5242880L;
            moduleConfig.fileMemMaxSize = 1048576L;
            cacheForModule.moduleConfig(moduleConfig);
        }
    }

    @Override // anetwork.channel.cache.Cache
    public Cache.Entry get(String str) {
        if (!enabled) {
            return null;
        }
        try {
            IAVFSCache obtainCache = obtainCache();
            if (obtainCache != null) {
                return (Cache.Entry) obtainCache.objectForKey(StringUtils.md5ToHex(str));
            }
            return null;
        } catch (Exception e) {
            ALog.e(StringFog.decrypt(""), StringFog.decrypt(""), null, e, new Object[0]);
            return null;
        }
    }

    @Override // anetwork.channel.cache.Cache
    public void put(String str, Cache.Entry entry) {
        if (!enabled) {
            return;
        }
        try {
            IAVFSCache obtainCache = obtainCache();
            if (obtainCache != null) {
                obtainCache.setObjectForKey(StringUtils.md5ToHex(str), entry, (IAVFSCache.OnObjectSetCallback) setCallback);
            }
        } catch (Exception e) {
            ALog.e(StringFog.decrypt(""), StringFog.decrypt(""), null, e, new Object[0]);
        }
    }

    @Override // anetwork.channel.cache.Cache
    public void remove(String str) {
        if (!enabled) {
            return;
        }
        try {
            IAVFSCache obtainCache = obtainCache();
            if (obtainCache != null) {
                obtainCache.removeObjectForKey(StringUtils.md5ToHex(str), (IAVFSCache.OnObjectRemoveCallback) removeCallback);
            }
        } catch (Exception e) {
            ALog.e(StringFog.decrypt(""), StringFog.decrypt(""), null, e, new Object[0]);
        }
    }

    @Override // anetwork.channel.cache.Cache
    public void clear() {
        if (!enabled) {
            return;
        }
        try {
            IAVFSCache obtainCache = obtainCache();
            if (obtainCache != null) {
                obtainCache.removeAllObject((IAVFSCache.OnAllObjectRemoveCallback) clearCallback);
            }
        } catch (Exception e) {
            ALog.e(StringFog.decrypt(""), StringFog.decrypt(""), null, e, new Object[0]);
        }
    }

    private IAVFSCache obtainCache() {
        AVFSCache cacheForModule = AVFSCacheManager.getInstance().cacheForModule(StringFog.decrypt(""));
        if (cacheForModule != null) {
            return cacheForModule.getFileCache();
        }
        return null;
    }
}
