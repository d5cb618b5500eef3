package com.daltedex.ads.naga.ui;

public class SplashAdDelegate implements AdCallback {
    public final SplashAdHandler adHandler;

    public SplashAdDelegate(SplashAdHandler adHandler) {
        this.adHandler = adHandler;
    }

}
