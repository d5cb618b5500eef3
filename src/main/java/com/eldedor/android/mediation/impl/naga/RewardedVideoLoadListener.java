package com.eldedor.android.mediation.impl.naga;

import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.RewardedVideoAd;
import com.valdevan.games.free.merge.building.android.StringFog;

class RewardedVideoLoadListener implements NagaAdLoader.RewardedVideoAdListener {

    final RewardedVideoLoader loader;

    RewardedVideoLoadListener(RewardedVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onRewardedVideoAdLoaded(RewardedVideoAd ad) {
        // A null ad counts as a failed load; otherwise the price is reported before the material
        // is handed over.
        if (ad != null) {
            double price = ad.getPrice();
            if (price > 0) {
                loader.onEcpmUpdated(price);
            } else {
                loader.onEcpmUpdateFailed();
            }
            // The material sets its own interaction listener on the ad when constructed.
            loader.onLoadSucceed(new RewardedVideoMaterial(ad));
        } else {
            loader.onEcpmUpdateFailed();
            loader.onLoadFailed(StringFog.decrypt("VxRUChRUAQ=="));
        }
    }

    @Override
    public void onError(int i, String s) {
        loader.onEcpmUpdateFailed();
        loader.onLoadFailed(i, s);
    }

    @Override
    public void onRewardedVideoAdCached() {

    }
}
