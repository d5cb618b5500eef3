// Stand-in for the MSA OAID SDK (com.bun.miitmdid), a vendor SDK with native code that no registry serves.
// This device has no OAID provider: InitSdk answers with the SDK's "device not supported" code.
package com.bun.miitmdid.core;

import android.content.Context;

public final class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isDebug, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
