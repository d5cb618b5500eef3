package com.bytedance.sdk.openadsdk;

/** What the host lets the ad SDK use; the host may override each answer. */
public abstract class TTCustomController {
    /** Whether the SDK may read the list of installed apps. */
    public boolean alist() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }
}
