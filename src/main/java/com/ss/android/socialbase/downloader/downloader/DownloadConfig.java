package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import org.json.JSONObject;

/** What the host gives DownloadManager2.init: the app context and the downloader's global settings. */
public class DownloadConfig {
    private final Context context;
    private JSONObject settings;
    private NetworkGate networkGate;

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
