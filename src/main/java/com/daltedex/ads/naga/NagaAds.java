package com.daltedex.ads.naga;

import android.content.Context;

import com.daltedex.ads.naga.ui.AdLoaderImpl;
import com.daltedex.ads.naga.ui.NagaUtils;

/**
 * Entry point of the naga ad SDK: keeps the application context and the options given at init,
 * and hands out the ad loaders.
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
