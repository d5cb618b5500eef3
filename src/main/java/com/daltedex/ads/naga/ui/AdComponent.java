package com.daltedex.ads.naga.ui;

/** The screen that hosts a full-screen ad view: told when its end card shows and when it closes. */
public interface AdComponent extends ActionCallback {
    void onEndCardVisibility(boolean preload);

    void onClose();
}
