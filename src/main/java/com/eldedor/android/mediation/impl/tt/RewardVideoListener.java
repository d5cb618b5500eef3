package com.eldedor.android.mediation.impl.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Map;

class RewardVideoListener implements TTAdNative.RewardVideoAdListener {

    final RewardVideoLoader loader;

    RewardVideoListener(RewardVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int i, String s) {
        loader.onEcpmUpdateFailed();
        loader.onLoadFailed(i);
        loader.recordErrorCode(StringFog.decrypt(""), i);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        if (ad == null) {
            loader.onEcpmUpdateFailed();
            loader.onLoadFailed(StringFog.decrypt(""));
            return;
        }
        try {
            Map<String, Object> info = ad.getMediaExtraInfo();
            Integer ecpm = (Integer) info.get(StringFog.decrypt(""));
            if (ecpm <= 0) {
                loader.onEcpmUpdateFailed();
            } else {
                loader.onEcpmUpdated(ecpm);
            }
        } catch (Exception e) {
            loader.onEcpmUpdateFailed();
            e.printStackTrace();
        }
        RewardVideoMaterial material = new RewardVideoMaterial(ad);
        loader.onLoadSucceed(material);
    }

    @Override
    public void onRewardVideoCached() {
    }
}
