package com.daltedex.ads.naga.ui;

public interface ActionCallback {
    void onStart();

    void onFinish();
}
