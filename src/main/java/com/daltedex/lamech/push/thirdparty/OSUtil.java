package com.daltedex.lamech.push.thirdparty;

import android.os.Build;

import com.daltedex.lamech.push.Channel;

/** A vendor's push channel only works on that vendor's phones; XinGe works on all. */
class OSUtil {
    static boolean isThirdPartyEnableByDevice(Channel channel) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        switch (channel) {
            case VIVO:
                return maker.contains("vivo");
            case MI_PUSH:
                return maker.contains("xiaomi");
            case OPPO:
                return maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus");
            default:
                return true;
        }
    }
}
