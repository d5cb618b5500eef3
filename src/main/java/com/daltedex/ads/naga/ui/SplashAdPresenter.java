package com.daltedex.ads.naga.ui;

import android.content.Context;

/** Shows a splash ad: builds its view and hands the SplashAd to the host's listener. */
public class SplashAdPresenter {
    public final SplashAdHandler handler;

    public SplashAdPresenter(SplashAdHandler handler) {
        this.handler = handler;
    }

    public void show(Context context, AdSession session) {
        SplashAdImpl splash = new SplashAdImpl(session);
        handler.splashView = splash;
        handler.adSession = session;
        session.endCardView = splash.listenerHolder;
        new AdLoader(handler).load(context, session);
    }
}
