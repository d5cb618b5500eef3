package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK's native (unified) ad request (the ad service is not rebuilt): every load
 * answers "no fill" through the listener's onNoAD.
 */
public class NativeUnifiedAD {
    /** The error code the stand-ins answer with. */
    static final int NO_FILL = 501;

    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String appId, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void loadData(int count) {
        listener.onNoAD(new AdError(NO_FILL, "no fill"));
    }
}
