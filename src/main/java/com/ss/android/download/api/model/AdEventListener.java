package com.ss.android.download.api.model;

import org.json.JSONObject;

/**
 * How an ad click behaves: link mode (open the deep link first or not) and download mode; carries the
 * id and extra of the ad it is registered with.
 */
public class AdEventListener {
    private long id;
    private JSONObject extra;
    private int linkMode;
    private int downloadMode;
    private boolean extraFlagEnabled;

    public int getLinkMode() { return linkMode; }
    public AdEventListener setLinkMode(int linkMode) { this.linkMode = linkMode; return this; }
    public int getDownloadMode() { return downloadMode; }
    public AdEventListener setDownloadMode(int downloadMode) { this.downloadMode = downloadMode; return this; }
    public boolean isExtraFlagEnabled() { return extraFlagEnabled; }
    public AdEventListener setExtraFlagEnabled(boolean enabled) { this.extraFlagEnabled = enabled; return this; }
    public long getId() { return id; }
    public AdEventListener setId(long id) { this.id = id; return this; }
    public JSONObject getExtra() { return extra; }
    public AdEventListener setExtra(JSONObject extra) { this.extra = extra; return this; }
}
