package com.ss.android.download.api.model;

/**
 * How an ad click behaves: link mode (open the deep link first or not) and download mode.
 */
public class AdEventListener {
    private int linkMode;
    private int downloadMode;
    private boolean extraFlagEnabled;

    public int getLinkMode() { return linkMode; }
    public AdEventListener setLinkMode(int linkMode) { this.linkMode = linkMode; return this; }
    public int getDownloadMode() { return downloadMode; }
    public AdEventListener setDownloadMode(int downloadMode) { this.downloadMode = downloadMode; return this; }
    public boolean isExtraFlagEnabled() { return extraFlagEnabled; }
    public AdEventListener setExtraFlagEnabled(boolean enabled) { this.extraFlagEnabled = enabled; return this; }
}
