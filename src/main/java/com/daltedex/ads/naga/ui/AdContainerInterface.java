package com.daltedex.ads.naga.ui;

/** Marker of the click handler an AdClickLayout reports to (AdContainer). */
public interface AdContainerInterface {
}
