package com.daltedex.ads.naga.ui;

import android.content.Context;

import com.daltedex.ads.naga.NagaAdLoader;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

public class SplashAdHandler extends BaseAdLoader implements AdReport.Listener, ImagePreloader.Listener, AdLoader.LoadCallback {

    public NagaAdLoader.SplashAdListener listener;
    public SplashAdImpl splashView;
    public AdRequest adLoader;
    /** The cached ad being shown, set by CachedAdLoader. */
    public CachedAdHolder adHolder;

    public SplashAdHandler(Context context) {
        super(context);
    }

    @Override
    public void onAdsLoaded(List<AdSession> response) {
        AdSession response2 = response.get(0);
        if (response2 != null && response2.request != null) {
            AdConfig.DEFAULT.execute(new DiagnosticsDumper(response2, this));
        }
    }

    @Override
    public void onLoadFailed(AdError2 error) {
        String msg = StringFog.decrypt("") + error.code;
    }

    @Override
    public void onLoaded(ViewProvider component) {
        splashView.adView = component.getView();
        splashView.listenerHolder.view = splashView.adView;
        listener.onSplashAdLoaded(splashView);
    }

    @Override
    public void onError(AdError2 error) {
        if (listener != null) {
            listener.onError(error.code, error.message);
        }
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onAdError(AdError2 error) {
    }

}
