package com.eldedor.android.mediation.impl.naga;

import android.content.Context;

import com.daltedex.ads.naga.AppNativeAd;
import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.NagaAds;
import com.eldedor.android.mediation.api.IInstallToastListener;

import java.lang.ref.WeakReference;

public class AppInstallToastLoader implements NagaAdLoader.AppNativeAdListener, AppNativeAd.AdListener{

    /**
     * Held weakly so a pending load does not keep the caller alive; callbacks are dropped once it
     * is collected.
     */
    private WeakReference<IInstallToastListener> listenerRef;

    AppInstallToastLoader(IInstallToastListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    void loadToast(Context context) {
        NagaAdLoader loader = NagaAds.createAdLoader(context);
        // No ad slot is passed for this request.
        loader.loadAppNativeAd(null, this);
    }

    @Override
    public void onAppAdLoaded(AppNativeAd appNativeAd) {
        // Registers this loader for install events before handing the toast out, so an install is
        // not missed.
        appNativeAd.setAdListener(this);
        IInstallToastListener listener = listenerRef.get();
        if (listener != null) {
            listener.onAppToastLoaded(new AppNativeToast(this, appNativeAd));
        }
    }

    @Override
    public void onError(int i, String s) {
        IInstallToastListener listener = listenerRef.get();
        if (listener != null) {
            listener.onError(i, s);
        }
    }

    @Override
    public void onAppInstalled() {
        IInstallToastListener listener = listenerRef.get();
        if (listener != null) {
            listener.onAppInstalled();
        }
    }
}
