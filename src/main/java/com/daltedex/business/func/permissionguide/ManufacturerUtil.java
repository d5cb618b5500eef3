package com.daltedex.business.func.permissionguide;

import android.os.Build;

import java.util.Locale;

class ManufacturerUtil {

    /** @return the phone maker's name in lower case. */
    static String getManufactory() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
    }
}
