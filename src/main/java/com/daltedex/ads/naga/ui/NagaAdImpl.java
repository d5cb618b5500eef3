package com.daltedex.ads.naga.ui;

import android.os.SystemClock;

import com.daltedex.ads.naga.Ad;
import com.daltedex.ads.naga.AppDownloadListener;
import com.daltedex.ads.naga.NagaAds;
import com.valdevan.games.free.merge.building.android.StringFog;

public class NagaAdImpl implements Ad {
    public AdSession ad;
    public AppDownloadListener appDownloadListener;

    public NagaAdImpl(AdSession ad) {
        this.ad  = ad;
    }

    public AdSession getAd() {
        return ad;
    }

    @Override
    public boolean isAvailable() {
        return ad != null && ad.request != null &&
                SystemClock.elapsedRealtime() <= ad.request.timestamp;
    }

    @Override
    public double getPrice() {
        return ad != null && ad.request != null ? ad.request.price : 0.0;
    }

    @Override
    public String getItemId() {
        return ad != null && ad.request != null ? ad.request.adId : "";
    }

    @Override
    public int getInteractionType() {
        if (ad != null && ad.request != null && ad.request.endCardInfo != null){
            int loadTimeout = ad.request.endCardInfo.loadTimeout;
            if (loadTimeout == 1) return 1;
            if (loadTimeout == 2) return 2;
        }
        return 0;

    }

    @Override
    public void setMediaExtra(String mediaExtra) {
        if (ad != null){
            ad.putExtra(StringFog.decrypt(""), mediaExtra);
        }
    }

    @Override
    public void setAppDownloadListener(AppDownloadListener appDownloadListener) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (ad != null && ad.request != null && ad.request.endCardInfo != null){
                    String pid = ad.request.endCardInfo.placementId;

                    AdSource adSource = NagaUtils.createAdapter(NagaUtils.readIntParam(getAd().adSpec), NagaAds.getContext());
                    NagaAdImpl.this.appDownloadListener = appDownloadListener;
                    String sessionId = NagaAdImpl.this.ad.sessionId;
                    ((DownloadManager3) adSource).addDownloadListener(pid, sessionId, appDownloadListener);
                }
            }
        });
    }
}
