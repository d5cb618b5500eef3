package com.daltedex.ads.naga.ui;

/** The video of a card: when it completes, the card's host is told (the ad may then close). */
public class VideoCardEventListener extends VideoEventAdapter {
    public final AdCardBuilder card;

    public VideoCardEventListener(AdCardBuilder card) {
        this.card = card;
    }

    @Override
    public void onVideoComplete() {
        if (card.actionListener instanceof VideoCallback) {
            ((VideoCallback) card.actionListener).onVideoComplete();
        }
    }
}
