package com.taobao.accs.utl;

import android.content.Context;
import android.os.Build;

/** From Android 8 a background app may not start services: bind to them instead. */
public final class ServiceBindChecker {
    private ServiceBindChecker() {
    }

    public static boolean shouldBind(Context context) {
        return context != null && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
