package com.bytedance.sdk.adnet.core;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.adnet.dns.DnsDegradeManager;
import com.bytedance.sdk.adnet.err.VAdError;
import com.bytedance.sdk.adnet.face.IHttpStack;

import java.net.InetAddress;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests on background threads through its HTTP stack, tries again as the retry policy allows, tells the
 * DNS fallback of each outcome and delivers the result to the listener on the main thread.
 */
public class RequestQueue {
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool();
    private final IHttpStack stack;
    private final Handler main = new Handler(Looper.getMainLooper());

    public RequestQueue(IHttpStack stack) {
        this.stack = stack;
    }

    public <T> void add(final Request<T> request) {
        NETWORK.execute(() -> run(request));
    }

    private <T> void run(Request<T> request) {
        Exception error = null;
        HttpResult result = null;
        for (int attempt = 0; attempt <= request.getRetryPolicy().getRetryCount(); attempt++) {
            try {
                request.setIpAddrStr(InetAddress.getByName(new URL(request.getUrl()).getHost()).getHostAddress());
                result = stack.perform(request);
                error = result.statusCode >= 200 && result.statusCode < 300 ? null
                        : new java.io.IOException("HTTP " + result.statusCode);
                if (error == null) {
                    break;
                }
            } catch (Exception e) {
                error = e;
            }
        }
        T parsed = null;
        if (error == null) {
            try {
                parsed = request.parse(result);
            } catch (Exception e) {
                error = e;
            }
        }
        final NetResponse<T> response = new NetResponse<>(parsed,
                error == null ? null : error instanceof VAdError ? (VAdError) error : new VAdError(error),
                result == null ? -1 : result.statusCode, result == null ? null : result.headers);
        if (error == null) {
            DnsDegradeManager.getInstance().onRequestSuccess(request, response);
        } else {
            DnsDegradeManager.getInstance().onRequestFailure(request, error);
        }
        final NetResponse.Listener<T> listener = request.getListener();
        if (listener != null) {
            main.post(() -> {
                if (response.isSuccess()) {
                    listener.onResponse(response);
                } else {
                    listener.onError(response);
                }
            });
        }
    }
}
