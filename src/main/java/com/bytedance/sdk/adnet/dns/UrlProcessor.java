package com.bytedance.sdk.adnet.dns;

/** Rewrites a request's address before it is sent (the DNS fallback puts a known IP in place of the host). */
public interface UrlProcessor {
    String processUrl(String url);
}
