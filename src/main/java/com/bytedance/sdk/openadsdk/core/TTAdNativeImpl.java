package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.core.d.k;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.offline.OfflineResourceCache;

import java.util.ArrayList;
import java.util.List;

/** The SDK's {@link TTAdNative}: fetches ads through {@link AdLoader} and wraps each in its ad object. */
public class TTAdNativeImpl implements TTAdNative {
    static final int TYPE_BANNER = 1;
    static final int TYPE_INTERACTION = 2;
    static final int TYPE_SPLASH = 3;
    static final int TYPE_FEED = 5;
    static final int TYPE_REWARD_VIDEO = 7;
    static final int TYPE_FULL_SCREEN_VIDEO = 8;
    static final int TYPE_DRAW_FEED = 9;

    private final Context context;

    public TTAdNativeImpl(Context context) {
        this.context = context;
    }

    private abstract static class Loaded implements AdLoader.Callback {
        private final ErrorListener listener;

        Loaded(ErrorListener listener) {
            this.listener = listener;
        }

        @Override
        public void onError(int code, String message) {
            listener.onError(code, message);
        }
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        AdLoader.load(context, adSlot, TYPE_FEED, new Loaded(listener) {
            @Override
            public void onAds(List<k> ads) {
                List<TTFeedAd> list = new ArrayList<>();
                for (k ad : ads) {
                    list.add(new TTFeedAdImpl(context, ad));
                }
                listener.onFeedAdLoad(list);
            }
        });
    }

    @Override
    public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
        AdLoader.load(context, adSlot, TYPE_DRAW_FEED, new Loaded(listener) {
            @Override
            public void onAds(List<k> ads) {
                List<TTDrawFeedAd> list = new ArrayList<>();
                for (k ad : ads) {
                    list.add(new TTDrawFeedAdImpl(context, ad));
                }
                listener.onDrawFeedAdLoad(list);
            }
        });
    }

    private void loadExpress(AdSlot adSlot, int type, NativeExpressAdListener listener) {
        AdLoader.load(context, adSlot, type, new Loaded(listener) {
            @Override
            public void onAds(List<k> ads) {
                List<TTNativeExpressAd> list = new ArrayList<>();
                for (k ad : ads) {
                    list.add(new TTNativeExpressAdImpl(context, ad, adSlot, type));
                }
                listener.onNativeExpressAdLoad(list);
            }
        });
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, TYPE_FEED, listener);
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, TYPE_DRAW_FEED, listener);
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, TYPE_BANNER, listener);
    }

    /** A playable video ad's page package is fetched into the offline cache before the ad counts as cached. */
    private static void cache(k ad, Runnable cached) {
        if (ad instanceof AdInfo && ad.r() && ad.A() != null && !TextUtils.isEmpty(ad.A().j())) {
            OfflineResourceCache.getInstance().download((AdInfo) ad, ok -> cached.run());
        } else {
            cached.run();
        }
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        AdLoader.load(context, adSlot, TYPE_FULL_SCREEN_VIDEO, new Loaded(listener) {
            @Override
            public void onAds(List<k> ads) {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAdImpl(ads.get(0)));
                cache(ads.get(0), listener::onFullScreenVideoCached);
            }
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        AdLoader.load(context, adSlot, TYPE_REWARD_VIDEO, new Loaded(listener) {
            @Override
            public void onAds(List<k> ads) {
                listener.onRewardVideoAdLoad(new TTRewardVideoAdImpl(ads.get(0)));
                cache(ads.get(0), listener::onRewardVideoCached);
            }
        });
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener) {
        AdLoader.load(context, adSlot, TYPE_SPLASH, new Loaded(listener) {
            @Override
            public void onAds(List<k> ads) {
                listener.onSplashAdLoad(new TTSplashAdImpl(context, ads.get(0)));
            }
        });
    }
}
