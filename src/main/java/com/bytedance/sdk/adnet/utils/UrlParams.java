package com.bytedance.sdk.adnet.utils;

import android.net.Uri;

/** Appends query parameters to an address. */
public class UrlParams {
    private final StringBuilder url;

    public UrlParams(String url) {
        this.url = new StringBuilder(url);
    }

    public UrlParams add(String key, Object value) {
        if (key == null || key.isEmpty() || value == null) {
            return this;
        }
        url.append(url.indexOf("?") < 0 ? '?' : '&').append(Uri.encode(key)).append('=')
                .append(Uri.encode(String.valueOf(value)));
        return this;
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
