package com.bytedance.sdk.openadsdk.download.net;

import com.bytedance.sdk.openadsdk.download.ProxyRequestInfo;

import java.util.List;

/** The request a NetResponse answers: the url fetched and the headers sent. */
public class ContentRange {
    public final String url;
    public final List<ProxyRequestInfo.HeaderLine> headers;

    public ContentRange(String url, List<ProxyRequestInfo.HeaderLine> headers) {
        this.url = url;
        this.headers = headers;
    }
}
