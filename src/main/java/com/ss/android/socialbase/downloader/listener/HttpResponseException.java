package com.ss.android.socialbase.downloader.listener;

/** A download failure caused by an HTTP answer, with its status code. */
public class HttpResponseException extends BaseException2 {
    private final int statusCode;

    public HttpResponseException(int code, int statusCode, String message) {
        super(code, message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
