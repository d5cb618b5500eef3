package com.daltedex.ads.naga.ui;

import com.daltedex.ads.naga.core.view.reward.EndCardView;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

public class EndCardListener implements EndCardView.EndCardListener {
    public final AdPresenter2 owner;

    public EndCardListener(AdPresenter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onCardClick(String details, List<Integer> rects) {
        AdPresenter2.recordCardClick(owner, rects);
        owner.styleTextBackground(StringFog.decrypt(""));
    }

    @Override
    public void onClose() {
        if (owner.ctaHelper != null)
            owner.ctaHelper.unregisterListener();
        if (owner.actionCallback instanceof AdComponent) {
            ((AdComponent) owner.actionCallback).onClose();
        }
    }

    @Override
    public void onCtaClick(List<Integer> rects) {
        AdPresenter2.recordButtonClick(owner, rects);
        owner.handleUrlClick(owner.adData.endCardInfo.placementId, StringFog.decrypt(""));
    }
}
