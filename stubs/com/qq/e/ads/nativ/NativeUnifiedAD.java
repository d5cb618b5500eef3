package com.qq.e.ads.nativ;

import android.content.Context;

/**
 * Stand-in for the GDT ad SDK's native (unified) ad request (the ad service is not rebuilt): every load
 * answers "no fill" through the listener's onNoAD.
 */
public class NativeUnifiedAD {
    /** The internal error code the stand-ins answer with (com.qq.e.comm.a maps it to the public AdError). */
    static final int NO_FILL = 501;

    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String appId, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void loadData(int count) {
        listener.onNoAD(com.qq.e.comm.a.a(NO_FILL));
    }
}
