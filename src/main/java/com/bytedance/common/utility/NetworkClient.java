package com.bytedance.common.utility;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/** Plain HTTP POST client of the app-log code; answers the response body, throws CommonHttpException on non-2xx. */
public class NetworkClient {
    private static final NetworkClient sDefault = new NetworkClient();

    public static NetworkClient getDefault() {
        return sDefault;
    }

    public String post(String url, byte[] data, Map<String, String> headers, Object reqContext) throws Exception {
        return doPost(url, data, headers, null, false);
    }

    public String post(String url, byte[] data, boolean gzip, String contentType, boolean addCommonParams) throws Exception {
        return doPost(url, data, null, contentType, gzip);
    }

    private String doPost(String url, byte[] data, Map<String, String> headers, String contentType, boolean gzip) throws Exception {
        if (e.a(url)) return null;
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            if (!e.a(contentType)) conn.setRequestProperty("Content-Type", contentType);
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    if (!e.a(h.getKey())) conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            byte[] body = data;
            if (gzip) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                GZIPOutputStream gz = new GZIPOutputStream(bos);
                gz.write(data);
                gz.close();
                body = bos.toByteArray();
                conn.setRequestProperty("Content-Encoding", "gzip");
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) throw new CommonHttpException(code, conn.getResponseMessage());
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
                return bos.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }
}
