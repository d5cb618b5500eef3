package com.daltedex.ads.naga;

/** The video of a native ad; the host's player reports its playback through these calls. */
public interface Media {
    String getMediaUrl();

    void onAdMediaStart();

    void onAdMediaError(String message);

    void onAdMediaFirstQuartile();

    void onAdMediaMidpoint();

    void onAdMediaThirdQuartile();

    void onAdMediaComplete();

    void onAdMediaVolumeChange(float volume);

    void onAdMediaPaused();

    void onAdMediaResumed();

    void onAdMediaExpandedChange(boolean expanded);
}
