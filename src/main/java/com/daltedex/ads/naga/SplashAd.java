package com.daltedex.ads.naga;

import android.view.View;

/** A loaded splash ad: the host adds its view to the screen. */
public interface SplashAd extends Ad {
    View getAdView();

    void setAdListener(AdListener listener);

    void setSkipView(View skipView);

    interface AdListener {
        void onAdExposed(View view);

        void onAdClicked(View view);

        void onAdSkipped();

        void onAdDismiss();
    }
}
