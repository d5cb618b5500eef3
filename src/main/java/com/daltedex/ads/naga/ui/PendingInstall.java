package com.daltedex.ads.naga.ui;

public class PendingInstall {

    public final AdInfo data;

    public PendingInstall(boolean loading, AdInfo data) {
        this.data = data;
    }
}
