package com.daltedex.ads.naga.ui;

import android.content.Context;

import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.NagaAdSlot;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;

public class AdLoaderImpl implements NagaAdLoader {

    public Context context;

    public AdLoaderImpl(Context context){
        this.context = context;
    }

    @Override
    public void loadAppNativeAd(NagaAdSlot adSlot, AppNativeAdListener adListener) {
        String pid = StringFog.decrypt("");
        HashMap<String, String> params = NagaUtils.buildActionParams((AdCreative) null, StringFog.decrypt(""));
        params.put(StringFog.decrypt(""), pid);
        NagaUtils.buildEventParamsAndLog(params);

        AdLoadRegistry registry = AdLoadRegistry.instance;
        final AppNativeAdListener listener = adListener;
        final AdLoadRegistry.RegistryListener registryListener = new AdLoadRegistry.RegistryListener() {
            @Override
            public void onResult(AppNativeAdImpl result) {
                if (result == null) {
                    if (listener != null) {
                        listener.onError(-1, StringFog.decrypt(""));
                    }
                } else {
                    if (listener != null) {
                        listener.onAppAdLoaded(result);
                    }
                }
            }
        };

        ResultForwarder forwarder = new ResultForwarder(registry, registryListener);
        AdCacheLoader al = new AdCacheLoader(registry, forwarder);
        AdConfig.DEFAULT.execute(al);
    }

    @Override
    public void loadBannerAd(NagaAdSlot adSlot, BannerAdListener adListener) {
        if (adListener != null) {
            adListener.onError(0, StringFog.decrypt(""));
        }

        PluginManager.Holder.INSTANCE.scheduleCheck();
    }

    @Override
    public void loadInterstitialAd(NagaAdSlot adSlot, InterstitialAdListener adListener) {
        InterstitialAdLoader loader = new InterstitialAdLoader(context);
        AdRequest adRequest = AdRequest.create(2, adSlot);
        NagaUtils.requireNotNull(adRequest);
        NagaUtils.requireNotNull(adListener);
        loader.adListener = adListener;
        new AdReport().load(loader.context, adRequest, loader);
        PluginManager.Holder.INSTANCE.scheduleCheck();
    }

    @Override
    public void loadNativeAd(NagaAdSlot adSlot, NativeAdListener adListener) {
        NativeAdLoader loader = new NativeAdLoader(context);
        AdRequest adRequest = AdRequest.create(4, adSlot);
        NagaUtils.requireNotNull(adRequest);
        NagaUtils.requireNotNull(adListener);
        loader.listener = adListener;
        new AdReport().load(loader.context, adRequest, loader);
        PluginManager.Holder.INSTANCE.scheduleCheck();
    }

    @Override
    public void loadNativeExpressAd(NagaAdSlot adSlot, NativeExpressAdListener adListener) {
        NativeExpressAdLoader loader = new NativeExpressAdLoader(context);
        AdRequest adRequest = AdRequest.create(4, adSlot);
        NagaUtils.requireNotNull(adRequest);
        NagaUtils.requireNotNull(adListener);
        loader.listener = adListener;
        new AdReport().load(loader.context, adRequest, loader);
        PluginManager.Holder.INSTANCE.scheduleCheck();
    }

    @Override
    public void loadRewardedVideoAd(NagaAdSlot adSlot, RewardedVideoAdListener adListener) {
        RewardedVideoLoader rewardedVideoLoader = new RewardedVideoLoader(context);
        AdRequest adRequest = AdRequest.create(16, adSlot);
        NagaUtils.requireNotNull(adRequest);
        NagaUtils.requireNotNull(adListener);

        rewardedVideoLoader.adRequest = adRequest;
        rewardedVideoLoader.rewardedListener = adListener;
        new AdReport().load(rewardedVideoLoader.context, adRequest, rewardedVideoLoader);
        PluginManager.Holder.INSTANCE.scheduleCheck();
    }

    @Override
    public void loadSplashAd(NagaAdSlot adSlot, SplashAdListener adListener) {
        SplashAdHandler adHandler = new SplashAdHandler(context);
        AdRequest adRequest = AdRequest.create(32, adSlot);
        NagaUtils.requireNotNull(adRequest);
        NagaUtils.requireNotNull(adListener);
        adHandler.adLoader = adRequest;
        adHandler.listener = adListener;
        SplashAdDelegate adDelegate = new SplashAdDelegate(adHandler);
        AdConfig.DEFAULT.execute(new CachedAdLoader(adDelegate));
        PluginManager.Holder.INSTANCE.scheduleCheck();
    }
}
