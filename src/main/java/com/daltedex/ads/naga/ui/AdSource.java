package com.daltedex.ads.naga.ui;

public interface AdSource {
    void onUrlReady(String url);

    void onUrlFailed(String url);
}
