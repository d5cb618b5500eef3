package com.bytedance.sdk.adnet.err;

/** A network failure of the ad network layer with a message. */
public class AdNetException extends VAdError {
    public AdNetException(String message) {
        super(message);
    }
}
