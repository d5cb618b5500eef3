package com.bytedance.sdk.openadsdk.download;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.dbcache.CacheStore;
import com.bytedance.sdk.openadsdk.filecache.FileCache;
import com.bytedance.sdk.openadsdk.filecache.ProxyConfig;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Set;

public class SdkConfig {
    public static volatile boolean sEnabled = false;
    public static volatile Integer sLevel = null;

    public static final boolean sDebug = Logger2.isDebug();

    static volatile boolean sOnline = true;
    static volatile boolean sReady;
    static volatile int sMode;

    static volatile ProxyConfig sFileCache;
    static volatile FileCache sCacheConfig;
    private static volatile CacheStore sConfig;
    private static volatile Context sAppContext;
    public static volatile int sPolicy = 3;


    /**
     * use application context
     *
     * @return null if called without init first
     */
    public static Context getAppContext() {
        return sAppContext;
    }

    public static void setEnabled(boolean enable) {
        sOnline = enable;
    }

    public static void setReady(boolean ready) {
        sReady = ready;
    }

    public static void setMode(int mode) {
        sMode = mode;
    }


    public static void init(FileCache fileCache, Context appContext) {
        if (fileCache == null || appContext == null) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        sAppContext = appContext.getApplicationContext();

        if (sCacheConfig != null) {
            return;
        }
        ProxyConfig videoCache = sFileCache;
        if (videoCache != null && videoCache.cacheDir.getAbsolutePath().equals(fileCache.cacheDir.getAbsolutePath())) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        sCacheConfig = fileCache;

        sConfig = CacheStore.getInstance(appContext);

        sCacheConfig.addListener(new FileCache.Listener() {
            @Override
            public void onFileAdded(String file) {
                if (sDebug) {
                    Log.i(StringFog.decrypt(""), StringFog.decrypt("") + file);
                }
            }

            @Override
            public void onFilesRemoved(Set<String> files) {
                sConfig.removeAll(files, 0);

                if (sDebug) {
                    Log.i(StringFog.decrypt(""), StringFog.decrypt("") + files);
                }
            }
        });

        LocalProxyServer proxy = LocalProxyServer.getInstance();
        proxy.setFileCache(fileCache);
        proxy.setCacheConfig(sConfig);

        PreloadManager pm = PreloadManager.getInstance();
        pm.setFileCache(fileCache);
        pm.setCacheConfig(sConfig);
    }

    public static FileCache getFileCache() {
        return sCacheConfig;
    }

    public static ProxyConfig getVideoFileCache() {
        return sFileCache;
    }
}
