package com.bytedance.sdk.adnet.core;

import com.bytedance.sdk.adnet.err.VAdError;

import java.util.Map;

/** The answer to a request: the parsed result or the error, the HTTP status and the response headers. */
public class NetResponse<T> {
    public final T result;
    public final VAdError error;
    public final long statusCode;
    public final Map<String, String> headers;

    public NetResponse(T result, VAdError error, long statusCode, Map<String, String> headers) {
        this.result = result;
        this.error = error;
        this.statusCode = statusCode;
        this.headers = headers;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public String getHeader(String name, String defValue) {
        if (headers != null && name != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (name.equalsIgnoreCase(entry.getKey())) {
                    return entry.getValue();
                }
            }
        }
        return defValue;
    }

    /** Told on the main thread when the request ends. */
    public interface Listener<T> {
        void onResponse(NetResponse<T> response);

        void onError(NetResponse<T> response);
    }
}
