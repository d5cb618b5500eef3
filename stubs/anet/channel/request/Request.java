package anet.channel.request;

import anet.channel.util.HttpUrl;

import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/** Stand-in for the anet channel engine's request (outside code): a GET of a URL with its headers, timeouts and socket settings. */
public class Request {
    public HttpUrl url;
    public final Map<String, String> headers = new HashMap<>();
    public int connectTimeout;
    public int readTimeout;
    public boolean redirectEnable = true;
    public SSLSocketFactory sslSocketFactory;
    public String seq;
    public String dnsIp;
    public int dnsPort;

    /** Connects to this address instead of the URL's host. */
    public void setDnsOptimize(String ip, int port) {
        dnsIp = ip;
        dnsPort = port;
    }

    public static class Builder {
        private final Request r = new Request();

        public Builder setUrl(HttpUrl url) { r.url = url; return this; }

        public Builder addHeader(String name, String value) { r.headers.put(name, value); return this; }

        public Builder setConnectTimeout(int ms) { r.connectTimeout = ms; return this; }

        public Builder setReadTimeout(int ms) { r.readTimeout = ms; return this; }

        public Builder setRedirectEnable(boolean enable) { r.redirectEnable = enable; return this; }

        public Builder setSslSocketFactory(SSLSocketFactory factory) { r.sslSocketFactory = factory; return this; }

        public Builder setSeq(String seq) { r.seq = seq; return this; }

        public Request build() { return r; }
    }
}
