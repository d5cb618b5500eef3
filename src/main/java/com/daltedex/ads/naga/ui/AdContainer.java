package com.daltedex.ads.naga.ui;

public class AdContainer implements AdContainerInterface {

    public final RewardAdView ad;

    public AdContainer(RewardAdView ad){
        this.ad = ad;
    }
}
