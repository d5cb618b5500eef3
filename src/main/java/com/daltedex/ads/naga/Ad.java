package com.daltedex.ads.naga;

/** What every loaded ad offers. */
public interface Ad {
    boolean isAvailable();

    double getPrice();

    String getItemId();

    int getInteractionType();

    void setMediaExtra(String mediaExtra);

    void setAppDownloadListener(AppDownloadListener appDownloadListener);
}
