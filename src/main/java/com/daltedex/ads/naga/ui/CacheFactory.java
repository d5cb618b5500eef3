package com.daltedex.ads.naga.ui;

import android.content.Context;

import java.io.File;

public class CacheFactory {

    public static volatile CacheManager instance;

    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheFactory.class) {
                if (instance == null) {
                    ContextStore resultCache = NagaUtils.createContextStore(context);
                    File dirs = NagaUtils.getAdCacheDir(context);
                    // created and discarded
                    new PositiveDuration(536870912L);
                    DiskCache supplement = new DiskCache(dirs, new CacheKeyGenerator(), new PositiveDuration(1024 * 1024 * 100), resultCache, new CachePolicy());
                    instance = new CacheManager(supplement);
                }
            }
        }
        return instance;
    }
}
