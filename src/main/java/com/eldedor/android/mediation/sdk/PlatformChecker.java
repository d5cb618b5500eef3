package com.eldedor.android.mediation.sdk;

import android.text.TextUtils;

import com.eldedor.android.mediation.impl.IPlatform;

/** A network can load when its SDK is there (it reports a version) and it was registered. */
public final class PlatformChecker {
    private PlatformChecker() {
    }

    public static boolean isAvailable(IPlatform platform) {
        return platform != null && !TextUtils.isEmpty(platform.getVersion())
                && MediationManager.getInstance().isPlatformRegistered(platform.getName());
    }
}
