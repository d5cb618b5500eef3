package com.bytedance.sdk.adnet.err;

/** Why a request of the ad network layer failed. */
public class VAdError extends Exception {
    public VAdError(String message) {
        super(message);
    }

    public VAdError(Throwable cause) {
        super(cause);
    }
}
