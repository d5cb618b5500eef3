package com.eldedor.android.mediation.impl.naga;

import android.app.Activity;
import android.content.Context;

import com.daltedex.ads.naga.RewardedVideoAd;
import com.eldedor.android.mediation.impl.IncentiveMaterialImpl;

import java.util.Map;

public class RewardedVideoMaterial extends IncentiveMaterialImpl {

    RewardedVideoAd ad;

    RewardedVideoMaterial(RewardedVideoAd ad) {
        this.ad = ad;
        // Registers the interaction listener at construction, so events reach this material from
        // load time onward.
        this.ad.setAdListener(new RewardedVideoInteractionListener(this));
    }

    @Override
    public int getMaterialType() {
        return 71;
    }

    @Override
    public void setSSPExtras(Map<String, Object> extras) {
        NGPlatform.applySSPExtras(this.ad, extras, this.getMaterialSpace(), getSearchId());
    }

    @Override
    public String getLineItemId() {
        return ad.getItemId();
    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean isInteractionMaterial() {
        return this.ad.getInteractionType() == 2;
    }

    @Override
    public boolean show(Context context) {
        // Prefers the given context when it is an Activity, otherwise the platform's current
        // Activity; false when neither exists.
        if (context instanceof Activity) {
            this.ad.show((Activity) context);
            return true;
        }
        Activity activity = NGPlatform.utility.getActivityContext();
        if (activity != null) {
            this.ad.show(activity);
            return true;
        }
        return false;
    }
}
