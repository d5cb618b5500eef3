package com.welvarix.sdk.net;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public abstract class RetryRequest {
    private static HostnameVerifier hostnameVerifier = new SdkHostnameVerifier();

    public String url = "";

    private int method;
    private int variant;
    private byte[] body;

    private int responseCode = -1;

    private byte[] responseBody = null;

    private int timeout = 10000;

    private int maxAttempts = 1;

    private int attempt = 0;

    private boolean running = false;

    private boolean trustAll = false;

    private HttpURLConnection connection = null;

    private Handler handler;

    private HandlerThread handlerThread;

    private String appKey;

    private Context context;

    public abstract boolean onResult(int code, byte[] data);

    public RetryRequest(Context context, String appKey) {
        if (appKey == null || appKey.length() <= 0) appKey = "";
        this.context = context;
        this.appKey = appKey;
    }

    private void applyRequestMethod(int m) throws ProtocolException {
        String method;
        switch (m) {
            case 1: method = StringFog.decrypt(""); break;
            case 3: method = StringFog.decrypt(""); break;
            case 4: method = StringFog.decrypt(""); break;
            case 5: method = StringFog.decrypt(""); break;
            case 6: method = StringFog.decrypt(""); break;
            default: method = StringFog.decrypt(""); break;
        }
        this.connection.setRequestMethod(method);
    }

    private boolean doRequest() {
        boolean success = false;
        try {
            URL u = new URL(this.url);
            if (this.trustAll) {
                TrustManager[] tms = new TrustManager[]{ new SdkTrustManager() };
                SSLContext ctx;
                ctx = SSLContext.getInstance(StringFog.decrypt(""));
                ctx.init(null, tms, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
                this.connection = (HttpURLConnection) u.openConnection(Proxy.NO_PROXY);
            } else {
                this.connection = (HttpURLConnection) u.openConnection();
            }
            if (StringFog.decrypt("").equals(u.getProtocol().toLowerCase())) {
                ((HttpsURLConnection) this.connection).setHostnameVerifier(hostnameVerifier);
            }
            this.connection.setConnectTimeout(this.timeout);
            this.connection.setReadTimeout(this.timeout);
            applyRequestMethod(this.method);
            applyHeaders(this.variant);
            if (this.body != null && this.body.length > 0) {
                this.connection.setDoOutput(true);
                OutputStream os = this.connection.getOutputStream();
                os.write(this.body);
                os.flush();
                os.close();
            }
            this.connection.connect();

            // A failure while reading the response still counts as a completed request
            InputStream is = null;
            try {
                this.responseCode = this.connection.getResponseCode();
                is = this.connection.getInputStream();
                this.responseBody = readAll(is);
            } catch (Throwable ignore) {
            }
            if (is != null) {
                is.close();
            }
            success = true;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (this.connection != null) {
                this.connection.disconnect();
                this.connection = null;
            }
        }

        if (success) {
            this.onResult(this.responseCode, this.responseBody);
        }

        return success;
    }

    private byte[] readAll(InputStream in) throws IOException {
        byte[] data = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int count = 0;
        while ((count = in.read(buffer, 0, buffer.length)) > 0) {
            bos.write(buffer, 0, count);
        }
        data = bos.toByteArray();
        return data;
    }

    private void applyHeaders(int variant) {
        String value = "";
        switch (variant) {
            case 1: value = StringFog.decrypt(""); break;
            case 2: value = StringFog.decrypt(""); break;
        }

        if (value.length() > 0) {
            this.connection.addRequestProperty(StringFog.decrypt(""), value);
        }

        this.connection.addRequestProperty(StringFog.decrypt(""), StringFog.decrypt("") + appKey);

        try {
            String language = Locale.getDefault().getLanguage();
            if (language.equalsIgnoreCase(StringFog.decrypt(""))) {
                this.connection.addRequestProperty(StringFog.decrypt(""), Locale.getDefault().toString() + StringFog.decrypt("") + language + StringFog.decrypt(""));
            } else {
                this.connection.addRequestProperty(StringFog.decrypt(""), Locale.getDefault().toString() + StringFog.decrypt("") + language + StringFog.decrypt(""));
            }
        } catch (Throwable e) {}
    }

    private void setParams(int method, int variant, byte[] body) {
        this.method = method;
        this.variant = variant;
        this.body = body;
    }

    public synchronized void execute(int method, int variant, byte[] body) {
        if (this.running) return;

        this.maxAttempts = 2;
        setParams(method, variant, body);
        this.running = true;
        this.attempt = 0;
        this.handlerThread = new HandlerThread(StringFog.decrypt(""));
        this.handlerThread.start();

        this.handler = new Handler(this.handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (RetryRequest.this.attempt >= RetryRequest.this.maxAttempts) {
                    RetryRequest.this.running = false;
                    RetryRequest.this.attempt = 0;
                    RetryRequest.this.handlerThread.quit();
                    return false;
                }

                if (RetryRequest.this.doRequest()) {
                    RetryRequest.this.running = false;
                    RetryRequest.this.attempt = 0;
                    RetryRequest.this.handlerThread.quit();
                    return true;
                }

                RetryRequest.this.handler.sendEmptyMessageDelayed(1, 1 * RetryRequest.this.timeout);
                RetryRequest.this.attempt++;
                return false;
            }
        });

        this.handler.sendEmptyMessage(1);
    }
}
