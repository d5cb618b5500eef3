package com.daltedex.ads.naga.ui;

/** Holds the listener that the sessions of a response are handed to. */
public class DispatchingLoadListener {
    public final AdReport.Listener callback;

    public DispatchingLoadListener(AdReport.Listener callback) {
        this.callback = callback;
    }
}
