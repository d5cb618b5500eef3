package com.daltedex.ads.naga;

import android.content.Context;

import com.daltedex.ads.naga.ui.AdFrequencyStore;
import com.daltedex.ads.naga.ui.AdLoaderImpl;
import com.daltedex.ads.naga.ui.DiskCacheStore;
import com.daltedex.ads.naga.ui.NagaUtils;
import com.daltedex.ads.naga.ui.PluginManager;
import com.daltedex.ads.naga.ui.PluginResultHandler;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry point of the naga ad SDK: keeps the application context and the options given at init,
 * sets up the media caches (the persistent one in the files directory), sets the plugin manager going
 * (plugin config fetch and load) and hands out the ad loaders.
 */
public final class NagaAds {
    private static Context context;
    private static NagaOptions options;

    private NagaAds() {
    }

    public static void init(Context ctx, NagaOptions opts) {
        context = ctx.getApplicationContext();
        options = opts;
        NagaUtils.initMemoryCache(context);
        try {
            NagaUtils.diskCache = new DiskCacheStore(new File(context.getFilesDir(), "naga_media"), 104857600L);
        } catch (IOException e) {
        }
        PluginManager plugins = PluginManager.Holder.INSTANCE;
        plugins.plugins = new ConcurrentHashMap<>();
        plugins.store = new AdFrequencyStore(context);
        plugins.config = (group, action, label) -> { };
        new PluginManager.ThreadStarter(context, plugins.config, new PluginResultHandler(plugins)).run();
    }

    public static Context getContext() {
        return context;
    }

    public static NagaOptions getOptions() {
        return options;
    }

    public static NagaAdLoader createAdLoader(Context ctx) {
        return new AdLoaderImpl(ctx);
    }
}
