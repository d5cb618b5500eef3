package com.bytedance.common.utility;

/** A non-2xx answer of NetworkClient, with its status code. */
public class CommonHttpException extends java.io.IOException {
    private final int responseCode;

    public CommonHttpException(int responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
