package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import org.json.JSONObject;

/** What the host gives DownloadManager2.init: the app context and the downloader's global settings. */
public class DownloadConfig {
    private final Context context;
    private JSONObject settings;
    private NetworkGate networkGate;
    private int mask;
    private com.ss.android.socialbase.downloader.network.GetConnectionFactory connectionFactory;

    public DownloadConfig(Context context) {
        this.context = context;
    }

    public DownloadConfig setSettings(JSONObject settings) {
        this.settings = settings;
        return this;
    }

    public DownloadConfig setNetworkGate(NetworkGate networkGate) {
        this.networkGate = networkGate;
        return this;
    }

    /** The host's flag mask from its settings. */
    public DownloadConfig setMask(int mask) {
        this.mask = mask;
        return this;
    }

    /** The host's connection factory (kept; DownloadTask opens its connections with GetRequestConnector). */
    public DownloadConfig setConnectionFactory(com.ss.android.socialbase.downloader.network.GetConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public JSONObject getSettings() {
        return settings;
    }

    public NetworkGate getNetworkGate() {
        return networkGate;
    }

    DownloadManager2 createManager() {
        return new DownloadManager2(this);
    }
}
