package com.daltedex.ads.naga.ui;

public class DownloadRequest {

    public boolean enabled = true;

    public String url, path;

    public int retryCount;
    /** GET the URL (tracking) rather than POST the payload. */
    public boolean fetchOnly;
    public String payload;

}
