package com.daltedex.ads.naga.ui;

import android.app.Activity;

import com.daltedex.ads.naga.RewardedVideoAd;
import com.daltedex.ads.naga.core.view.reward.RewardActivity;

public class RewardedVideoAdImpl extends NagaAdImpl implements RewardedVideoAd {
    public boolean shown;
    public RewardedAdForwarder adListenerHolder;

    public RewardedVideoAdImpl(AdSession ad) {
        super(ad);
        adListenerHolder = new RewardedAdForwarder();
    }

    @Override
    public AdSession getAd() {
        return ad;
    }

    @Override
    public void setAdListener(AdListener listener) {
        adListenerHolder.listener = listener;
    }

    @Override
    public void show(Activity hostActivity) {
        if (hostActivity == null) {
            return;
        }

        AdSession ad = this.ad;
        if (ad == null) {
            return;
        }
        if (shown) {
            return;
        }
        shown = true;
        RewardActivity.launch(hostActivity, ad);
    }
}
