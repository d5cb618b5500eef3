package com.daltedex.ads.naga.ui;

/** What is known of a source URL: its length and MIME type. */
public class CacheEntry2 {
    public final String url;
    public final long length;
    public final String mime;

    public CacheEntry2(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }
}
