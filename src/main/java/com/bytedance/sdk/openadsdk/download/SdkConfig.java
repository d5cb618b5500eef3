package com.bytedance.sdk.openadsdk.download;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.h.a.c;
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

    static volatile c sFileCache;
    static volatile c sCacheConfig;
    private static volatile com.bytedance.sdk.openadsdk.h.b.c sConfig;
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


    public static void init(c fileCache, Context appContext) {
        if (fileCache == null || appContext == null) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        sAppContext = appContext.getApplicationContext();

        if (sCacheConfig != null) {
            return;
        }
        c videoCache = sFileCache;
        if (videoCache != null && videoCache.a_4.getAbsolutePath().equals(fileCache.a_4.getAbsolutePath())) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        sCacheConfig = fileCache;

        sConfig = com.bytedance.sdk.openadsdk.h.b.c.a(appContext);

        sCacheConfig.a(new c.a() {
            @Override
            public void a(String file) {
                if (sDebug) {
                    Log.i(StringFog.decrypt(""), StringFog.decrypt("") + file);
                }
            }

            @Override
            public void a(Set<String> files) {
                sConfig.a(files, 0);

                if (sDebug) {
                    Log.i(StringFog.decrypt(""), StringFog.decrypt("") + files);
                }
            }
        });

        LocalProxyServer proxy = LocalProxyServer.getInstance();
        proxy.setCacheConfig(fileCache);
        proxy.setProxyConfig(sConfig);

        PreloadManager pm = PreloadManager.getInstance();
        pm.setFileCache(fileCache);
        pm.setCacheConfig(sConfig);
    }

    public static c getFileCache() {
        return sCacheConfig;
    }

    public static c getVideoFileCache() {
        return sFileCache;
    }
}
