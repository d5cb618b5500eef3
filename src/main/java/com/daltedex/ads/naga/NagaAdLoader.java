package com.daltedex.ads.naga;

import java.util.List;

/** Loads the ads of each format; results come back through the listener of the call. */
public interface NagaAdLoader {

    void loadAppNativeAd(NagaAdSlot adSlot, AppNativeAdListener adListener);

    void loadBannerAd(NagaAdSlot adSlot, BannerAdListener adListener);

    void loadInterstitialAd(NagaAdSlot adSlot, InterstitialAdListener adListener);

    void loadNativeAd(NagaAdSlot adSlot, NativeAdListener adListener);

    void loadNativeExpressAd(NagaAdSlot adSlot, NativeExpressAdListener adListener);

    void loadRewardedVideoAd(NagaAdSlot adSlot, RewardedVideoAdListener adListener);

    void loadSplashAd(NagaAdSlot adSlot, SplashAdListener adListener);

    interface ErrorListener {
        void onError(int code, String message);
    }

    interface AppNativeAdListener extends ErrorListener {
        void onAppAdLoaded(AppNativeAd ad);
    }

    interface BannerAdListener extends ErrorListener {
    }

    interface InterstitialAdListener extends ErrorListener {
        void onInterstitialAdLoaded(InterstitialAd ad);
    }

    interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<NativeAd> ads);
    }

    interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<NativeExpressAd> ads);
    }

    interface RewardedVideoAdListener extends ErrorListener {
        void onRewardedVideoAdLoaded(RewardedVideoAd ad);

        void onRewardedVideoAdCached();
    }

    interface SplashAdListener extends ErrorListener {
        void onSplashAdLoaded(SplashAd ad);
    }
}
