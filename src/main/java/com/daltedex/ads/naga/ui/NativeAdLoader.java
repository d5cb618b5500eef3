package com.daltedex.ads.naga.ui;

import android.content.Context;

import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader extends BaseAdLoader implements AdReport.Listener {

    public NagaAdLoader.NativeAdListener listener;

    public NativeAdLoader(Context context) {
        super(context);
    }

    @Override
    public void onAdsLoaded(List<AdSession> sessions) {
        if (listener != null) {
            List<NativeAd> ads = new ArrayList<>();
            for (AdSession session : sessions) {
                NativeAdImpl impl = new NativeAdImpl(session);
                ads.add(impl);
            }
            listener.onNativeAdLoad(ads);
        }
    }

    @Override
    public void onLoadFailed(AdError2 error) {
        if (listener != null) {
            listener.onError(error.code, error.message);
        }
    }
}
