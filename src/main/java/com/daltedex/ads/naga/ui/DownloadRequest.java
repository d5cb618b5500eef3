package com.daltedex.ads.naga.ui;

public class DownloadRequest {

    public boolean enabled = true;

    public String url, path;

    public int retryCount;

}
