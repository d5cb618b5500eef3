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
        try {
            java.util.Map<String, String> params = getParams();
            if (params != null && !params.isEmpty()) {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        } catch (Exception ignored) {
        }
        return "application/json; charset=utf-8";
    }

    /** Form fields sent as the body (url-encoded); none by default. */
    protected java.util.Map<String, String> getParams() throws com.bytedance.sdk.adnet.err.VAdError {
        return null;
    }

    public byte[] getBody() {
        try {
            java.util.Map<String, String> params = getParams();
            if (params == null || params.isEmpty()) {
                return null;
            }
            StringBuilder body = new StringBuilder();
            for (java.util.Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(java.net.URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(java.net.URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
            return body.toString().getBytes("UTF-8");
        } catch (Exception e) {
            return null;
        }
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
