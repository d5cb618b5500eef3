package com.daltedex.ads.naga.ui;

public interface ActionCallback {
    void onAdExposed();

    void onFinish();
}
