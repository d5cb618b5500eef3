package com.eldedor.android.mediation.impl.tt;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.eldedor.android.mediation.api.ISplashListener;

import java.lang.ref.WeakReference;

class SplashLoadListener implements TTAdNative.SplashAdListener {

    private TTSplashLoad loader;
    private WeakReference<ViewGroup> containerRef;
    private WeakReference<ISplashListener> listenerRef;

    SplashLoadListener(TTSplashLoad loader, ViewGroup container, ISplashListener listener) {
        this.loader = loader;
        this.containerRef = new WeakReference<>(container);
        if (listener != null) {
            this.listenerRef = new WeakReference<>(listener);
        }
    }

    @Override
    public void onError(int code, String message) {
        loader.reportError(code);
    }

    @Override
    public void onTimeout() {
        loader.reportError(1000);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        TTSplashMaterial splashMaterial = new TTSplashMaterial();
        loader.succeedLoad(splashMaterial);
        ISplashListener listener = null;
        if (listenerRef != null) {
            listener = listenerRef.get();
        }
        if (listener != null) {
            listener.onPresent();
        }

        View view = ad.getSplashView();
        SplashInteractionListener interactionListener = new SplashInteractionListener(this, listener, splashMaterial, ad);
        ad.setSplashInteractionListener(interactionListener);

        if (view.getParent() != null) {
            if (view.getParent() != null) {
                ((ViewGroup)view.getParent()).removeView(view);
            }
        }
        ViewGroup container = containerRef.get();
        if (container != null) {
            container.addView(view);
        }
    }
}
