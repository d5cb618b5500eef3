package com.daltedex.ads.naga.ui;

import android.content.Context;

import java.io.File;

public class CacheFactory {

    public static volatile ProxyServer instance;

    public static ProxyServer getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheFactory.class) {
                if (instance == null) {
                    ResultCache resultCache = NagaUtils.createPersistentStore(context);
                    File dirs = NagaUtils.getAdCacheDir(context);
                    // created and discarded
                    new PositiveDuration(536870912L);
                    ProxyConfig supplement = new ProxyConfig(dirs, new CacheKeyGenerator(), new PositiveDuration(1024 * 1024 * 100), resultCache, new HashMapParamProvider());
                    instance = new ProxyServer(supplement);
                }
            }
        }
        return instance;
    }
}
