package com.daltedex.ads.naga.ui;

import com.daltedex.ads.naga.core.view.reward.EndCardView;

public class EndCardCallback implements ActionCallback2 {

    public final EndCardView endCardView;

    public EndCardCallback(EndCardView endCardView) {
        this.endCardView = endCardView;
    }

    @Override
    public void onOpen() {
        EndCardView.onEndCardOpened(endCardView);
    }

    @Override
    public void onClose() {
        AdEventManager.getInstance().report(endCardView.eventData);
    }

    @Override
    public void onComplete() {
        if (endCardView.listener != null) {
            endCardView.listener.onComplete();
        }
    }

    @Override
    public void onResult(String key, String result) {
    }

    @Override
    public void onStart(String url) {
        if (endCardView.listener != null) {
            endCardView.listener.onAction(url, endCardView.ad);
        }
    }

    @Override
    public void onFail(String url) {
        endCardView.onLoadFailed();

        if (endCardView.callback != null) {
            if (endCardView.listener != null) {
                endCardView.listener.onEndCardFailed(endCardView.ad);
            }
            endCardView.callback.onFailed();
        } else if (endCardView.listener != null) {
            endCardView.listener.onAction(url, endCardView.ad);
        }
    }

}
