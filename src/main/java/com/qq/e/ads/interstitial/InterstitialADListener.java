package com.qq.e.ads.interstitial;

/** Events of a GDT interstitial ad. */
public interface InterstitialADListener {
    void onADExposure();

    void onADClicked();

    void onADClosed();

    void onADLeftApplication();

    void onADOpened();
}
