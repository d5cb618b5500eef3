package com.eldedor.android.mediation.impl.tt;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/** Shows the full-screen video handed over by FullScreenPopupMaterial when there was no activity. */
public class TTRelayVideoPopupActivity extends TTRelayPopupActivity {
    private static TTFullScreenVideoAd pendingAd;

    static void setFullScreenVideoAd(TTFullScreenVideoAd ad) {
        pendingAd = ad;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTFullScreenVideoAd ad = pendingAd;
        pendingAd = null;
        if (ad == null) {
            finish();
            return;
        }
        popupKey = ad;
        ad.showFullScreenVideoAd(this);
    }
}
