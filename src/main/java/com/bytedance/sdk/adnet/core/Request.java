package com.bytedance.sdk.adnet.core;

import com.bytedance.sdk.adnet.AdNetManager;
import com.bytedance.sdk.adnet.dns.UrlProcessor;

/** One request of the ad network layer: method, address (rewritten by the DNS fallback), body and result parser. */
public abstract class Request<T> {
    public static final int GET = 0;
    public static final int POST = 1;

    private final int method;
    private final String url;
    private final NetResponse.Listener<T> listener;
    private RetryPolicy retryPolicy = new RetryPolicy();
    private String ipAddrStr;
    private boolean shouldCache = true;

    protected Request(int method, String url, NetResponse.Listener<T> listener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
    }

    public int getMethod() {
        return method;
    }

    /** The address as sent: the DNS fallback may put a known IP in place of the host. */
    public String getUrl() {
        UrlProcessor processor = AdNetManager.getConfigFetcher();
        return processor == null ? url : processor.processUrl(url);
    }

    public String getOriginUrl() {
        return url;
    }

    public String getIpAddrStr() {
        return ipAddrStr;
    }

    void setIpAddrStr(String ip) {
        ipAddrStr = ip;
    }

    public Request<T> setRetryPolicy(RetryPolicy policy) {
        retryPolicy = policy;
        return this;
    }

    /** Whether the HTTP stack may answer from its cache. */
    public Request<T> setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
        return this;
    }

    public boolean shouldCache() {
        return shouldCache;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    public byte[] getBody() {
        return null;
    }

    protected abstract T parse(HttpResult result) throws Exception;

    NetResponse.Listener<T> getListener() {
        return listener;
    }

    /** Hands the request to the queue; returns it. */
    public Request<T> build(RequestQueue queue) {
        queue.add(this);
        return this;
    }
}
