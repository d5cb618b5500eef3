package com.daltedex.ads.naga.ui;

/** The screen of a video ad: told when the ad may be closed. */
public interface VideoAdComponent extends AdComponent {
    void onCloseAvailable(boolean allowContinue);
}
