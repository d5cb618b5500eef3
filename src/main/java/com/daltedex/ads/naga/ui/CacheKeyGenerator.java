package com.daltedex.ads.naga.ui;

import android.text.TextUtils;

/** Names the cache file of a URL: the digest of the URL, with the URL's file extension. */
public class CacheKeyGenerator {
    public String generate(String url) {
        String extension = android.webkit.MimeTypeMap.getFileExtensionFromUrl(url);
        String name = NagaUtils.digestHex(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }
}
