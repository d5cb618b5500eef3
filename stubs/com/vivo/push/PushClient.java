package com.vivo.push;

import android.content.Context;

/**
 * Stand-in for the vivo push SDK's client (not part of this code): turning push on answers 0 (done), the
 * registration id stays empty because no vivo push server is reachable; VivoPush then waits for its receiver.
 */
public class PushClient {
    private static PushClient sInstance;
    private boolean mOn;

    public static synchronized PushClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushClient();
        }
        return sInstance;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        mOn = true;
        listener.onStateChanged(0);
    }

    public String getRegId() {
        return "";
    }
}
