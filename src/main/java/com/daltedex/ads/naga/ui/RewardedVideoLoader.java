package com.daltedex.ads.naga.ui;

import android.content.Context;

import com.daltedex.ads.naga.NagaAdLoader;

import java.util.List;

public class RewardedVideoLoader extends BaseAdLoader implements AdReport.Listener, ImagePreloader.Listener {
    public NagaAdLoader.RewardedVideoAdListener rewardedListener;
    public AdRequest adRequest;

    public RewardedVideoLoader(Context context) {
        super(context);
    }

    @Override
    public void onAdsLoaded(List<AdSession> ads) {
        this.adSession = ads.get(0);
        this.adSession.adResponse = this.adRequest;
        (new ImagePreloader(this.adSession, this)).startLoad();
    }

    @Override
    public void onFinished() {
        if (this.rewardedListener != null) {
            this.rewardedListener.onRewardedVideoAdCached();
        }

    }

    @Override
    public void onLoadFailed(AdError2 error) {
        if (this.rewardedListener != null) {
            this.rewardedListener.onError(error.code, error.message);
        }

    }

    @Override
    public void onAdError(AdError2 error) {
        if (this.rewardedListener != null) {
            this.rewardedListener.onError(error.code, error.message);
        }

    }

    @Override
    public void onReady() {
        if (this.rewardedListener != null) {
            RewardedVideoAdImpl ad = new RewardedVideoAdImpl(this.adSession);
            this.adSession.endCardView = ad.adListenerHolder;
            this.rewardedListener.onRewardedVideoAdLoaded(ad);
        }

    }

}
