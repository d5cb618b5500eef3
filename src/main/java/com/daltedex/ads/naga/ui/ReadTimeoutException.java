package com.daltedex.ads.naga.ui;

/** Reading the source of a proxied video timed out. */
public class ReadTimeoutException extends AdException2 {
    public ReadTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
