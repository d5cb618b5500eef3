package anet.channel.session;

import anet.channel.RequestCb;
import anet.channel.request.Request;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/** Stand-in for the anet channel engine's HTTP connector (outside code): sends a request and answers its status code, or -404 when it can't connect. */
public class b {
    public static class a {
        public int a;
        public String b;
    }

    public static a a(Request request, RequestCb cb) {
        a response = new a();
        HttpURLConnection conn = null;
        try {
            URL url = request.url.toURL();
            String host = url.getHost();
            if (request.dnsIp != null) url = new URL(url.getProtocol(), request.dnsIp, request.dnsPort, url.getFile());
            conn = (HttpURLConnection) url.openConnection();
            if (request.dnsIp != null) conn.setRequestProperty("Host", host);
            if (conn instanceof HttpsURLConnection) {
                HttpsURLConnection https = (HttpsURLConnection) conn;
                if (request.sslSocketFactory != null) https.setSSLSocketFactory(request.sslSocketFactory);
                https.setHostnameVerifier((h, session) -> HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session));
            }
            for (Map.Entry<String, String> e : request.headers.entrySet()) conn.setRequestProperty(e.getKey(), e.getValue());
            conn.setConnectTimeout(request.connectTimeout);
            conn.setReadTimeout(request.readTimeout);
            conn.setInstanceFollowRedirects(request.redirectEnable);
            response.a = conn.getResponseCode();
            if (cb != null) cb.onResponseCode(response.a, conn.getHeaderFields());
        } catch (IOException | IllegalArgumentException e) {
            response.a = -404;
            response.b = e.toString();
        } finally {
            if (conn != null) conn.disconnect();
        }
        return response;
    }
}
