package com.daltedex.ads.naga.ui;

public interface VideoCallback extends ViewCallback {
    void onVideoComplete();
    void onCloseClick();
}
