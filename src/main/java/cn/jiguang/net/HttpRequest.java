package cn.jiguang.net;

import java.util.LinkedHashMap;
import java.util.Map;

/** A request for {@link HttpUtils}: URL, timeouts, body, headers and how to read the answer. */
public class HttpRequest {
    final String url;
    int connectTimeout;
    int readTimeout;
    boolean doOutput;
    boolean doInput = true;
    boolean useCaches;
    byte[] body;
    final Map<String, String> properties = new LinkedHashMap<String, String>();
    boolean needRetryIfHttpsFailed;
    SSLTrustManager sslTrustManager;
    boolean haveRspData;
    boolean rspDatazip;
    boolean needErrorInput;

    public HttpRequest(String url) {
        this.url = url;
    }

    public void setConnectTimeout(int ms) {
        connectTimeout = ms;
    }

    public void setReadTimeout(int ms) {
        readTimeout = ms;
    }

    public void setDoOutPut(boolean value) {
        doOutput = value;
    }

    public void setDoInPut(boolean value) {
        doInput = value;
    }

    public void setUseCaches(boolean value) {
        useCaches = value;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setRequestProperty(String name, String value) {
        properties.put(name, value);
    }

    /** On an https failure, try the same URL once more over http. */
    public void setNeedRetryIfHttpsFailed(boolean value) {
        needRetryIfHttpsFailed = value;
    }

    public void setSslTrustManager(SSLTrustManager manager) {
        sslTrustManager = manager;
    }

    /** Whether the answer's body is read. */
    public void setHaveRspData(boolean value) {
        haveRspData = value;
    }

    /** Whether the answer's body is gzipped. */
    public void setRspDatazip(boolean value) {
        rspDatazip = value;
    }

    /** Whether the body of an error answer is read too. */
    public void setNeedErrorInput(boolean value) {
        needErrorInput = value;
    }
}
