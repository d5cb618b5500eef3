package com.qq.e.comm.net.rr;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/** An HTTP request of the GDT comm layer; NetworkClientImpl sends it. */
public abstract class Request {
    public enum Method {
        GET, POST
    }

    private final String url;
    private final Method method;
    private final byte[] postData;
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, String> paras = new HashMap<>();
    private int connectionTimeOut;
    private int socketTimeOut;
    private boolean autoClose = true;

    protected Request(String url, Method method, byte[] postData) {
        this.url = url;
        this.method = method;
        this.postData = postData;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void addQuery(String key, String value) {
        paras.put(key, value);
    }

    public Method getMethod() {
        return method;
    }

    public byte[] getPostData() {
        return postData;
    }

    public int getConnectionTimeOut() {
        return connectionTimeOut;
    }

    public void setConnectionTimeOut(int ms) {
        connectionTimeOut = ms;
    }

    public int getSocketTimeOut() {
        return socketTimeOut;
    }

    public void setSocketTimeOut(int ms) {
        socketTimeOut = ms;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    /** The URL with the query parameters appended. */
    public String getUrlWithParas() {
        if (paras.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url).append(url.indexOf('?') < 0 ? '?' : '&');
        boolean first = true;
        for (Map.Entry<String, String> e : paras.entrySet()) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            sb.append(java.net.URLEncoder.encode(e.getKey())).append('=')
                    .append(java.net.URLEncoder.encode(String.valueOf(e.getValue())));
        }
        return sb.toString();
    }

    public Response initResponse(HttpURLConnection connection) {
        return new Response(connection);
    }
}
