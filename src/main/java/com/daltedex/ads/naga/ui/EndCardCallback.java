package com.daltedex.ads.naga.ui;

import com.daltedex.ads.naga.core.view.reward.EndCardView;

public class EndCardCallback implements ActionCallback2 {

    public final EndCardView endCardView;

    public EndCardCallback(EndCardView endCardView) {
        this.endCardView = endCardView;
    }

    @Override
    public void onOpen() {
        AdEventManager.getInstance().reportImpression(endCardView.adSession);
    }

    @Override
    public void onClose() {
        AdEventManager.getInstance().trackDismiss(endCardView.adSession, false);
    }

    @Override
    public void onComplete() {
        if (endCardView.listener != null) {
            endCardView.listener.onClose();
        }
    }

    @Override
    public void onResult(String key, String result) {
    }

    @Override
    public void onStart(String url) {
        if (endCardView.listener != null) {
            endCardView.listener.onCardClick(url, null);
        }
    }

    @Override
    public void onFail(String url) {
        endCardView.onLoadFailed();

        if (endCardView.callback != null) {
            if (endCardView.listener != null) {
                endCardView.listener.onClose();
            }
            endCardView.callback.onFailed();
        } else if (endCardView.listener != null) {
            endCardView.listener.onCardClick(url, null);
        }
    }

}
