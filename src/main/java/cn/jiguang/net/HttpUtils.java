package cn.jiguang.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

/** Sends {@link HttpRequest}s over HttpURLConnection. */
public class HttpUtils {

    public static HttpResponse httpPost(Context context, HttpRequest request) {
        HttpResponse response = post(request, request.url);
        if (response.getResponseCode() < 0 && request.needRetryIfHttpsFailed && request.url != null
                && request.url.startsWith("https://")) {
            response = post(request, "http://" + request.url.substring("https://".length()));
        }
        return response;
    }

    private static HttpResponse post(HttpRequest request, String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection instanceof HttpsURLConnection && request.sslTrustManager != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(request.sslTrustManager.socketFactory);
            }
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(request.connectTimeout);
            connection.setReadTimeout(request.readTimeout);
            connection.setDoOutput(request.doOutput);
            connection.setDoInput(request.doInput);
            connection.setUseCaches(request.useCaches);
            for (Map.Entry<String, String> entry : request.properties.entrySet()) {
                if (entry.getKey() != null && entry.getKey().length() > 0 && entry.getValue() != null) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            if (request.body != null) {
                OutputStream out = connection.getOutputStream();
                out.write(request.body);
                out.close();
            }
            int code = connection.getResponseCode();
            String body = null;
            InputStream in = code < 400 ? connection.getInputStream()
                    : (request.needErrorInput ? connection.getErrorStream() : null);
            if (in != null && (request.haveRspData || code >= 400)) {
                body = read(request.rspDatazip ? new GZIPInputStream(in) : in);
            }
            return new HttpResponse(code, body);
        } catch (Throwable th) {
            return new HttpResponse(-1, String.valueOf(th));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
