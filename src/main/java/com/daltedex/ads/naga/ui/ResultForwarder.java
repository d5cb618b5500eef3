package com.daltedex.ads.naga.ui;

public class ResultForwarder implements AdLoadRegistry.LoadCallback {
    public final AdLoadRegistry loader;
    public final AdLoadRegistry.RegistryListener callback;

    public ResultForwarder(AdLoadRegistry loader, AdLoadRegistry.RegistryListener callback) {
        this.loader = loader;
        this.callback = callback;
    }

}
