package com.bytedance.sdk.openadsdk.multipro.aidl.a;

import android.os.IBinder;
import android.os.IInterface;

import com.bytedance.sdk.openadsdk.IListenerManager;

/** Turns a listener manager's binder back into {@link IListenerManager} (the SDK runs in one process here). */
public class a {
    public static IListenerManager asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(IListenerManager.DESCRIPTOR);
        return local instanceof IListenerManager ? (IListenerManager) local : null;
    }
}
