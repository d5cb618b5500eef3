package com.daltedex.ads.naga.ui;

/** A video player a view drives (ClickTracker, VideoPlayer). */
public interface PlayerControl {
    void play();

    void pause();
}
