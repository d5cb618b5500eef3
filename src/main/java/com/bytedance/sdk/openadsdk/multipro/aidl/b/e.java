package com.bytedance.sdk.openadsdk.multipro.aidl.b;

import android.os.Binder;
import android.os.IBinder;

import com.bytedance.sdk.openadsdk.ITTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/** A host's app-download listener as a listener manager keeps it (a local binder; the SDK runs in one process here). */
public class e extends Binder implements ITTAppDownloadListener {
    private final TTAppDownloadListener listener;

    public e(TTAppDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
