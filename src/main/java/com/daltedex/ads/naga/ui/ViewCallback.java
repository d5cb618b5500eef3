package com.daltedex.ads.naga.ui;

public interface ViewCallback {
    void onStart();
    void onFinish();
}
