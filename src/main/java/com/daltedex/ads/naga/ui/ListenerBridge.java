package com.daltedex.ads.naga.ui;

public class ListenerBridge implements BlurTask.BlurListener {
    public final VideoAdView2 owner;

    public ListenerBridge(VideoAdView2 owner) {
        this.owner = owner;
    }
}
