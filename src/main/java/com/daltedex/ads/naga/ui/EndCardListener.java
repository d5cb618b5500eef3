package com.daltedex.ads.naga.ui;

import com.daltedex.ads.naga.core.view.reward.EndCardView;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

public class EndCardListener implements EndCardView.EndCardListener {
    public final AdPresenter owner;

    public EndCardListener(AdPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onCardClick(String details, List<Integer> rects) {
        owner.touchPoints = rects;
        owner.reportAction(StringFog.decrypt(""));
    }

    @Override
    public void onClose() {
        CreativeButtonController controller = owner instanceof AdPresenter2 ? ((AdPresenter2) owner).controller
                : owner instanceof RewardAdView ? ((RewardAdView) owner).ctaHelper : null;
        if (controller != null)
            controller.unregisterListener();
        if (owner.adStateListener instanceof AdComponent) {
            ((AdComponent) owner.adStateListener).onClose();
        }
    }

    @Override
    public void onCtaClick(List<Integer> rects) {
        owner.touchPoints = rects;
        owner.handleAdClick(owner.adData.endCardInfo.placementId, StringFog.decrypt(""));
    }
}
