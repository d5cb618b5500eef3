package com.daltedex.ads.naga.ui;

public interface AdComponent extends ActionCallback {
    void onEndCardVisibility(boolean preload);

    void onComplete();
}
