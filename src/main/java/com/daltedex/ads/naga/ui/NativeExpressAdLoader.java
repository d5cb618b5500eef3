package com.daltedex.ads.naga.ui;

import android.content.Context;

import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.NativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAdLoader extends BaseAdLoader implements AdReport.Listener {

    public NagaAdLoader.NativeExpressAdListener listener;

    public NativeExpressAdLoader(Context context) {
        super(context);
    }

    @Override
    public void onAdsLoaded(List<AdSession> pairs) {
        if (listener != null) {
            List<NativeExpressAd> array = new ArrayList<>();
            for (AdSession adInfo : pairs) {
                if (adInfo == null) {
                    continue;
                }
                NativeExpressAdImpl expressAd = new NativeExpressAdImpl(adInfo);
                array.add(expressAd);
            }
            listener.onNativeExpressAdLoad(array);
        }
    }

    @Override
    public void onLoadFailed(AdError2 error) {
        if (listener != null) {
            listener.onError(error.code, error.message);
        }
    }
}
